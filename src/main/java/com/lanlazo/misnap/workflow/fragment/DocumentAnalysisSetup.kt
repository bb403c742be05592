/*
 * Sets up a DocumentAnalysisFragment's views. If the camera license passes LicenseChecker, the
 * recording icon gets a drawable and an animation and is then started. Whatever the license
 * result, a document-kind FlashObserver then watches the camera view's torch events, and the
 * camera view observes the preview view's torch events. The drawable id is the first non-null of
 * the decoded settings' quality, the "recordingIconDrawableId" argument number and the fragment
 * defaults' quality; the animation id is found the same way from sharpness.
 */
package com.lanlazo.misnap.workflow.fragment

import android.view.animation.AnimationUtils
import com.lanlazo.misnap.core.MiSnapSettings
import app.prefs2.AnalyticsSender
import kotlinx.serialization.json.Json
import licensing.LicenseChecker

class DocumentAnalysisSetup(
    private val settings: MiSnapSettings,
    private val fragment: DocumentAnalysisFragment,
    private val viewModel: MiSnapWorkflowViewModel,
    private val key: String?,
) : () -> Unit {
    override fun invoke() {
        if (LicenseChecker.isValid(settings.camera.license)) {
            with(fragment.binding().recordingIcon) {
                // A null key, or no entry under it, yields null settings, so the fallbacks apply;
                // malformed JSON makes decodeFromString throw.
                val workflowSettings = key?.let { settings.workflow[it] }?.let {
                    Json.decodeFromString(DocumentWorkflowSettings.serializer(), it)
                }
                (workflowSettings?.quality
                    ?: AnalyticsSender.getNumber("recordingIconDrawableId", fragment.arguments)
                    ?: DocumentAnalysisFragment
                        .defaults(settings).quality)?.also { drawableId ->
                    setDrawableId(drawableId.toInt())
                }
                (workflowSettings?.sharpness
                    ?: AnalyticsSender.getNumber("recordingIconAnimationId", fragment.arguments)
                    ?: DocumentAnalysisFragment
                        .defaults(settings).sharpness)?.also { animationId ->
                    val id = animationId.toInt()
                    val context = fragment.requireContext()
                    // An id of 0 sets a null animation rather than loading a resource.
                    setAnimation(
                        if (id != 0) {
                            AnimationUtils.loadAnimation(
                                context,
                                id,
                            )
                        } else {
                            null
                        },
                    )
                }
                start()
            }
        }

        // Kind 1 selects the DocumentAnalysisFragment branch of FlashObserver.
        FlashObserver(fragment, settings, viewModel, 1).also { observer ->
            fragment.binding().cameraView.torchEvents.observe(
                fragment.viewLifecycleOwner,
                observer,
            )
            fragment.flashObserver = observer
        }

        with(fragment.binding().cameraView) {
            observe(
                fragment.viewLifecycleOwner,
                fragment.binding().previewView.torchEvents,
            )
        }
    }
}
