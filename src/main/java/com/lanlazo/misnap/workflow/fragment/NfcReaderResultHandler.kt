/*
 * Shows a finished NFC read and schedules the next step. A non-null result swaps the progress and
 * instruction views for the read-complete message and announces it. When settings are present,
 * navigation to the result is scheduled after the delay the fragment picks for the move to
 * SUCCESS; when they are missing, a SettingState error is posted.
 */
package com.lanlazo.misnap.workflow.fragment

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.nfc.MiSnapNfcReader
import com.lanlazo.misnap.workflow.MiSnapWorkflowError
import com.lanlazo.misnap.workflow.R
import formatting.CurrencyFormatter
import com.lanlazo.misnap.workflow.fragment.NfcReadState as NfcReaderState

class NfcReaderResultHandler(private val fragment: NfcReaderFragment) : (MiSnapNfcReader.Result?) -> Unit {

    override operator fun invoke(result: MiSnapNfcReader.Result?) {
        if (result != null) {
            fragment.binding().progressView.visibility = View.GONE
            fragment.binding().instructionView.visibility = View.GONE
            fragment.binding().messageText.visibility = View.VISIBLE
            CurrencyFormatter.announce(fragment.binding().messageText, fragment.getString(R.string.misnapWorkflowNfcReaderFragmentReadCompleteMessage))
            (fragment.requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager).takeIf { onEvent ->
                onEvent != null && onEvent.isEnabled && onEvent.isTouchExplorationEnabled
            }?.let {
                fragment.binding().messageText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
            val settings = fragment.viewModel().settingsLiveData.value as MiSnapSettings?
            settings?.let {
                val delay = fragment.getDelayFor(it, fragment.nfcState, NfcReaderState.SUCCESS)
                // With a null delay nothing is scheduled, and the screen stays on the message.
                if (delay != null) {
                    fragment.scheduleAction(delay.toInt(), NavigateToResultAction(fragment, result))
                }
            } ?: fragment.viewModel().postError(fragment.requireContext(), MiSnapWorkflowError.SettingState)
        }
    }
}
