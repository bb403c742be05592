/*
 * Supplies the WorkflowViewModel scoped to the voice fragment's activity, so it is shared with the
 * other fragments of that activity; requireActivity throws if the fragment is detached.
 */
package com.lanlazo.misnap.workflow.fragment

import androidx.lifecycle.ViewModelProvider

class VoiceProcessorViewModelInitializer(private val fragment: VoiceProcessorFragment) : () -> WorkflowViewModel {

    override operator fun invoke(): WorkflowViewModel = fragment.requireActivity().let { onEvent ->
        ViewModelProvider(onEvent.viewModelStore, onEvent.defaultViewModelProviderFactory, onEvent.defaultViewModelCreationExtras).get(WorkflowViewModel::class.java)
    }
}
