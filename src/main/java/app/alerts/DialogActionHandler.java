/*
 * Responds to a dialog's positive button for one activity, with actionType choosing the response:
 * 0 closes the activity and any other value opens this app's page in the system settings.
 */
package app.alerts;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.welriren.mobilebanking.controllers.DialogActionListener;

public final class DialogActionHandler implements DialogActionListener {
    public final int actionType;
    public final Activity activity;

    public DialogActionHandler(Activity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onNegativeAction() {
        int i = this.actionType;
    }

    @Override
    public final void onPositiveAction() {
        switch (this.actionType) {
            case 0:
                this.activity.finish();
                return;
            default:
                // Opens this app's page in the system settings
                Activity activity = this.activity;
                // The package scheme with the app's own package name, such as
                // package:com.example.app, tells the settings screen which app to show.
                Uri parse = Uri.parse("package:" + activity.getPackageName());
                activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", parse));
                return;
        }
    }
}
