/*
 * Shows the update-required notice from an MFPDisableModel on the UI thread. In message-only mode,
 * a SplashActivity just stores the message in AppContext with updatePending set, and other screens
 * get a closable dialog. Otherwise a non-cancelable dialog with only an Update button is shown and
 * stored in outer.currentDialog, so showMFPDisableDialog will not stack another.
 */
package com.welriren.mobilebanking.controllers.activities

import core.AppContext
import com.welriren.mobilebanking.model.MFPDisableModel
import com.welriren.mobilebanking.views.CustomAlertDialogBuilder

class MFPDisableRunnable(val outer: BaseActivity,
                         val messageOnly: Boolean,
                         val activity: BaseActivity,
                         val model: MFPDisableModel) : Runnable {

    override fun run() {
        if (messageOnly) {
            if (activity is SplashActivity) {
                AppContext.getInstance().updatePending = true
                AppContext.getInstance().errorMessage = model.message
            } else {
                BaseActivity.showUpdateRequiredDialog(activity, model.message)
            }
        } else {
            val builder = CustomAlertDialogBuilder(activity)
            // Clearing the negative and neutral buttons leaves Update as the only way out of the
            // dialog.
            builder.negativeListener = null
            builder.neutralListener = null
            builder.negativeText = null
            builder.neutralText = null
            builder.dismissListener = null
            builder.canceledOnTouchOutside = null
            builder.positiveListener = UpdateDownloadListener(this)
            builder.positiveText = "Update"

            builder.setTitle("Update Required")
            builder.setMessage(model.message)
            // Setting this after the reset to null above prevents outside taps from closing the
            // dialog.
            builder.canceledOnTouchOutside = false
            builder.setCancelable(false)
            outer.currentDialog = builder.show()
        }
    }
}
