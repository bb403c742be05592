/*
 * Three focus constants: one-shot auto focus, and continuous focus for video or for pictures.
 */
package app.camera3;

public enum FocusMode {
    AUTO_FOCUS,
    CONTINUOUS_VIDEO_FOCUS,
    CONTINUOUS_PICTURE_FOCUS;
}
