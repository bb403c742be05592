/*
 * Reacts to the camera's reported state. When the camera is ready, it picks automatic or manual
 * triggering for the current flow type, pushes the updated settings into the workflow view model
 * and, if a layout was given, rebinds the help content. When setup fails, it posts a camera error
 * to the view model.
 */
package com.lanlazo.misnap.workflow.fragment

import android.widget.FrameLayout
import app.camera4.CaptureMode
import app.camera4.CaptureModeBase as CaptureModeFailed
import app.camera4.CameraState as CaptureModeReady
import com.lanlazo.misnap.core.CaptureMode as DocumentTrigger
import com.lanlazo.misnap.core.FlowType
import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.face.default
import com.lanlazo.misnap.workflow.MiSnapWorkflowError
import kotlin.jvm.internal.Lambda

/**
 * The settings instance passed in is mutated in place, so its owner also sees the trigger mode
 * chosen here.
 */
class CameraResultHandler(
    private val settings: MiSnapSettings,
    private val fragment: HelpFragment,
    private val layout: FrameLayout?,
) : Lambda<Unit>(1), (CaptureMode) -> Unit {
    override fun invoke(result: CaptureMode) {
        // A result that is neither ready nor failed matches neither branch and is ignored.
        if (result is CaptureModeReady) {
            // Auto triggering only where the camera supports it, manual otherwise.
            if (result.cameraInfo.autoCapture) {
                // Any flow type other than face or barcode is handled as a document flow and sets
                // the document capture mode.
                when (settings.useCase) {
                    FlowType.FACE -> {
                        // An existing face trigger is kept and only a missing one gets the
                        // default, whereas barcode and document modes are always overwritten.
                        if (settings.analysis.face.trigger == null) {
                            settings.analysis.face.trigger = MiSnapSettings.Analysis.Face.Trigger.default()
                        }
                    }
                    FlowType.BARCODE -> settings.analysis.barcode.trigger = MiSnapSettings.Analysis.Barcode.Trigger.AUTO
                    else -> settings.analysis.document.captureMode = DocumentTrigger.AUTO
                }
            } else {
                when (settings.useCase) {
                    FlowType.FACE -> settings.analysis.face.trigger = MiSnapSettings.Analysis.Face.Trigger.MANUAL
                    FlowType.BARCODE -> settings.analysis.barcode.trigger = MiSnapSettings.Analysis.Barcode.Trigger.MANUAL
                    else -> settings.analysis.document.captureMode = DocumentTrigger.MANUAL
                }
            }
            val viewModel = HelpFragment.workflowViewModel(fragment)
            viewModel.applySettings(settings)
            // Without a layout, only the view model is updated and no help content is bound.
            if (layout != null) {
                HelpFragment.bindHelpContent(fragment, layout, settings, HelpFragment.workflowSettings(fragment))
            }
        } else if (result is CaptureModeFailed) {
            // requireActivity throws if the fragment is no longer attached to an activity.
            HelpFragment.workflowViewModel(fragment).postError(fragment.requireActivity(), MiSnapWorkflowError.Camera)
        }
    }
}
