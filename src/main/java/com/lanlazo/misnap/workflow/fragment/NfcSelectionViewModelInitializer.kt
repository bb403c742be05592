/*
 * Fetches the activity-scoped WorkflowViewModel, so fragments of the same activity share one
 * instance; requireActivity throws if the fragment is not attached.
 */
package com.lanlazo.misnap.workflow.fragment

import androidx.lifecycle.ViewModelProvider

class NfcSelectionViewModelInitializer(
    private val fragment: NfcSelectionFragment
) : kotlin.jvm.functions.Function0<WorkflowViewModel?> {
    override fun invoke(): WorkflowViewModel? {
        val activity = fragment.requireActivity()
        return ViewModelProvider(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras
        ).get(WorkflowViewModel::class.java)
    }
}
