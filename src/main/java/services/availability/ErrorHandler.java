package services.availability;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import handlers.BaseHandler;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ErrorHandler extends BaseHandler {
    public final AnalyticsEvent resolver;
    public final Context context;

    public ErrorHandler(AnalyticsEvent resolver, Context context) {
        // Binds to the calling thread's looper, and falls back to the main looper on threads that
        // have none.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), 0);
        this.resolver = resolver;
        // Keeps the application context, so the handler does not retain an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what != 1) {
            return;
        }
        int fragmentType = ExecuteTask.fragmentType;
        AnalyticsEvent resolver = this.resolver;
        Context context = this.context;
        int status = resolver.checkStatus(context, fragmentType);
        AtomicBoolean flag = ApiError.flag;
        // Only statuses 1, 2, 3 and 9 produce a notification. Other statuses are ignored.
        if (status == 1 || status == 2 || status == 3 || status == 9) {
            Intent intent = resolver.createIntent(context, "n", status);
            // 201326592 is FLAG_UPDATE_CURRENT plus FLAG_IMMUTABLE. Without an intent, null is
            // passed instead of a PendingIntent.
            resolver.notifyError(context, status, intent == null ? null : PendingIntent.getActivity(context, 0, intent, 201326592));
        }
    }
}
