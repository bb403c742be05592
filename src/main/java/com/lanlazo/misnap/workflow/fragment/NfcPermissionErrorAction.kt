/*
 * Deferred action that, when invoked, posts a permission workflow error to the NFC reader
 * fragment's view model.
 */
package com.lanlazo.misnap.workflow.fragment

import com.lanlazo.misnap.workflow.MiSnapWorkflowError

class NfcPermissionErrorAction(private val fragment: NfcReaderFragment) :
    () -> kotlin.Unit {
    override fun invoke() {
        fragment.viewModel.postError(
            fragment.requireContext(),
            MiSnapWorkflowError.Permission
        )
    }
}
