package com.lanlazo.misnap.workflow

import app.workflow.WorkflowController

/**
 * Creates the [WorkflowController] that hosts workflow fragments in the activity's fragment container.
 */
class FragmentContainerProvider(
    private val activity: MiSnapWorkflowActivity
) : () -> WorkflowController {

    /**
     * Each call builds a new controller bound to the fragmentContainer view id.
     */
    override fun invoke(): WorkflowController = activity.let { host ->
        WorkflowController(host, R.id.fragmentContainer)
    }
}
