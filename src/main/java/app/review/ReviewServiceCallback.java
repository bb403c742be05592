package app.review;

import service.connection.ServiceLogger;
import service.connection.ServiceStub;

public final class ReviewServiceCallback extends ServiceStub {

    public final ReviewServiceClient serviceListener;
    public final ServiceLogger logger = new ServiceLogger("OnRequestInstallCallback", 0);

    public final tasks.TaskCompletion callback;

    public ReviewServiceCallback(ReviewServiceClient serviceListener, tasks.TaskCompletion callback) {
        super();
        // Binds this stub to the callback descriptor, so queryLocalInterface with that name
        // returns this object in-process.
        attachInterface(this,"com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
        this.serviceListener = serviceListener;
        this.callback = callback;
    }

}
