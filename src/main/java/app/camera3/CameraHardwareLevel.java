package app.camera3;

/**
 * A camera's supported hardware level, in the order of CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL's values
 * (0 LIMITED to 4 EXTERNAL); UNDEFINED stands for any other value.
 */
public enum CameraHardwareLevel {
    LIMITED,
    FULL,
    LEGACY,
    LEVEL_3,
    EXTERNAL,
    UNDEFINED
}
