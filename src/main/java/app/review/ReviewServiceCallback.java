/*
 * Binder stub published under the in-app review callback descriptor, keeping the client and a
 * TaskCompletionSource for later completion.
 */
package app.review;

import service.connection.ServiceLogger;
import app.binder.BinderStub;

public final class ReviewServiceCallback extends BinderStub {

    public final ReviewServiceClient serviceListener;
    public final ServiceLogger logger = new ServiceLogger("OnRequestInstallCallback", 0);

    public final com.google.android.gms.tasks.TaskCompletionSource callback;

    public ReviewServiceCallback(ReviewServiceClient serviceListener, com.google.android.gms.tasks.TaskCompletionSource callback) {
        super();
        // Attaching the descriptor lets queryLocalInterface return this object for in-process
        // callers.
        attachInterface(this,"com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
        this.serviceListener = serviceListener;
        this.callback = callback;
    }

}
