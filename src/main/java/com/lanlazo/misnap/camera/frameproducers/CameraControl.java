package com.lanlazo.misnap.camera.frameproducers;

import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.lifecycle.f0_2;

import app.prefs2.MeteringPoint;
import app.prefs2.SurfaceProvider;

import kotlin.jvm.functions.Function1;

import net.sydalor.ResponseMapper;

public interface CameraControl {

    void close();

    f0_2 getCameraState();

    f0_2 getExposureState();

    f0_2 getFlashState();

    f0_2 getFocusState();

    f0_2 getTorchState();

    f0_2 getZoomState();

    void pause();

    void resume();

    void reset();

    void setCaptureCallback(MeteringPoint callback);

    void configure(SurfaceProvider surfaceProvider, boolean torchOn);

    void setFrameListener(ResponseMapper frameListener);

    /**
     * The preview target comes either from a SurfaceHolder here or a raw Surface below, and both
     * take startPaused.
     */
    void setPreviewDisplay(SurfaceHolder surfaceHolder, boolean startPaused);

    void setPreviewSurface(Surface s, boolean startPaused);

    /**
     * The torch flag is passed on each call, so it can differ from the one given to configure.
     */
    void takePicture(boolean torchOn, Function1 resultCallback);

}
