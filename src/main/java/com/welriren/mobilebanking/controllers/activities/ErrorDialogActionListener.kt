/*
 * The positive button ends the screen according to action: "bill" and "transfer" finish with their
 * cancel extras, and any other value just finishes. The negative button does nothing.
 */
package com.welriren.mobilebanking.controllers.activities

import com.welriren.mobilebanking.controllers.DialogActionListener

internal class ErrorDialogActionListener(private val activity: BaseActivity, private val action: String) : DialogActionListener {

    override fun onPositiveAction() {
        when (action) {
            "bill" -> activity.finishWithPayBillCancel()
            "transfer" -> activity.finishWithTransferCancel()
            else -> activity.finish()
        }
    }

    override fun onNegativeAction() {

    }

}
