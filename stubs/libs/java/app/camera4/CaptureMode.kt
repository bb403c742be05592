/*
 * Stand-in for part of the capture SDK (a vendor's, not served): what the camera check reports
 * for a camera profile (the SDK's camera support result). CameraState carries what the camera
 * supports; the failures are the tree's CaptureModeBase / CaptureModeSpec.
 */
package app.camera4

abstract class CaptureMode

/** [autoCapture]: the camera focuses by itself, so frames can be captured automatically. */
class CameraInfo(val autoCapture: Boolean)

class CameraState(val cameraInfo: CameraInfo) : CaptureMode()
