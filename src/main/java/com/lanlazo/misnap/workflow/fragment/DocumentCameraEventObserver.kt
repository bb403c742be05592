/*
 * Reacts to camera events for document analysis. On initialization it settles the capture mode,
 * applies the settings, records a one-time count, swaps the feedback observer, may schedule a
 * timeout and shows the guide. On readiness it unregisters itself and shows the controls. It
 * writes observers and flags back onto the fragment and reads the fragment's binding for every
 * view change.
 */
package com.lanlazo.misnap.workflow.fragment

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Observer
import com.lanlazo.misnap.camera.frameproducers.FrameProducer
import com.lanlazo.misnap.controller.FaceAnalysisController
import com.lanlazo.misnap.core.CaptureMode
import com.lanlazo.misnap.core.LoggerFactory
import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.document.DocumentAnalysisSettings
import kotlinx.serialization.json.Json
import util.FragmentHelper

class DocumentCameraEventObserver(
    private val miSnapSettings: MiSnapSettings,
    private val fragment: DocumentAnalysisFragment,
    private val viewModel: WorkflowViewModel,
    private val bitmapKey: String?
) : Observer<FrameProducer.Event?> {
    override fun onChanged(event: FrameProducer.Event?) {
        if (event != null) {
            if (event is FrameProducer.Event.CameraInitialized) {
                val cameraInfo = event.cameraInfo
                if (cameraInfo.showExtraHint) {
                    fragment.binding.hintView.visibility = View.VISIBLE
                }
                fragment.binding.overlayView.visibility = View.VISIBLE
                val analysisSettings = miSnapSettings.analysis
                // Auto capture is kept only when the camera supports it and the mode was not
                // already MANUAL. For example, a supporting camera with mode MANUAL stays MANUAL,
                // and a non-supporting camera forces MANUAL. The result is written into the shared
                // settings before they are applied.
                analysisSettings.document.captureMode =
                    if (cameraInfo.autoCaptureSupported && analysisSettings.document.captureMode != CaptureMode.MANUAL) {
                        CaptureMode.AUTO
                    } else {
                        CaptureMode.MANUAL
                    }
                viewModel.applySettings(miSnapSettings)
                // Counting happens only when the logger tag equals one of these two class names,
                // and countRecorded limits it to one increment per fragment even if the camera
                // initializes again.
                if (LoggerFactory.tag == DocumentCameraEventObserver::class.java.name
                    || LoggerFactory.tag == WorkflowViewModel::class.java.name
                ) {
                    if (!fragment.countRecorded) {
                        val counter = fragment.counters.current()
                        if (analysisSettings.document.captureMode == CaptureMode.AUTO) {
                            counter.autoCount++
                        } else {
                            counter.manualCount++
                        }
                        fragment.countRecorded = true
                    }
                }
                // The previous feedback observer is removed first so a repeated initialization
                // does not leave two observers on the same feedback stream. A new one is attached
                // only when face analysis or enhanced manual applies.
                val previousObserver = fragment.feedbackObserver
                if (previousObserver != null) {
                    fragment.binding.cameraView.feedbackResult.removeObserver(
                        previousObserver
                    )
                }
                if (FaceAnalysisController.requiresFaceAnalysis(
                        analysisSettings,
                        miSnapSettings.useCase
                    ) ||
                    DocumentAnalysisSettings.shouldEnableEnhancedManual(analysisSettings.document)
                ) {
                    val feedbackObserver = DocumentAnalysisObserver(viewModel, fragment, 2)
                    fragment.binding.cameraView.feedbackResult.observe(
                        fragment.viewLifecycleOwner,
                        feedbackObserver
                    )
                    fragment.feedbackObserver = feedbackObserver
                }
                // The timeout is scheduled only in face-analysis cases and only when its runnable
                // is not already pending, so repeated initialization does not queue it twice.
                if (!fragment.adapterWrapper
                        .isPending(fragment.timeoutRunnable) &&
                    FaceAnalysisController.requiresFaceAnalysis(
                        analysisSettings,
                        miSnapSettings.useCase
                    )
                ) {
                    var timeoutDuration: Int

                    // Retrieve timeout duration from Workflow
                    val json = getString(miSnapSettings, bitmapKey)
                    val timeoutSettings =
                        json?.let { Json.decodeFromString(TimeoutSettings.serializer(), it) }
                    // A workflow timeoutMs takes priority, then the fragment's timeoutDuration
                    // argument. Without either, 120000 is used when accessibility touch
                    // exploration is on and 20000 otherwise.
                    timeoutDuration = if (timeoutSettings?.timeoutMs != null) {
                        timeoutSettings.timeoutMs.toInt()
                    } else {
                        // Retrieve timeout duration from arguments
                        FragmentHelper.getNumber(
                            "timeoutDuration", fragment.arguments
                        )?.toInt() ?: run {
                            val accessibilityManager =
                                fragment.requireActivity().getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
                            if (accessibilityManager != null && accessibilityManager.isEnabled && accessibilityManager.isTouchExplorationEnabled) {
                                120000
                            } else {
                                DocumentAnalysisFragment.buildViewConfig(miSnapSettings)
                                20000
                            }
                        }
                    }
                    // A zero or negative duration, for example from the workflow JSON, leaves no
                    // timeout scheduled.
                    if (timeoutDuration > 0) {
                        fragment.adapterWrapper
                            .postDelayed(fragment.timeoutRunnable, timeoutDuration)
                    }
                }
                fragment.updateViews(miSnapSettings)
                fragment.binding.guideView.show()
            } else if (event is FrameProducer.Event.CameraReady) {
                // Because this observer is removed at CameraReady, later camera events are not
                // handled here.
                fragment.binding.cameraView.cameraEvents.removeObserver(this)
                fragment.binding.controlsView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returns null when no key was given; otherwise it returns whatever the workflow stores under
     * that key.
     */
    private fun getString(miSnapSettings: MiSnapSettings, bitmapKey: String?): String? =
        bitmapKey?.let { miSnapSettings.workflow.read(it) }
}
