/*
 * Declares the operations a camera backend offers to its callers. Callers pause, resume, reset and
 * close the camera, and attach a preview target and a frame listener. They read camera, exposure,
 * flash, focus, torch and zoom state as MutableLiveData they can observe, and request a still
 * picture whose result comes back through a callback.
 */
package com.lanlazo.misnap.camera.frameproducers;

import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.lifecycle.MutableLiveData;

import androidx.camera.core.MeteringPoint;
import androidx.camera.core.Preview.SurfaceProvider;

import kotlin.jvm.functions.Function1;

import net.sydalor.ResponseMapper;

public interface CameraControl {

    void close();

    MutableLiveData getCameraState();

    MutableLiveData getExposureState();

    MutableLiveData getFlashState();

    MutableLiveData getFocusState();

    MutableLiveData getTorchState();

    MutableLiveData getZoomState();

    void pause();

    void resume();

    void reset();

    void setCaptureCallback(MeteringPoint callback);

    void configure(SurfaceProvider surfaceProvider, boolean torchOn);

    void setFrameListener(ResponseMapper frameListener);

    /**
     * A preview can be given either as a SurfaceHolder or as a bare Surface. Both forms take the
     * same startPaused flag.
     */
    void setPreviewDisplay(SurfaceHolder surfaceHolder, boolean startPaused);

    void setPreviewSurface(Surface s, boolean startPaused);

    void takePicture(boolean torchOn, Function1 resultCallback);

}
