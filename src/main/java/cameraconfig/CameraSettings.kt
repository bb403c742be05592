package cameraconfig

/**
 * Settings of one camera, by its id.
 */
class CameraSettings(@JvmField val cameraId: String, @JvmField val flags: Byte)
