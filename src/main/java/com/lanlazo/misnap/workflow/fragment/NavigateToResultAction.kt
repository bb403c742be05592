/*
 * Navigates the NFC reader fragment on with the navigateContinue action and posts the read result,
 * wrapped as an NfcSession, to the workflow view model.
 */
package com.lanlazo.misnap.workflow.fragment

import com.lanlazo.misnap.nfc.MiSnapNfcReader
import com.lanlazo.misnap.workflow.R.id as Ids
import com.lanlazo.misnap.workflow.NfcSession
import androidx.navigation.fragment.NavHostFragment

class NavigateToResultAction(
    private val fragment: NfcReaderFragment,
    private val result: MiSnapNfcReader.Result,
) : () -> Unit {
    override fun invoke() {
        try {
            NavHostFragment.findNavController(fragment)
                .navigate(Ids.navigateContinue)
        } catch (e: Exception) {
            // A failed navigation is ignored; the result is posted below either way.
        } finally {
            // This is in finally, so the session is posted even when navigate throws, and after
            // navigation when it succeeds.
            fragment.workflowViewModel.postResult(
                NfcSession(
                    result.chipData,
                    result.misnapMibiData,
                    result.licenseExpired,
                ),
            )
        }
    }
}
