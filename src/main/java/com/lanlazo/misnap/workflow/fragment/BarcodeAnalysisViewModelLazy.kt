/*
 * Supplies the activity-scoped WorkflowViewModel for the barcode analysis fragment.
 */
package com.lanlazo.misnap.workflow.fragment

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

public class BarcodeAnalysisViewModelLazy(
    private val fragment: BarcodeAnalysisFragment,
) : Function0<WorkflowViewModel> {
    public override fun invoke(): WorkflowViewModel {
        val activity: FragmentActivity = fragment.requireActivity()

        // Scoping to the activity's store means every fragment of that activity asking this way
        // gets the same instance, which survives configuration changes.
        return ViewModelProvider(activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras).get(WorkflowViewModel::class.java)
    }
}
