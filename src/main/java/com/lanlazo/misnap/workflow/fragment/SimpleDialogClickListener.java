/*
 * Handles a dialog button click, choosing what to do from the action code fixed at construction;
 * the button index passed in by the dialog is ignored. Codes 0 to 3 cancel the dialog. Codes 5 and
 * 6 post an ErrorResponse with code 5 on the default EventBus. Code 7 and every unlisted code
 * dismiss it, and code 4 neither cancels nor dismisses.
 */
package com.lanlazo.misnap.workflow.fragment;

import android.content.DialogInterface;

import com.welriren.mobilebanking.controllers.activities.SplashActivity;
import com.welriren.mobilebanking.views.login.LoginView;

import org.greenrobot.eventbus.EventBus;

import app.logging.Logger;
import app.events3.ErrorResponse;

public final class SimpleDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public SimpleDialogClickListener(int i) {
        this.action = i;
    }

    @Override  
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action){
            case 0:
                Object documentCompanion = DocumentAnalysisFragment.companion;
                // cancel, unlike dismiss, also triggers the dialog's cancel listener if one is
                // set.
                dialog.cancel();
                break;
            case 1:
                Object failoverCompanion = FailoverFragment.companion;
                dialog.cancel();
                break;
            case 2:
                Object helpCompanion = HelpFragment.companion;
                dialog.cancel();
                break;
            case 3:
                Object reviewCompanion = ReviewFragment.companion;
                dialog.cancel();
                break;
            case 4:
                int splashRequestCode = SplashActivity.requestCode;
                break;
            case 5: {
                Logger logger = LoginView.logger;
                // Cases 5 and 6 differ only in the message string, and neither of them closes the
                // dialog.
                EventBus.getDefault().post(new ErrorResponse(5, "EnrollCancelled"));
                break;
            }
            case 6: {
                Logger logger = LoginView.logger;
                EventBus.getDefault().post(new ErrorResponse(5, "Enroll"));
                break;
            }
            case 7: {
                Logger logger = LoginView.logger;
                dialog.dismiss();
                break;
            }
            // Codes outside 0 to 7, negative ones included, fall back to dismiss, the same as 7.
            default:
                dialog.dismiss();
                break;

        }

    }
}
