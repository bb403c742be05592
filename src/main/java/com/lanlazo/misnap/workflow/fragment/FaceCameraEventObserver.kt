/*
 * Reacts to face camera events. On CameraInitialized it shows the controls, settles the face
 * trigger from camera capability, pushes the settings to the view model and counts the attempt
 * once. It also sets up the analysis timeout and countdown and replaces the feedback observer. On
 * CameraReady it unregisters itself and shows the guide overlay. The state it shares lives on the
 * fragment.
 */
package com.lanlazo.misnap.workflow.fragment

import android.view.View
import androidx.lifecycle.Observer
import com.lanlazo.misnap.camera.frameproducers.FrameProducer
import com.lanlazo.misnap.controller.FaceAnalysisController
import com.lanlazo.misnap.core.CameraInfo
import com.lanlazo.misnap.core.LoggerFactory
import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.face.FaceAnalysisSettings
import com.lanlazo.misnap.workflow.view.CountdownTimerView

class FaceCameraEventObserver(
    private val settings: MiSnapSettings,
    private val fragment: FaceAnalysisFragment,
    private val cameraHelper: MiSnapWorkflowViewModel,
    private val storageKey: String?,
) : Observer<FrameProducer.Event?> {

    override fun onChanged(event: FrameProducer.Event?) = handleCameraEvent(event)

    fun handleCameraEvent(event: FrameProducer.Event?) {
        if (event == null) return

        if (event is FrameProducer.Event.CameraInitialized) {
            val capabilities: CameraInfo = event.cameraInfo

            if (capabilities.hasTorch()) {
                fragment.binding.torchButton.visibility = View.VISIBLE
            }
            fragment.binding.controlsView.visibility = View.VISIBLE

            val analysis = settings.analysis

            // Auto triggers are kept only if the camera can auto-capture and the trigger isn't
            // MANUAL, and a null trigger gets the FaceAnalysisSettings default, written back into
            // the settings. In every other case MANUAL is forced.
            if (capabilities.isAutoCapable()
                && analysis.face.trigger != MiSnapSettings.Analysis.Face.Trigger.MANUAL) {

                var trigger = analysis.face.trigger

                if (trigger == null) {
                    trigger = FaceAnalysisSettings.default(
                        MiSnapSettings.Analysis.Face.Trigger
                    )
                    analysis.face.trigger = trigger
                }
            } else {
                analysis.face.trigger = MiSnapSettings.Analysis.Face.Trigger.MANUAL
            }

            // Comes after the trigger is settled, so the view model receives its final value.
            cameraHelper.applySettings(settings)

            // Counts this attempt by trigger type unless it was already recorded
            if ( (LoggerFactory.callerName() == FaceCameraEventObserver::class.java.name
                            || LoggerFactory.callerName() == MiSnapWorkflowViewModel::class.java.name)
                    && !fragment.attemptRecorded) {

                if (analysis.face.trigger == MiSnapSettings.Analysis.Face.Trigger.AUTO
                    || analysis.face.trigger == MiSnapSettings.Analysis.Face.Trigger.AUTO_SMILE) {

                    fragment.session.attempts.autoTries++
                } else {
                    fragment.session.attempts.manualTries++
                }

                fragment.recordAttempt()
            }

            // Drops the observer from an earlier initialization, so a repeat initialization
            // doesn't leave two registered.
            fragment.feedbackObserver?.let { feedbackObserver ->
                fragment.binding.cameraView.feedbackResult.removeObserver(feedbackObserver)
            }
            fragment.binding.feedbackView.clear()

            if (FaceAnalysisController.shouldRunFace(analysis, settings.useCase)) {
                // A timeout is stored only if none exists yet under timeoutKey and the value is
                // positive, so zero or less sets none.
                if (!fragment.timeouts.contains(fragment.timeoutKey)) {
                    val timeout = fragment.analysisTimeout(settings, storageKey).toInt()

                    if (timeout > 0) {
                        fragment.timeouts.store(
                            fragment.timeoutKey,
                            timeout,
                        )
                    }
                }
            } else {
                // When face analysis isn't needed for these settings and use case, no timeout is
                // set and the fragment is told the analysis was skipped.
                fragment.onAnalysisSkipped()
            }

            val countdownView: CountdownTimerView = fragment.binding.countdownTimer
            // A null duration leaves the countdown's current duration unchanged.
            fragment.countdownDuration(settings, storageKey)?.toInt()?.let { timeout ->
                countdownView.setDuration(timeout)
            }

            val feedbackObserver = FaceAnalysisFragment.createFeedbackObserver(
                settings,
                fragment,
                cameraHelper,
                storageKey
            )
            fragment.binding.cameraView.feedbackResult.observe(
                fragment.viewLifecycleOwner,
                feedbackObserver
            )
            // Kept so the next CameraInitialized can remove it.
            fragment.feedbackObserver = feedbackObserver
        } else if (event is FrameProducer.Event.CameraReady) {
            // Unregistering means CameraReady is handled once, and later events no longer reach
            // this observer.
            fragment.binding.cameraView.cameraEvents.removeObserver(this)

            fragment.binding.guideView.visibility = View.VISIBLE
        }
    }
}
