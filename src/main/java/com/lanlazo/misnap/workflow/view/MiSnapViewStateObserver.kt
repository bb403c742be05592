/*
 * Reacts to MiSnapView analysis and capture updates, with kind choosing the role. Kind 0 takes
 * each FrameAnalysisResult and, in order, schedules or cancels the delayed hold-still hint,
 * redraws the bounding and glare box outlines on the camera overlay, optionally publishes the
 * result after releasing the current frame, and optionally debounces too-bright and too-dark
 * reports. Any other kind takes a CaptureState, cancels the hold-still hint and publishes only the
 * first capture, after one extra capture for some face sessions. Outline drawing reads
 * currentFrame, so it must run before the publish step closes and clears it.
 */
package com.lanlazo.misnap.workflow.view

import android.graphics.Paint
import androidx.lifecycle.Observer
import com.lanlazo.misnap.controller.CaptureState
import com.lanlazo.misnap.controller.FaceAnalysisController
import com.lanlazo.misnap.controller.FrameAnalysisResult
import com.lanlazo.misnap.core.CameraSource
import com.lanlazo.misnap.core.Level
import com.lanlazo.misnap.core.LoggerFactory
import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.core.UserAction
import app.remote.DeviceOrientation
import unnamed.LiveDataThreads

class MiSnapViewStateObserver(private val miSnapView: MiSnapView, private val settings: MiSnapSettings, private val kind: Int) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                val result = data as FrameAnalysisResult

                // The hint is scheduled only if not already pending, so the 4000 ms delay runs
                // from the first frame in a streak asking to hold still rather than restarting
                // each frame; any frame without that action, or a hint level not above LOW,
                // cancels it.
                if (result.userActions.contains(UserAction.Document.HOLD_STILL) && miSnapView.hintLevel.isGreaterThan(Level.LOW)) {
                    if (!miSnapView.hintHandler.isScheduled(miSnapView.holdStillRunnable)) {
                        miSnapView.hintHandler.schedule(miSnapView.holdStillRunnable, 4000)
                    }
                }
                else {
                    miSnapView.hintHandler.cancel(miSnapView.holdStillRunnable)
                }

                settings.camera.source?.let { source ->
                    miSnapView.currentFrame?.let { frame ->
                        val context = miSnapView.context
                        val rotation = DeviceOrientation.getOrientation(context)
                        val originalSize = frame.imageSize
                        // The mirroring extent is the frame height when the orientation is 1 and
                        // the width otherwise; a 1920x1080 frame gives 1080 at orientation 1 and
                        // 1920 otherwise.
                        val bounds = if (rotation == 1) originalSize.height else originalSize.width
                        val isFrontFacingCamera = source == CameraSource.FACE_FRONT_CAMERA
                        // Array keys compare by identity, so the bounding and glare boxes stay
                        // separate entries even with equal points.
                        val outlines = mutableMapOf<Array<IntArray>, Int>()
                        if (miSnapView.showBoundingBox) {
                            // On the front camera, the box is passed through mirrorHorizontally
                            // with that extent; a null result skips the outline.
                            result.boundingBox.takeIf { box -> box.isNotEmpty() }?.let { box ->
                                (if (isFrontFacingCamera) MiSnapView.mirrorHorizontally(miSnapView, box, bounds) else box)?.let { points ->
                                    outlines.put(points, miSnapView.boundingBoxColor)
                                }
                            }
                        }
                        if (miSnapView.showGlareBox) {
                            result.glareBox.takeIf { box -> box.isNotEmpty() }?.let { box ->
                                (if (isFrontFacingCamera) MiSnapView.mirrorHorizontally(miSnapView, box, bounds) else box)?.let { points ->
                                    outlines.put(points, miSnapView.glareBoxColor)
                                }
                            }
                        }
                        if (outlines.isNotEmpty()) {
                            miSnapView.cameraView.overlayView.apply {
                                setWillNotDraw(false)
                                // Each color becomes a 5-pixel stroke Paint, so boxes are drawn as
                                // outlines, not filled.
                                this.outlines = outlines.mapValues { (_, color) ->
                                    Paint().apply {
                                        this.color = color
                                        style = Paint.Style.STROKE
                                        strokeWidth = 5F
                                    }
                                }
                                postInvalidate()
                            }
                        }
                        else if (miSnapView.showBoundingBox || miSnapView.showGlareBox) {
                            miSnapView.cameraView.overlayView.apply {
                                setWillNotDraw(true)
                                this.outlines = null
                                postInvalidate()
                            }
                        }
                    }
                }

                // The frame is closed and dropped here, after the outline step has used its size.
                if (miSnapView.publishAnalysisResults) {
                    miSnapView.currentFrame?.close()
                    miSnapView.currentFrame = null
                    val liveData = miSnapView.frameAnalysisResults
                    if (LiveDataThreads.isMainThread(liveData, "mutableLiveData")) {
                        liveData.k(result)
                    }
                    else {
                        liveData.l(result)
                    }
                }

                if (miSnapView.trackLighting) {
                    // A lighting change is reported only after three consecutive frames with the same condition.
                    val tracker = miSnapView.lightingTracker
                    val userActions = result.userActions
                    val tooBright = UserAction.Document.TOO_BRIGHT
                    // The one LiveData carries both reports: false for too bright, true for too
                    // dark.
                    val liveData = tracker.tooDark
                    // Example: TOO_BRIGHT on three frames in a row counts 1 and 2, returning each
                    // time, then on the third posts false and resets; a frame with neither action
                    // resets the count, and TOO_BRIGHT wins if both are present.
                    if (userActions.contains(tooBright)) {
                        if (tooBright != tracker.lastAction) {
                            tracker.count = 0
                            tracker.lastAction = tooBright
                        }
                        if (++tracker.count < 3) {
                            return
                        }
                        if (!LiveDataThreads.isMainThread(liveData, "mutableLiveData")) {
                            liveData.l(false)
                        }
                        else {
                            liveData.k(false)
                        }
                    }
                    else {
                        val tooDark = UserAction.Document.TOO_DARK
                        if (userActions.contains(tooDark)) {
                            if (tooDark != tracker.lastAction) {
                                tracker.count = 0
                                tracker.lastAction = tooDark
                            }
                            if (++tracker.count < 3) {
                                return
                            }
                            if (!LiveDataThreads.isMainThread(liveData, "mutableLiveData")) {
                                liveData.l(true)
                            }
                            else {
                                liveData.k(true)
                            }
                        }
                    }
                    // Reached after a report or on a frame with neither condition, so each report
                    // needs a fresh streak of three.
                    tracker.count = 0
                    tracker.lastAction = null
                }
            }
            else -> {
                val result = data as CaptureState
                miSnapView.hintHandler.cancel(miSnapView.holdStillRunnable)

                // captureFinished lets only the first capture through; later capture states just
                // release the current frame.
                if (!miSnapView.captureFinished) {
                    // For face sessions that support an extra capture, the first capture state
                    // triggers another camera capture, records a session event and returns without
                    // publishing; the capture state that follows is then published.
                    if (miSnapView.isFaceSession(settings) && FaceAnalysisController.supportsExtraCapture(settings.analysis, settings.product)) {
                        if (miSnapView.extraCaptureStarted) {
                            miSnapView.currentFrame?.close()
                        }
                        else {
                            miSnapView.extraCaptureStarted = true
                            miSnapView.cameraView.triggerCapture(null)
                            miSnapView.sessionEvents.record("MVFFF")
                            miSnapView.currentFrame?.close()
                            miSnapView.currentFrame = null
                            return
                        }
                    }
                    else {
                        miSnapView.currentFrame?.close()
                    }

                    miSnapView.currentFrame = null

                    LoggerFactory.record(miSnapView::class.java.name)

                    val liveData = miSnapView.captureResults
                    if (LiveDataThreads.isMainThread(liveData, "mutableLiveData")) {
                        liveData.k(result)
                    }
                    else {
                        liveData.l(result)
                    }
                    // Set after posting, so any later capture state takes the else branch.
                    miSnapView.captureFinished = true
                }
                else {
                    miSnapView.currentFrame?.close()
                    miSnapView.currentFrame = null
                }
            }
        }
    }

}
