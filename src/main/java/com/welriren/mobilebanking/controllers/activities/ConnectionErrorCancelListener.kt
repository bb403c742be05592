/*
 * Handles Cancel on the connection dialog. In retry mode it sends DEFAULT_RESULT_CODE, which makes
 * BaseActivity's handler finish the screen. Otherwise it only dismisses the dialog.
 */
package com.welriren.mobilebanking.controllers.activities

import android.content.DialogInterface

internal class ConnectionErrorCancelListener(private val parentTask: ConnectionErrorDialogRunnable) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        if (parentTask.showRetry) {
            parentTask.resultHandler.sendEmptyMessage(BaseActivity.DEFAULT_RESULT_CODE)
        } else {
            di.dismiss()
        }
    }

}
