/*
 * Starts the workflow with a non-null selected step's settings; a null step is ignored.
 */
package com.lanlazo.misnap.workflow

class StepSelectedHandler(
    private val activity: MiSnapWorkflowActivity
) : (MiSnapWorkflowStep?) -> Unit {

    override fun invoke(step: MiSnapWorkflowStep?) {
        if (step != null) {
            activity.startWorkflow(step.settings)
        }
    }
}
