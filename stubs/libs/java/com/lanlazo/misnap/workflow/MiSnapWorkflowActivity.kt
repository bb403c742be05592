/*
 * Stand-in for part of the capture SDK (a vendor's, not served): the activity that runs the
 * workflow steps it is started with (WORKFLOW_SETTINGS, each step as JSON) and leaves the step's
 * outcome in PhraseListHolder.phrases, the SDK's static results holder, through the tree's
 * AppendStepHandler (a final result) and AppendResultHandler (an error). Each step's screens are
 * its navigation graph: the step's own, or the SDK's document session.
 */
package com.lanlazo.misnap.workflow

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.lanlazo.misnap.core.MiSnapSettings
import kotlinx.serialization.json.Json

class MiSnapWorkflowActivity : AppCompatActivity() {
    val workflowViewModel = lazy(ResultViewModelLazy(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra(EXTRA_DISABLE_SCREENSHOTS, false)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        setContentView(R.layout.misnap_activity_workflow)
        val viewModel = workflowViewModel.value
        viewModel.resultLiveData.observe(this) { AppendStepHandler(this)(it) }
        viewModel.errorLiveData.observe(this) { AppendResultHandler(this)(it) }
        if (savedInstanceState == null) {
            PhraseListHolder.resetPhrases()
            val steps = intent.getStringArrayExtra(EXTRA_WORKFLOW_SETTINGS).orEmpty()
                .map { Json.decodeFromString(MiSnapWorkflowStep.serializer(), it) }
            val step = steps.firstOrNull() ?: return finishWithResult(RESULT_CANCELED)
            viewModel.reset()
            startWorkflow(step.settings)
            val host = NavHostFragment.create(step.navGraphId ?: R.navigation.document_session_flow)
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, host)
                .setPrimaryNavigationFragment(host)
                .commit()
        }
    }

    /** Starts the workflow's view model on a step's settings (the tree's StepSelectedHandler hands each chosen step here). */
    fun startWorkflow(settings: MiSnapSettings) = workflowViewModel.value.start(settings)

    fun finishWithResult(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    companion object {
        const val EXTRA_WORKFLOW_SETTINGS = "WORKFLOW_SETTINGS"
        const val EXTRA_DISABLE_SCREENSHOTS = "WORKFLOW_ACTIVITY_DISABLE_SCREENSHOTS"
    }
}
