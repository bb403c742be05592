/*
 * Passes LiveData updates into a MiSnapView in one of two roles picked by kind. Kind 0
 * re-publishes each frame-producer event on the view's frameProducerEvents, choosing between two
 * posting calls by whether LiveDataThreads reports the main thread. Any other kind stores each
 * non-null frame as the view's current frame. When a controller is present, it also cancels the
 * controller's active frame job and launches a FrameProcessingAction for the new frame.
 */
package com.lanlazo.misnap.workflow.view

import androidx.lifecycle.Observer
import com.lanlazo.misnap.camera.frameproducers.FrameProducer
import com.lanlazo.misnap.controller.FrameProcessingAction
import com.lanlazo.misnap.core.Frame
import coroutines.CoroutineLauncher
import unnamed.LiveDataThreads

class MiSnapViewFrameObserver(private val miSnapView: MiSnapView, private val kind: Int) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                val event = data as FrameProducer.Event
                val liveData = miSnapView.frameProducerEvents
                if (LiveDataThreads.isMainThread(liveData, "mutableLiveData")) {
                    liveData.k(event)
                }
                else {
                    liveData.l(event)
                }
            }
            else -> {
                val frame = data as Frame?
                if (frame != null) {
                    miSnapView.currentFrame = frame
                    try {
                        val controller = miSnapView.controller
                        if (controller != null) {
                            val processingFlag = miSnapView.frameProcessingFlag
                            // Cancels the previous frame job before a new one is launched.
                            val job = controller.frameJob
                            if (job != null && job.isActive()) {
                                job.cancel(null)
                            }
                            // Clearing the field first means that if the launch throws, no
                            // cancelled job stays stored.
                            controller.frameJob = null
                            controller.frameJob = CoroutineLauncher.launch(CoroutineLauncher.defaultScope(), null, null, FrameProcessingAction(controller, frame, processingFlag, null), 3)
                        }
                    }
                    catch (e: Exception) {
                        // Any exception from the controller access or the launch closes the frame
                        // instead of propagating.
                        frame.close()
                    }
                }
            }
        }
    }

}
