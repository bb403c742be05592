package app.workflow

import chars.isVowel
import com.lanlazo.misnap.core.Mrz
import com.lanlazo.misnap.core.c2_2
import com.lanlazo.misnap.core.e2_2
import com.lanlazo.misnap.core.FlowType
import com.lanlazo.misnap.document.DocumentAnalysisSettings
import com.lanlazo.misnap.workflow.MiSnapWorkflowStep
import com.lanlazo.misnap.workflow.MiSnapWorkflowStep.Behavior.None
import com.lanlazo.misnap.workflow.MiSnapWorkflowStep.Behavior.OnMissingNldBSN
import com.lanlazo.misnap.workflow.MiSnapWorkflowStep.Behavior.OnNfcMrzExtraction
import com.lanlazo.misnap.workflow.MiSnapWorkflowStep.Behavior.OnNfcMrzExtraction.SkipStepIfMrzMissing
import com.lanlazo.misnap.workflow.MiSnapWorkflowStep.Behavior.OnNfcMrzExtraction.UseMrzIfAvailable
import com.lanlazo.misnap.workflow.FinalResultEntry
import com.lanlazo.misnap.workflow.DocumentSession
import com.lanlazo.misnap.workflow.WorkflowResult
import java.io.IOException
import results.StepResult

/**
 * This class is responsible for evaluating the steps in the workflow.
 *
 * A single instance is used to evaluate all the steps by saving state between each call to [resolveNextStep].
 */
internal class StepTransitionResolver {

    // State used for evaluating steps in the workflow
    private var mrz: Mrz? = null
    /**
     * Only ever set to true, so once any document step asks for redaction it holds for the rest of
     * this resolver's workflow.
     */
    private var redactOptionalData = false

    /**
     * Evaluates the incoming step and returns whether the step should be shown or should be skipped.
     *
     * The result will also determine the NFC MRZ to be used as an input and whether or not to redact optional data.
     *
     * @return [FinishWorkflowResult] if there is no next step, [SkipStepResult] if the next step should be
     * skipped, or [ShowStepResult] containing the next step if it should be shown.
     */
    @Throws(IOException::class)
    fun resolveNextStep(
        prevStepResult: WorkflowResult,
        prevStep: MiSnapWorkflowStep,
        currentStep: MiSnapWorkflowStep?
    ): StepResult {

        // Returns before the MRZ is read, so an MRZ from the last step is never stored.
        if (currentStep == null) return FinishWorkflowResult

        // Keep the first MRZ extracted by a previous step
        if (prevStepResult is FinalResultEntry) {
            (prevStepResult.result as? DocumentSession)?.apply {
                // If an earlier step produced no MRZ, mrz stays null and a later step can still
                // supply it.
                if (mrz != null) return@apply
                mrz = d?.a
            }
        }

        // Check whether optional data should be redacted for document steps
        val documentSides = listOf(FlowType.ID_FRONT, FlowType.ID_BACK, FlowType.PASSPORT)

        // Either side of the transition being an ID or passport step is enough to check redaction.
        if (documentSides.contains(prevStep.settings.useCase) ||
            documentSides.contains(currentStep.settings.useCase)) {
            if (DocumentAnalysisSettings.shouldRedactOptionalData(prevStep.settings.analysis.document) ||
                DocumentAnalysisSettings.shouldRedactOptionalData(currentStep.settings.analysis.document)) {
                if (!redactOptionalData) {
                    redactOptionalData = true
                }
            }
        }

        // Check the behavior of the next step
        when (val behavior = currentStep.behavior) {
            // Pass the previously extracted MRZ on to an NFC step
            is OnNfcMrzExtraction -> {
                // On a non-NFC step this behavior does nothing and the step is shown.
                if (currentStep.settings.useCase == FlowType.NFC) {
                    val nfcSettings = currentStep.settings.nfc
                    when (behavior) {
                        // The extracted MRZ is written into the step's own settings object; an MRZ
                        // already in the settings keeps the step even when none was extracted.
                        SkipStepIfMrzMissing -> {
                            // Attempt to override the MRZ in the settings NFC if an MRZ was extracted from a previous step
                            this.mrz?.let { nfcSettings.mrz = it }
                            // Skip the next step if an MRZ was not set or extracted in the settings from a previous step
                            if (nfcSettings.mrz == null) return SkipStepResult
                        }
                        UseMrzIfAvailable -> {
                            // Use MRZ from previous step if it exists
                            this.mrz?.let { nfcSettings.mrz = it }
                        }
                    }
                }
            }
            is OnMissingNldBSN -> {
                // Only a c2_2 MRZ can make this true; a null or other MRZ gives false, so the step
                // is skipped.
                val invalidNldBSN = when (val mrz = this.mrz) {
                    is c2_2 -> {
                        val optionalDataSansVowels = mrz.g.filter { aToV ->
                            !aToV.isVowel()
                        }
                        // Vowels are stripped before both the range check and the digit check.
                        val isOptionalDataOutOfRange = e2_2.h(optionalDataSansVowels, e2_2.i)
                        val isPassiveAuthPassport = mrz.f.startsWith("P") && mrz.e == "NLD"
                        if (isPassiveAuthPassport && !isOptionalDataOutOfRange) {
                            // Throws if fewer than nine characters remain; the caller's catch
                            // turns that into a CombinedWorkflow error.
                            val first9Digits = optionalDataSansVowels.subSequence(0, 9).toString()
                            val isBSNNonNumeric = !e2_2.c.matches(first9Digits)
                            isBSNNonNumeric
                        } else {
                            false
                        }
                    }
                    else -> false
                }

                // The step is shown only when the BSN check failed and no earlier document step
                // requested redaction.
                if (!invalidNldBSN || redactOptionalData) {
                    // Skip the next step, the NLD BSN is not considered missing or optional data is already redacted from previous steps
                    return SkipStepResult
                }
            }
            None -> {
                // Nothing to evaluate
            }
        }

        return ShowStepResult(currentStep)
    }
}
