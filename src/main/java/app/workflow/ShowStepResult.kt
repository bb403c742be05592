/*
 * Step result telling the workflow to show the given step.
 */
package app.workflow

import com.lanlazo.misnap.workflow.MiSnapWorkflowStep
import results.StepResult

class ShowStepResult(
    val step: MiSnapWorkflowStep
) : StepResult()
