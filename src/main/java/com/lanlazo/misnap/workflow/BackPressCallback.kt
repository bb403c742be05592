/*
 * Handles a back press by cancelling. The result is set to RESULT_CANCELED, a Cancelled error
 * entry carrying the collected mibi data is published to PhraseListHolder, and the activity
 * finishes.
 */
package com.lanlazo.misnap.workflow

import android.app.Activity
import androidx.activity.OnBackPressedCallback
import com.lanlazo.misnap.core.LoggerFactory

class BackPressCallback(
    private val activity: MiSnapWorkflowActivity
) : (OnBackPressedCallback) -> Unit {

    override fun invoke(callback: OnBackPressedCallback) {
        activity.let { a ->
            a.setResult(Activity.RESULT_CANCELED)
            // The data is collected before cachedData is cleared, so the entry still carries it.
            val data = LoggerFactory.collectMibiData(a.applicationContext)
            LoggerFactory.cachedData = null
            // While a workflow is in progress, the cancellation is appended after the results so
            // far; otherwise it is the only entry.
            if (a.workflowViewModel.value.isInProgress()) {
                a.workflowViewModel.value.results.add(
                    ResultEntry(ActivityClickListener(MiSnapWorkflowError.Cancelled, data))
                )
                PhraseListHolder.phrases = a.workflowController.value.viewModel.results.toList()
                // Reset the controller's state so the collected results are not reused
                val controller = a.workflowController.value
                val state = controller.viewModel
                state.steps = emptyList()
                state.results.clear()
                state.currentStep = null
                controller.navigator.reset()
            } else {
                PhraseListHolder.phrases = listOf(
                    ResultEntry(ActivityClickListener(MiSnapWorkflowError.Cancelled, data))
                )
            }
            a.finish()
        }
    }
}
