package results

/**
 * What the workflow does with its next step (app.workflow.ShowStepResult: show it); the tree's results extend it.
 */
abstract class StepResult
