package animation;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Hears that a Play services task has ended, one kind for each caller: 11 the in-app review request of
 * RatingFeedbackFragment.showReviewIfEligible, whose outcome is only logged.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CompletionListener implements OnCompleteListener {
    public final int kind;

    public CompletionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        if (kind == 11) {
            Log.i("RatingFeedback", task.isSuccessful() ? "in-app review ready: " + task.getResult()
                    : "in-app review unavailable: " + task.getException());
        }
    }
}
