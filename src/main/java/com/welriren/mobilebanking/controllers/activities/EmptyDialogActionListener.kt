/*
 * Does nothing for either button, for dialogs that only need to close.
 */
package com.welriren.mobilebanking.controllers.activities

import com.welriren.mobilebanking.controllers.DialogActionListener

class EmptyDialogActionListener : DialogActionListener{
    override fun onPositiveAction() {

    }

    override fun onNegativeAction() {

    }
}
