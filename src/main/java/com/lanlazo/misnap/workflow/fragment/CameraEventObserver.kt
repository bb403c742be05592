/*
 * Reacts to camera events from a FrameProducer stream. On CameraInitialized it shows the torch
 * button if supported and the loading indicator, resolves the barcode trigger, writes it into the
 * shared settings and hands them to the view model, may bump one analytics counter, and sets up
 * manual capture when auto capture is off. On CameraReady it detaches itself and shows the ready
 * indicator.
 */
package com.lanlazo.misnap.workflow.fragment

import app.actions.ClickRouter
import androidx.lifecycle.Observer
import com.lanlazo.misnap.camera.frameproducers.FrameProducer
import com.lanlazo.misnap.controller.FaceAnalysisController
import com.lanlazo.misnap.core.LoggerFactory
import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.core.MiSnapSettings.Analysis.Barcode

/**
 * Observes the CameraView events
 */
class CameraEventObserver(
    val fragment: BarcodeAnalysisFragment,
    val settings: MiSnapSettings,
    val viewModel: WorkflowViewModel
) : Observer<FrameProducer.Event?> {
    /**
     * Null events and event types other than the two handled here are ignored.
     */
    override fun onChanged(it: FrameProducer.Event?) {
        if (it != null) {
            if (it is FrameProducer.Event.CameraInitialized) {
                // We can determine if torch is supported based on the value in cameraInfo
                val cameraInfo = it.cameraInfo

                if (cameraInfo.isTorchSupported) {
                    fragment.binding.torchButton.visibility = android.view.View.VISIBLE
                }
                fragment.binding.loadingIndicator.visibility = android.view.View.VISIBLE

                val isAutoFocusSupported = cameraInfo.isAutoFocusSupported

                // AUTO only if autofocus is supported and the trigger is not already MANUAL:
                // autofocus true with AUTO stays AUTO, autofocus false gives MANUAL, and MANUAL
                // never turns into AUTO.
                settings.analysis.barcode.trigger =
                    if (isAutoFocusSupported && settings.analysis.barcode.trigger != Barcode.Trigger.MANUAL) {
                        Barcode.Trigger.AUTO
                    } else {
                        Barcode.Trigger.MANUAL
                    }
                // Called after the assignment so the view model receives the resolved trigger.
                viewModel.applySettings(settings)

                if ((LoggerFactory.activeClassName == CameraEventObserver::class.java.getName())
                    || (LoggerFactory.activeClassName == WorkflowViewModel::class.java.getName())
                ) {
                    // The fragment's hasCountedAnalysis flag limits this to one increment, and
                    // counting only happens when the logger's active class name is this observer
                    // or the view model.
                    if (!fragment.hasCountedAnalysis) {
                        if (settings.analysis.barcode.trigger == Barcode.Trigger.AUTO) {
                            fragment.analyticsCounters.current().autoCount++
                        } else {
                            fragment.analyticsCounters.current().manualCount++
                        }
                        fragment.hasCountedAnalysis = true
                    }
                }

                if (!FaceAnalysisController.isAutoCapture(
                        settings.analysis,
                        settings.useCase
                    )
                ) {
                    fragment.binding.manualCaptureButton.apply {
                        visibility = android.view.View.VISIBLE
                        setOnClickListener(
                            ClickRouter(
                                this@CameraEventObserver.fragment,
                                1,
                                this
                            )
                        )
                    }
                }
            } else if (it is FrameProducer.Event.CameraReady) {
                // Detaching here means no later event reaches this observer.
                fragment.binding.cameraView.cameraEvents.removeObserver(this)
                fragment.binding.readyIndicator.visibility = android.view.View.VISIBLE
            }
        }
    }
}
