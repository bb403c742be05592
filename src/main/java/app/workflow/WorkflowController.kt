/*
 * Runs a sequence of workflow steps inside an activity. Steps, collected results and the
 * StepTransitionResolver live in an activity-scoped HelpViewModel. After each result is added,
 * evaluateNextStep asks the resolver whether the following step is shown, skipped or ends the run.
 * showStep runs NFC precondition checks and then places a navigation host fragment for the step's
 * flow into the container. Problems are reported through WorkflowViewModel.postError rather than
 * thrown.
 */
package app.workflow

import base.ActivityContext
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.alerts.AnalyticsTracker
import app.session.db.SessionDbMapper
import com.lanlazo.misnap.core.Mrz
import com.lanlazo.misnap.core.t1_2
import com.lanlazo.misnap.core.FlowType
import com.lanlazo.misnap.core.z1
import com.lanlazo.misnap.nfc.util.NfcDocumentUtil
import com.lanlazo.misnap.nfc.util.NfcUtil
import com.lanlazo.misnap.workflow.MiSnapWorkflowError
import com.lanlazo.misnap.workflow.MiSnapWorkflowStep
import com.lanlazo.misnap.workflow.R
import com.lanlazo.misnap.workflow.WorkflowResult
import com.lanlazo.misnap.workflow.fragment.WorkflowViewModel
import com.lanlazo.misnap.workflow.fragment.o1_2
import com.lanlazo.misnap.workflow.fragment.x1_2
import java.lang.ref.WeakReference
import results.StepResult

class WorkflowController(activity: ActivityContext, private val containerId: Int) : DefaultLifecycleObserver {
    /**
     * Held strongly so errors can still be posted after the activity is gone.
     */
    private val applicationContext: Context
    /**
     * Weak so this controller does not keep a destroyed activity alive; showStep checks it before
     * touching fragments.
     */
    private val activityRef: WeakReference<ActivityContext>
    private val viewModel: WorkflowViewModel
    private val helper: HelpViewModel
    private val resultsLiveData: MutableLiveData<List<WorkflowResult>>
    private val stepResultLiveData: MutableLiveData<MiSnapWorkflowStep>
    private val stepObserver = WorkflowObserver(this, 0)
    private val errorObserver = WorkflowObserver(this, 1)

    /**
     * Exposes the LiveData that receives each step passed to showStep.
     */
    val resultLiveData: MutableLiveData<MiSnapWorkflowStep>
        get() = stepResultLiveData

    /**
     * Exposes the LiveData that receives the result list copied in finishWorkflow.
     */
    val stepLiveData: MutableLiveData<List<WorkflowResult>>
        get() = resultsLiveData

    fun showStep(step: MiSnapWorkflowStep) {
        val context: ActivityContext? = activityRef.get()
        val ctx: Context = applicationContext
        if (context != null) {
            // NFC checks run only when step.a() is null; a non-null step.a() is later used
            // directly as the navigation id.
            if (step.a() == null && step.b().c() == FlowType.NFC) {
                if (!NfcUtil.isNfcSupported(context)) {
                    viewModel.postError(ctx, MiSnapWorkflowError.Nfc.DeviceDoesNotSupportNfc)
                    return
                }
                // An MRZ already in the NFC settings is checked against the document; a null MRZ
                // passes this check.
                val mrz: Mrz? = step.b().f.a()
                if (mrz != null && !NfcDocumentUtil.isDocumentNfcEnabled(
                        context,
                        mrz
                    )
                ) {
                    viewModel.postError(ctx, MiSnapWorkflowError.Nfc.DocumentNotNfcEnabled)
                    return
                }
            }
            viewModel.c()
            viewModel.a(step.b())
            AnalyticsTracker.updateLiveData(stepResultLiveData, step)
            val integer = step.a()
            val id: Int
            // Without step.a(), the flow type picks the graph: FACE gives face_session_flow, while
            // ID_FRONT or any unlisted type falls to document_session_flow.
            id = if (integer != null) {
                integer
            } else {
                when (
                    step.b().c()
                ) {
                    FlowType.BARCODE -> R.navigation.barcode_session_flow
                    FlowType.FACE -> R.navigation.face_session_flow
                    FlowType.NFC -> R.navigation.nfc_reader_flow
                    FlowType.VOICE -> R.navigation.voice_session_flow
                    else -> {
                        R.navigation.document_session_flow
                    }
                }
            }
            // Any exception while creating or committing the host fragment is caught and passed to
            // viewModel.k; every branch below builds the same o1_2, so the flow type does not
            // change what is passed.
            try {
                val hostFrag = SessionDbMapper.newNavHostFragment(id)
                context.supportFragmentManager.d().apply {
                    k(containerId, hostFrag)
                    l(hostFrag)
                    e()
                }
            } catch (e: Exception) {
                val displayOption = when (step.b().c()) {
                    FlowType.BARCODE -> o1_2()
                    FlowType.FACE -> o1_2()
                    FlowType.NFC -> o1_2()
                    FlowType.VOICE -> o1_2()
                    else -> {
                        o1_2()
                    }
                }
                viewModel.k(x1_2(displayOption))
            }
        } else {
            viewModel.postError(ctx, MiSnapWorkflowError.SettingState)
        }
    }

