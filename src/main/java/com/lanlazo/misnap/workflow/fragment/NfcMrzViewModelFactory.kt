package com.lanlazo.misnap.workflow.fragment

import androidx.lifecycle.ViewModelProvider
import com.lanlazo.misnap.workflow.fragment.WorkflowViewModel as MiSnapWorkflowViewModel
import kotlin.jvm.functions.Function0

/**
 * Factory object that produces an instance of a [MiSnapWorkflowViewModel] for the containing activity.
 */
class NfcMrzViewModelFactory(private val fragment: NfcMrzDataManualEntryFragment) : Function0<MiSnapWorkflowViewModel> {
    /**
     * Produces the [MiSnapWorkflowViewModel] for the given containing activity.
     */
    override fun invoke(): MiSnapWorkflowViewModel = ViewModelProvider(
        store = fragment.requireActivity().viewModelStore,
        factory = fragment.requireActivity().defaultViewModelProviderFactory,
        defaultCreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
    )[MiSnapWorkflowViewModel::class.java]
}
