package com.lanlazo.misnap.workflow

class AppendResultHandler(
    private val activity: MiSnapWorkflowActivity
) : (ActivityClickListener?) -> Unit {

    override fun invoke(listener: ActivityClickListener?) {
        if (listener != null) {
            activity.let {
                // The error entry replaces any prior results, and the activity finishes as
                // cancelled.
                PhraseListHolder.phrases = listOf(ResultEntry(listener))
                it.finishWithResult(0)
            }
        }
    }
}
