/*
 * The positive button starts logout through the activity and then dismisses the dialog. The
 * no-active-content dialog uses it.
 */
package com.welriren.mobilebanking.controllers.activities

import android.content.DialogInterface

internal class LogoutDialogListener(private val activity: BaseActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.logout()
        dialog.dismiss()
    }

}
