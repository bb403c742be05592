/*
 * Ties the rating feedback layout to data binding while binding no values. A rebind request
 * follows the flag set by invalidateAll, hasPendingBindings reports whether that flag is set, and
 * executeBindings only clears it.
 */
package app.binding.payments;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.mtb.mbanking.sc.retail.prod.R;

import androidx.databinding.DataBindingComponent;

public final class RatingFeedbackBinding extends RatingFeedbackBaseBinding {
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;

    static {
        // Seven ids map to indexes 1 to 7. Only four of them have fields in the base class, so the
        // line, the guideline and the inner view are indexed without a field of their own.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_rating_feedback_title, 1);
        VIEW_IDS.put(R.id.v_rating_feedback_view, 2);
        VIEW_IDS.put(R.id.rating_feedback_bar, 3);
        VIEW_IDS.put(R.id.rating_feedback_line, 4);
        VIEW_IDS.put(R.id.btn_rating_feedback_cancel, 5);
        VIEW_IDS.put(R.id.rating_feedback_guideline, 6);
        VIEW_IDS.put(R.id.btn_rating_feedback_send, 7);
    }

    /**
     * Forwards the views in the base order: cancel, send, bar, title.
     */
    public RatingFeedbackBinding(DataBindingComponent bindingComponent, View _root, AppCompatButton cancelButton, AppCompatButton sendButton, RatingBar ratingBar, AppCompatTextView titleText) {
        super(bindingComponent, _root, cancelButton, sendButton, ratingBar, titleText);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
