/*
 * Supplies the workflow view model scoped to the review fragment's host activity. The result is
 * therefore the same instance that anything else gets when it requests this class from that
 * activity's store.
 */
package com.lanlazo.misnap.workflow.fragment

import androidx.lifecycle.ViewModelProvider
import com.lanlazo.misnap.workflow.fragment.WorkflowViewModel as MiSnapWorkflowViewModel

internal class ReviewViewModelProvider(private val fragment: ReviewFragment) : () -> MiSnapWorkflowViewModel {
    override fun invoke(): MiSnapWorkflowViewModel {
        // requireActivity throws if the fragment is not attached, so this must only be invoked
        // while it is.
        val activity = fragment.requireActivity()
        return ViewModelProvider(
                activity.viewModelStore,
                activity.defaultViewModelProviderFactory,
                activity.defaultViewModelCreationExtras)
                .get(MiSnapWorkflowViewModel::class.java)
    }
}