    fun finishWorkflow() {
        // The results are copied before results.clear() below, so the published list is not
        // emptied along with them.
        AnalyticsTracker.updateLiveData(resultsLiveData, helper.results.toList())
        helper.apply {
            steps = emptyList()
            results.clear()
            resolver = null
        }
        viewModel.c()
    }

    fun startWorkflow(combinedSteps: List<MiSnapWorkflowStep>) {
        // A workflow is loaded only when helper.isFinished is false on entry; otherwise the call
        // does nothing.
        if (helper.isFinished) return
        helper.apply {
            steps = emptyList()
            results.clear()
            steps = combinedSteps
            resolver = StepTransitionResolver()
        }
        // After loading, the first step is shown only if helper.isFinished now reports true;
        // otherwise the state is cleared again. first() throws if combinedSteps is empty.
        if (!helper.isFinished) {
            // Reset the workflow state
            helper.apply {
                steps = emptyList()
                results.clear()
                resolver = null
            }
            viewModel.c()
            return
        }
        // Show the first step of the workflow
        showStep(helper.steps.first())
    }

    override fun onResume(owner: LifecycleOwner) {
        // LiveData ignores a repeat observe call with the same observer and owner, so later
        // resumes do not add duplicate observers.
        viewModel.d.observe(owner, stepObserver)
        viewModel.g.observe(owner, errorObserver)
    }

    init {
        applicationContext = activity.applicationContext
        activityRef = WeakReference(activity)
        // Both view models come from the activity's ViewModelStore, so every controller built for
        // the same activity shares one helper with its steps, results and resolver, and they
        // survive activity recreation.
        this.viewModel =
            ViewModelProvider(
                activity.viewModelStore,
                activity.defaultViewModelProviderFactory,
                activity.defaultViewModelCreationExtras
            )
                .get(WorkflowViewModel::class)
        this.helper =
            ViewModelProvider(
                activity.viewModelStore,
                activity.defaultViewModelProviderFactory,
                activity.defaultViewModelCreationExtras
            )
                .get(HelpViewModel::class)
        this.resultsLiveData =
            MutableLiveData<List<WorkflowResult>>()
        this.stepResultLiveData = MutableLiveData<MiSnapWorkflowStep>()
        activity.lifecycle.a(this)
    }

    companion object {
        @JvmStatic
        fun evaluateNextStep(controller: WorkflowController) {
            val results: List<WorkflowResult> = controller.helper.results.toList()
            val steps: List<MiSnapWorkflowStep> = controller.helper.steps
            val transitionResolver: StepTransitionResolver? = controller.helper.resolver
            val context: Context = controller.applicationContext
            val vm: WorkflowViewModel = controller.viewModel
            // apply returns the resolver itself, so the elvis branch runs only when no resolver is
            // set, for example after finishWorkflow or a reset.
            transitionResolver?.apply {
                try {
                    // With no results, last() throws and the catch below posts CombinedWorkflow.
                    val prevResult: WorkflowResult = results.last()
                    val prevStep: MiSnapWorkflowStep = steps[results.size - 1]
                    // Example: with 3 steps and 2 results, prevStep is steps[1] and currentStep is
                    // steps[2]; with 3 results, currentStep is null and the resolver returns
                    // FinishWorkflowResult.
                    val currentStep: MiSnapWorkflowStep? = steps.getOrNull(results.size)
                    when (val nextStepResult: StepResult = resolveNextStep(prevResult, prevStep, currentStep)) {
                        is ShowStepResult -> {
                            // Exceptions that showStep throws outside its own try, such as in the
                            // NFC checks, also reach the catch below.
                            controller.showStep(nextStepResult.step)
                        }
                        is SkipStepResult -> {
                            t1_2.e(z1.c())
                            // A skipped step is reported as an error, and this call shows no later
                            // step.
                            vm.postError(
                                context,
                                MiSnapWorkflowError.CombinedWorkflowSkippedStep
                            )
                        }
                        is FinishWorkflowResult -> {
                            controller.finishWorkflow()
                        }
                    }
                } catch (e: Exception) {
                    vm.postError(context, MiSnapWorkflowError.CombinedWorkflow)
                }
            } ?: vm.postError(context, MiSnapWorkflowError.CombinedWorkflow)
        }
    }
}
