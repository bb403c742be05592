/*
 * A callable that, when video recording is enabled, sets up and starts the recording icon, then
 * links the torch button with the camera view. A FaceFragmentObserver built with code 2 watches
 * the button's torch events and is kept on the fragment. The button in turn observes the camera
 * view's torch events.
 */
package com.lanlazo.misnap.workflow.fragment

import android.view.animation.AnimationUtils
import checks.FeatureCheck
import com.lanlazo.misnap.core.MiSnapSettings
import app.prefs2.AnalyticsSender
import kotlinx.serialization.json.Json

class FaceTorchStartAction(
    private val settings: MiSnapSettings,
    private val fragment: FaceAnalysisFragment,
    private val helper: MiSnapWorkflowViewModel,
    private val storageKey: String?,
) : () -> Unit {

    override operator fun invoke() {

        if (FeatureCheck.isEnabled(settings.camera.recordVideo)) {
            with(fragment.binding.recordingIcon) {
                // Stored workflow settings win over fragment arguments, which win over the defaults
                val drawableId: Number? = storageKey?.let { settings.workflow.get(it) }
                    ?.let { Json.decodeFromString(FaceWorkflowSettings.serializer(), it) }
                    ?.recordingIconDrawableId
                    ?: AnalyticsSender.getNumber("recordingIconDrawableId", fragment.arguments)
                    ?: FaceAnalysisFragment.defaultWorkflowSettings(settings).recordingIconDrawableId
                // If no level yields an id, the icon's drawable is left as it is.
                if (drawableId != null) {
                    setDrawableId(drawableId.toInt())
                }
                // Resolved with the same precedence as the drawable id, decoding the stored JSON a
                // second time.
                val animationId: Number? = storageKey?.let { settings.workflow.get(it) }
                    ?.let { Json.decodeFromString(FaceWorkflowSettings.serializer(), it) }
                    ?.recordingIconAnimationId
                    ?: AnalyticsSender.getNumber("recordingIconAnimationId", fragment.arguments)
                    ?: FaceAnalysisFragment.defaultWorkflowSettings(settings).recordingIconAnimationId
                if (animationId != null) {
                    val animationResourceId = animationId.toInt()
                    val context = fragment.requireContext()
                    // An id of 0 means no animation, so null is passed instead of loading a
                    // resource.
                    setAnimation(
                        if (animationResourceId != 0) AnimationUtils.loadAnimation(context, animationResourceId) else null
                    )
                }
                // Started even when neither id was resolved.
                start()
            }
        }
        FaceFragmentObserver(
            fragment,
            settings,
            helper,
            2,
        ).also { torchObserver ->
            fragment.binding.torchButton.torchEvents.observe(fragment.viewLifecycleOwner, torchObserver)

            fragment.torchObserver = torchObserver
        }
        fragment.binding.torchButton.observe(fragment.viewLifecycleOwner, fragment.binding.cameraView.torchEvents)
    }
}
