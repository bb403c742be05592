/*
 * Publishes a non-null workflow error as the only phrase entry and finishes the activity with 0
 * (RESULT_CANCELED); null is ignored.
 */
package com.lanlazo.misnap.workflow

class AppendResultHandler(
    private val activity: MiSnapWorkflowActivity
) : (WorkflowErrorResult?) -> Unit {

    override fun invoke(listener: WorkflowErrorResult?) {
        if (listener != null) {
            activity.let {
                PhraseListHolder.phrases = listOf(ResultEntry(listener))
                it.finishWithResult(0)
            }
        }
    }
}
