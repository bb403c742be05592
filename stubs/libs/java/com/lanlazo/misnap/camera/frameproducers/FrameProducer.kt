// Stand-in for the capture SDK's FrameProducer (a capture session's source of camera frames): the events its producers send.
package com.lanlazo.misnap.camera.frameproducers

interface FrameProducer {
    sealed class Event {
        /** The camera is open, with what it supports. */
        class CameraInitialized(val cameraInfo: app.camera4.CameraInfo) : Event()

        /** The camera's preview is running. */
        object CameraReady : Event()

        sealed class InitializationError : Event() {
            object CameraInitialization : InitializationError()
            object CameraNotAvailable : InitializationError()
            object InsufficientCamera : InitializationError()
        }

        sealed class TakePhotoError : Event() {
            object PictureFailed : TakePhotoError()
            object CameraClosed : TakePhotoError()
            object InvalidCamera : TakePhotoError()
            object Execution : TakePhotoError()
        }

        sealed class VideoRecordingError : Event() {
            object InvalidCamera : VideoRecordingError()
            object InsufficientStorage : VideoRecordingError()
            object InvalidVideoData : VideoRecordingError()
            object Execution : VideoRecordingError()
        }
    }
}
