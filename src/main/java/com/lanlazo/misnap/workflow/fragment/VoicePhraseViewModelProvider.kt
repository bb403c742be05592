package com.lanlazo.misnap.workflow.fragment

import androidx.lifecycle.ViewModelProvider

/**
 * Get an instance of the [WorkflowViewModel] which uses the Activity as the ViewModelStoreOwner
 */
internal class VoicePhraseViewModelProvider(private val fragment: VoicePhraseSelectionFragment) :
        () -> WorkflowViewModel {
    override fun invoke(): WorkflowViewModel {
        // This throws IllegalStateException when the fragment is not attached to an activity.
        val activity = fragment.requireActivity()
        // Keying on the activity's store makes every fragment of that activity share one
        // WorkflowViewModel.
        return ViewModelProvider(
                activity.viewModelStore,
                activity.defaultViewModelProviderFactory,
                activity.defaultViewModelCreationExtras
        ).get(WorkflowViewModel::class.java)
    }
}
