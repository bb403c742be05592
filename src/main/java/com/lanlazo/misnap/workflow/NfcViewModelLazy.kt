/*
 * Returns the activity's WorkflowViewModel, which is created on first request and reused
 * afterwards. It is the same instance that ResultViewModelLazy returns for that activity.
 */
package com.lanlazo.misnap.workflow

import androidx.lifecycle.ViewModelProvider
import com.lanlazo.misnap.workflow.fragment.WorkflowViewModel as MiSnapWorkflowViewModel

/**
 * Obtains the activity-scoped [MiSnapWorkflowViewModel].
 */
class NfcViewModelLazy(
    private val activity: MiSnapWorkflowActivity
) : () -> MiSnapWorkflowViewModel {

    override fun invoke(): MiSnapWorkflowViewModel =
        ViewModelProvider(activity)[MiSnapWorkflowViewModel::class.java]
}
