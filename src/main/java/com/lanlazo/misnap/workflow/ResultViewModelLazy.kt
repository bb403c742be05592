/*
 * Returns the WorkflowViewModel kept in the activity's ViewModelStore, creating it on the first
 * call and returning that instance later.
 */
package com.lanlazo.misnap.workflow

import androidx.lifecycle.ViewModelProvider
import com.lanlazo.misnap.workflow.fragment.WorkflowViewModel

/**
 * Obtains the activity-scoped [WorkflowViewModel].
 */
class ResultViewModelLazy(
    private val activity: MiSnapWorkflowActivity
) : () -> WorkflowViewModel {

    override fun invoke(): WorkflowViewModel =
        ViewModelProvider(activity)[WorkflowViewModel::class.java]
}
