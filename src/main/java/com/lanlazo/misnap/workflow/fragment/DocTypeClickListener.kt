/*
 * Handles clicks on NFC document-type choices. The action code picks a document type, which is
 * written into the shared settings and applied to the workflow view model. The handler then
 * navigates to the front-side or back-side step. Each branch wraps its work in trace enter and
 * exit calls, with the exit in a finally block so it always follows the enter.
 */
package com.lanlazo.misnap.workflow.fragment

import android.view.View
import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.core.`MiSnapSettings$Nfc$Advanced$DocType` as DocType
import app.network.TraceHelper

class DocTypeClickListener(
    @JvmField val settings: MiSnapSettings,
    @JvmField val fragment: NfcSelectionFragment,
    @JvmField val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val fragment = fragment
        val settings = settings
        // Action 0 selects ID and 1 selects EU_DL; any other value falls through to PASSPORT.
        when (action) {
            0 -> {
                TraceHelper.onClickEnter(view)
                try {
                    settings.nfc.advanced.docType = DocType.ID
                    // The new type reaches the view model before navigation, and that same view
                    // model is then handed to the navigation call.
                    fragment.workflowViewModel().applySettings(settings)
                    fragment.navigateToFrontSide(fragment.workflowViewModel())
                } finally {
                    TraceHelper.onClickExit()
                }
            }
            1 -> {
                TraceHelper.onClickEnter(view)
                try {
                    settings.nfc.advanced.docType = DocType.EU_DL
                    fragment.workflowViewModel().applySettings(settings)
                    // Only EU_DL leads to the back-side step; ID and PASSPORT go to the front
                    // side.
                    fragment.navigateToBackSide(fragment.workflowViewModel())
                } finally {
                    TraceHelper.onClickExit()
                }
            }
            else -> {
                TraceHelper.onClickEnter(view)
                try {
                    settings.nfc.advanced.docType = DocType.PASSPORT
                    fragment.workflowViewModel().applySettings(settings)
                    fragment.navigateToFrontSide(fragment.workflowViewModel())
                } finally {
                    TraceHelper.onClickExit()
                }
            }
        }
    }
}
