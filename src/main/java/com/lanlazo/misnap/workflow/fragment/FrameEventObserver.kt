/*
 * One observer class serves three roles, chosen by the action code, and casts source and target to
 * the types each role expects. Code 0 forwards controller results to the barcode fragment. Code 1
 * turns camera initialization or photo errors into a camera workflow error. Any other code reports
 * camera support once through a listener and then closes the camera control.
 */
package com.lanlazo.misnap.workflow.fragment

import androidx.lifecycle.Observer
import app.camera4.CameraState
import app.camera4.CaptureModeSpec as CameraSupportFailure
import com.lanlazo.misnap.camera.frameproducers.CameraControl
import com.lanlazo.misnap.camera.frameproducers.FrameProducer
import com.lanlazo.misnap.controller.CaptureController as ControllerResult
import com.lanlazo.misnap.workflow.MiSnapWorkflowError

class FrameEventObserver(
    private val source: Any,
    private val action: Int,
    private val target: Any
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (action) {
            // These casts throw if the source, target or value does not match the type this action
            // expects.
            0 -> {
                BarcodeAnalysisFragment.onControllerResult(
                    source as WorkflowViewModel,
                    target as BarcodeAnalysisFragment,
                    value as ControllerResult
                )
            }

            1 -> {
                val event = value as FrameProducer.Event?
                val viewModel = source as WorkflowViewModel
                val fragment = target as BarcodeAnalysisFragment
                if (event != null && (event is FrameProducer.Event.InitializationError
                            || event is FrameProducer.Event.TakePhotoError)
                ) {
                    viewModel.postError(fragment.requireContext(), MiSnapWorkflowError.Camera)
                }
            }

            else -> {
                val nextEvent = value as FrameProducer.Event?
                @Suppress("UNCHECKED_CAST")
                val cameraSupportResultListener = source as (Any) -> kotlin.Unit
                val cameraControl = target as CameraControl
                // An initialized camera yields a CameraState holding its camera info. An
                // InsufficientCamera error maps to SECONDARY and CameraNotAvailable to DEFAULT.
                // Any other event, including null, maps to TERTIARY.
                if (nextEvent is FrameProducer.Event.CameraInitialized) {
                    cameraSupportResultListener(CameraState(nextEvent.cameraInfo))
                } else {
                    cameraSupportResultListener(
                        if (nextEvent is FrameProducer.Event.InitializationError.InsufficientCamera) CameraSupportFailure.SECONDARY
                        else if (nextEvent is FrameProducer.Event.InitializationError.CameraNotAvailable) CameraSupportFailure.DEFAULT
                        else CameraSupportFailure.TERTIARY
                    )
                }
                // The control is closed after the single report, whatever the outcome.
                cameraControl.close()
            }
        }
    }
}
