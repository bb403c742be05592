/*
 * Observes two kinds of workflow data for the face analysis screen, chosen by kind: 0 hands each
 * capture controller, which may be null, to the fragment's static handler, and any other value
 * reads frame producer events.
 */
package com.lanlazo.misnap.workflow.fragment

import androidx.lifecycle.Observer
import com.lanlazo.misnap.camera.frameproducers.FrameProducer
import com.lanlazo.misnap.controller.CaptureController
import com.lanlazo.misnap.workflow.MiSnapWorkflowError

class FaceAnalysisObserver(private val viewModel: WorkflowViewModel, private val fragment: FaceAnalysisFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                FaceAnalysisFragment.onCaptureControllerChanged(viewModel, fragment, value as CaptureController?)
            }
            else -> {
                val event = value as FrameProducer.Event?
                if (event != null) {
                    // Only camera start-up and photo failures become a Camera workflow error; null
                    // and all other events are ignored.
                    if (event is FrameProducer.Event.InitializationError || event is FrameProducer.Event.TakePhotoError) {
                        viewModel.postError(
                            fragment.requireContext(),
                            MiSnapWorkflowError.Camera
                        )
                    }
                }
            }
        }
    }
}
