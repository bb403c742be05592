/*
 * Builds and shows the "Connection Unavailable" dialog on the UI thread, first dismissing any
 * errorDialog still showing so the owner tracks only one. The Retry and Cancel listeners read
 * resultHandler and showRetry back from this runnable, and those values route the user's choice to
 * BaseActivity.callbackHandler.
 */
package com.welriren.mobilebanking.controllers.activities

import android.app.Activity
import android.app.AlertDialog
import android.os.Handler

class ConnectionErrorDialogRunnable(val outer: BaseActivity,
                                    val activity: Activity,
                                    val message: String,
                                    val resultHandler: Handler,
                                    val showRetry: Boolean) : Runnable {

    override fun run() {

        if (outer.errorDialog != null && outer.errorDialog!!.isShowing) {
            outer.errorDialog!!.dismiss()
            outer.errorDialog = null
        }
        val builder = AlertDialog.Builder(activity)
        builder.setTitle("Connection Unavailable")
        builder.setMessage(message)
                .setPositiveButton("Retry", ConnectionErrorRetryListener(this))
                .setNegativeButton("Cancel", ConnectionErrorCancelListener(this))

        outer.errorDialog = builder.create()
        // Back and taps outside cannot close the dialog, so only Retry or Cancel can.
        outer.errorDialog!!.setCancelable(false)
        outer.errorDialog!!.show()
    }


}
