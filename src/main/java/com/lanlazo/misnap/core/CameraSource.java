package com.lanlazo.misnap.core;

/**
 * Camera source to use for the capture.
 */
public enum CameraSource {
    /**
     * This is ordinal 0. The face constants follow, with front before back.
     */
    DOCUMENT_BACK_CAMERA,
    /**
     * User-facing camera.
     */
    FACE_FRONT_CAMERA,
    /**
     * Rear-facing camera.
     */
    FACE_BACK_CAMERA;

    /**
     * Companion object for CameraSource.
     */
    public static final CameraSourceCompanion Companion = new CameraSourceCompanion();
}
