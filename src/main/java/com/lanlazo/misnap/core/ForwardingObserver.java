/*
 * Serves as one LiveData Observer for three jobs, chosen by kind at construction and checked on
 * every onChanged call. The roles of target and source depend on kind: a ResultHandler and a
 * LiveData, a MiSnapView and a CaptureManager, or a CameraView and a CameraControl. If the types
 * do not fit the kind, the first delivered value fails with ClassCastException.
 */
package com.lanlazo.misnap.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lanlazo.misnap.camera.frameproducers.CameraControl;
import com.lanlazo.misnap.camera.view.CameraView;
import com.lanlazo.misnap.controller.CaptureManager;
import com.lanlazo.misnap.controller.FrameAnalysisTask;
import com.lanlazo.misnap.workflow.fragment.ResultHandler;
import com.lanlazo.misnap.workflow.view.MiSnapView;

import coroutines.CoroutineJob;
import coroutines.CoroutineLauncher;
import unnamed.ErrorLogger;

/**
 * Observer whose behaviour is selected by {@code kind}: 0 forwards once to a handler,
 * 1 sends a preview frame to analysis, otherwise publishes a captured image.
 */
public final class ForwardingObserver implements Observer {
    public final int kind;
    public final Object target;
    public final Object source;

    public ForwardingObserver(Object target, int kind, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public final void onChanged(Object data) {
        switch (kind) {
            case 0:
                ((ResultHandler) target).handle(data);
                ((LiveData)this.source).i(this);
                break;
            case 1:
                final Frame nextFrame = (Frame)data;
                // A null frame is ignored, so preview observation and any running analysis job
                // stay as they are.
                if (nextFrame != null) {
                    MiSnapView miSnapView = (MiSnapView) target;
                    miSnapView.cameraView.getPreviewFrames().i(miSnapView.frameObserver);
                    try {
                        CaptureManager mCaptureManager = (CaptureManager) source;
                        CoroutineJob job = mCaptureManager.analysisJob;
                        // An earlier analysis job that is still active is cancelled before the new
                        // launch, so a newer frame supersedes an unfinished analysis.
                        if (job != null && job.isActive()) {
                            job.cancel(null);
                        }
                        mCaptureManager.analysisJob = null;
                        // The returned job is stored in the CaptureManager, so the next frame
                        // delivered here can cancel it.
                        mCaptureManager.analysisJob = CoroutineLauncher.launch(CoroutineLauncher.defaultScope(), null, null, new FrameAnalysisTask(mCaptureManager, nextFrame, true, null), 3);
                    } catch (Throwable t) {
                        // The frame is closed here only if cancel or launch throws; otherwise the
                        // launched analysis job works on it.
                        nextFrame.close();
                        throw t;
                    }
                }
                break;
            default:
                byte[] jpegImage = (byte[])data;
                if (jpegImage != null) {
                    MutableLiveData liveData = ((CameraView) target).imageData;
                    // An empty array is published as null, so imageData never receives a
                    // zero-length image. A null value skips this block entirely.
                    if (jpegImage.length == 0) {
                        jpegImage = null;
                    }
                    // Uses k when ErrorLogger.isMainThread reports the main thread and l
                    // otherwise.
                    if (ErrorLogger.isMainThread(liveData, "mutableLiveData")) {
                        liveData.k(jpegImage);
                    } else {
                        liveData.l(jpegImage);
                    }
                    ((CameraControl)this.source).getFocusState().i(this);
                    break;
                }
        }
    }
}
