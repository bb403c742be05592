/*
 * Handles dialog button presses for the NFC reader screen, with the behaviour chosen by a fixed
 * action code and not by the pressed button.
 */
package com.lanlazo.misnap.workflow.fragment

import android.content.DialogInterface
import android.view.View

class NfcDialogClickListener(
    private val fragment: NfcReaderFragment,
    private val action: Int
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, which: Int) {

        when (action) {
            0 -> {
                fragment.binding.primaryButton.performClick()
            }
            // Codes 1 and 2 both reveal the help link. Code 1 then shows the error, while code 2
            // clicks the primary button.
            1 -> {
                fragment.binding.needHelp.visibility = View.VISIBLE
                fragment.showError()
            }
            2 -> {
                fragment.binding.needHelp.visibility = View.VISIBLE
                fragment.binding.primaryButton.performClick()
            }
            else -> {
                fragment.finishFlow()
            }
        }
    }
}
