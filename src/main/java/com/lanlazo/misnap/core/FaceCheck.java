package com.lanlazo.misnap.core;

/**
 * FaceStateMap reads these ordinals at class load, so reordering the constants keeps its mapping
 * intact.
 */
public enum FaceCheck {
    /**
     * Indicates that a face was found
     */
    FACE_PRESENT,

    /**
     * Indicates that a single face was found
     */
    SINGLE_FACE,

    /**
     * The angle of the face is correct
     */
    GOOD_ANGLE,

    /**
     * The face is close enough to the camera
     */
    FACE_CLOSE_ENOUGH,

    /**
     * The face is within the frame of the camera
     */
    FACE_WITHIN_BOUNDS,

    /**
     * Indicates that the user's eyes are open
     */
    EYES_OPEN,
}
