/*
 * Click listener that starts a stored Intent from a stored Context and brackets the launch with
 * TraceHelper start and end calls.
 */
package app.lifecycle;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.network.TraceHelper;

public final class LaunchIntentClickListener implements View.OnClickListener {
    public final Context context;
    public final Intent intent;

    public LaunchIntentClickListener(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void onClick(View view) {
        TraceHelper.onClickStart(view);
        try {
            this.context.startActivity(this.intent);
        } catch (ActivityNotFoundException ignored) {
        } catch (Throwable t) {
            TraceHelper.onClickEnd();
            throw t;
        }
        TraceHelper.onClickEnd();
    }
}
