/*
 * Sets up the barcode fragment's recording icon and torch wiring, so it must run only after the
 * fragment's view and binding exist. When video recording is enabled, it resolves the icon
 * drawable and animation from layered settings, applies them, and starts the icon animating.
 * Whether or not recording is on, it then registers a torch listener on the torch view's events,
 * tied to the view lifecycle. Finally, it links the torch view's state to the camera view's torch
 * events.
 */
package com.lanlazo.misnap.workflow.fragment

import android.content.Context
import android.view.animation.AnimationUtils
import com.lanlazo.misnap.core.MiSnapSettings
import kotlin.jvm.functions.Function0
import kotlinx.serialization.json.Json
import recording.VideoRecordingUtil
import util.BundleUtil

class RecordingIconSetup(
    private val settings: MiSnapSettings,
    private val fragment: BarcodeAnalysisFragment,
    private val viewModel: MiSnapWorkflowViewModel,
    private val key: String?
) : Function0<Unit> {
    override fun invoke() {
        if (VideoRecordingUtil.shouldRecordVideo(settings.camera.videoRecording)) {
            // If the workflow JSON under the key is malformed, decoding throws here instead of
            // falling back to the arguments.
            with(fragment.binding.recordingIconView) {
                // Workflow settings win over fragment arguments, which win over the defaults
                val iconDrawableId = key?.let { settings.workflow.get(it) }
                    ?.let { Json.decodeFromString(BarcodeWorkflowSettings.serializer(), it) }
                    ?.recordingIconDrawableId
                    ?: BundleUtil.getIntOrNull("recordingIconDrawableId", fragment.arguments)
                    ?: BarcodeAnalysisFragment.getDefaultWorkflowSettings(settings).recordingIconDrawableId
                // A null drawable id leaves the view's current drawable unchanged.
                if (iconDrawableId != null) {
                    drawableId = iconDrawableId
                }

                // The workflow JSON is decoded a second time here, with the same fallback chain as
                // the drawable.
                val iconAnimationId = key?.let { settings.workflow.get(it) }
                    ?.let { Json.decodeFromString(BarcodeWorkflowSettings.serializer(), it) }
                    ?.recordingIconAnimationId
                    ?: BundleUtil.getIntOrNull("recordingIconAnimationId", fragment.arguments)
                    ?: BarcodeAnalysisFragment.getDefaultWorkflowSettings(settings).recordingIconAnimationId
                if (iconAnimationId != null) {
                    val fragmentContext: Context = fragment.requireContext()
                    // An animation id of 0 clears any animation, while a null id leaves the
                    // current one in place.
                    animation = if (iconAnimationId != 0) {
                        AnimationUtils.loadAnimation(fragmentContext, iconAnimationId)
                    } else {
                        null
                    }
                }

                startAnimating()
            }
        }

        // Listen for torch events from the torch view
        fragment.torchObserver = TorchListener(fragment, settings, viewModel, 0).also { torchListener ->
            fragment.binding.torchView.getTorchEvents().observe(fragment.viewLifecycleOwner, torchListener)
        }

        fragment.binding.torchView.observeTorchState(fragment.viewLifecycleOwner, fragment.binding.misnapView.getTorchEvents())
    }
}
