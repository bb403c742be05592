/*
 * Retry sends message 1, which makes BaseActivity.callbackHandler run callService again with the
 * stored call.
 */
package com.welriren.mobilebanking.controllers.activities

import android.content.DialogInterface

internal class ConnectionErrorRetryListener(private val parentTask: ConnectionErrorDialogRunnable) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        parentTask.resultHandler.sendEmptyMessage(1)
    }


}
