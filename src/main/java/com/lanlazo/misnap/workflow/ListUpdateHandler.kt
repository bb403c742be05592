/*
 * Publishes a non-null result list and finishes the activity. The code is 0 if the last entry is a
 * ResultEntry whose failure is a CombinedWorkflowError, and -1 otherwise.
 */
package com.lanlazo.misnap.workflow

import com.lanlazo.misnap.workflow.WorkflowResult as ResultBase

class ListUpdateHandler(
    private val activity: MiSnapWorkflowActivity
) : (List<ResultBase>?) -> Unit {

    override fun invoke(list: List<ResultBase>?) {
        if (list == null) {
            return
        }

        PhraseListHolder.phrases = list
        // An empty list throws NoSuchElementException here.
        val lastEntry = list.last()
        // 0 is RESULT_CANCELED, -1 is RESULT_OK
        activity.finishWithResult(
            if (lastEntry is ResultEntry &&
                lastEntry.failure.exception is CombinedWorkflowError
            ) {
                0
            } else {
                -1
            }
        )
    }
}
