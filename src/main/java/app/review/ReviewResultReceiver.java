/*
 * Turns a ResultReceiver reply into Task completion: any result code and bundle complete the
 * source with null, on the given Handler's thread.
 */
package app.review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public final class ReviewResultReceiver   extends ResultReceiver {
    public final com.google.android.gms.tasks.TaskCompletionSource<Void> callback;

    public ReviewResultReceiver(Handler handler, com.google.android.gms.tasks.TaskCompletionSource<Void> TaskCompletionSource) {
        super(handler);
        this.callback = TaskCompletionSource;
    }

    @Override
    public final void onReceiveResult(int i, Bundle bundle) {
        // A second reply would throw, since setResult fails on an already completed source.
        this.callback.setResult(null);
    }
}
