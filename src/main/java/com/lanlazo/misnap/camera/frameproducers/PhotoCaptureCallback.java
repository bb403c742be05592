/*
 * Turns CameraX still-capture failures into the frame producer's TakePhotoError events. onError
 * picks one singleton error from the exception's error code and hands it to the owning
 * CameraFrameProducer through sendEvent, so callers only see the producer's event type and never
 * the CameraX exception.
 */
package com.lanlazo.misnap.camera.frameproducers;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

public final class PhotoCaptureCallback extends ImageCapture.OnImageCapturedCallback {

    /**
     * The producer that receives each error event. It is fixed at construction.
     */
    public final CameraFrameProducer listener;

    public PhotoCaptureCallback(CameraFrameProducer cameraFrameProducer) {
        this.listener = cameraFrameProducer;
    }

    @Override
    public final void onError(ImageCaptureException captureResult) {
        FrameProducer.Event.TakePhotoError takePhotoError;
        // Codes 2, 3 and 4 each get their own error. Every other code, including any code CameraX
        // adds later, falls through to Execution.
        switch (captureResult.getImageCaptureError()) {
            case 2:
                takePhotoError = FrameProducer.Event.TakePhotoError.PictureFailed.INSTANCE;
                break;
            case 3:
                takePhotoError = FrameProducer.Event.TakePhotoError.CameraClosed.INSTANCE;
                break;
            case 4:
                takePhotoError = FrameProducer.Event.TakePhotoError.InvalidCamera.INSTANCE;
                break;
            default:
                takePhotoError = FrameProducer.Event.TakePhotoError.Execution.INSTANCE;
        }
        this.listener.sendEvent(takePhotoError);
    }
}
