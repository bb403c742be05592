/*
 * Publishes a non-null final result as the only phrase entry and finishes the activity with -1
 * (RESULT_OK); null is ignored.
 */
package com.lanlazo.misnap.workflow

class AppendStepHandler(
    private val activity: MiSnapWorkflowActivity
) : (MiSnapFinalResult?) -> Unit {

    override fun invoke(result: MiSnapFinalResult?) {
        if (result != null) {
            activity.let {
                PhraseListHolder.phrases = listOf(FinalResultEntry(result))
                it.finishWithResult(-1)
            }
        }
    }
}
