/*
 * Handles CameraX video recording events for a CameraFrameProducer. A start event is only logged,
 * other events besides finalize are ignored, and a finalize event is handled by its error code.
 * Source inactive, no valid data and any unlisted error post a matching error and stop there. No
 * error goes straight on, while insufficient storage or a reached file size limit posts
 * InsufficientStorage and still goes on. The recording is then read from .temp.mp4 in the external
 * cache directory and delivered through videoLiveData, and any failure delivers an empty array and
 * posts InvalidVideoData.
 */
package com.lanlazo.misnap.camera.frameproducers

import android.content.Context
import android.os.Looper
import androidx.camera.video.VideoRecordEvent
import java.io.File

class VideoRecordingEventHandler(private val producer: CameraFrameProducer) : Function1<VideoRecordEvent, kotlin.Unit> {
    override fun invoke(event: VideoRecordEvent) {
        when (event) {
            is VideoRecordEvent.Start -> {
                    producer.logger.log("CWVRS")
            }
            is VideoRecordEvent.Finalize -> {
                        // Only a clean or storage-limited recording goes on to read the video file
                        when (event.error) {
                            // With no error, control falls through to reading the file.
                            VideoRecordEvent.Finalize.ERROR_NONE -> {
                            }
                            VideoRecordEvent.Finalize.ERROR_SOURCE_INACTIVE -> {
                                producer.postError(
                                    FrameProducer.Event.VideoRecordingError.InvalidCamera
                                )
                                return
                            }
                            // These post an error but do not return, so whatever file was written
                            // is still read and delivered.
                            VideoRecordEvent.Finalize.ERROR_INSUFFICIENT_STORAGE,
                            VideoRecordEvent.Finalize.ERROR_FILE_SIZE_LIMIT_REACHED -> {
                                producer.postError(
                                    FrameProducer.Event.VideoRecordingError.InsufficientStorage
                                )
                            }
                            VideoRecordEvent.Finalize.ERROR_NO_VALID_DATA -> {
                                producer.postError(
                                    FrameProducer.Event.VideoRecordingError.InvalidVideoData
                                )
                                return
                            }
                            else -> {
                                producer.postError(
                                    FrameProducer.Event.VideoRecordingError.Execution
                                )
                                return
                            }
                        }
                    try {
                        // A null context throws here and is handled by the catch below, which
                        // delivers an empty array.
                        val context: Context = producer.contextRef.get()!!
                        val file: File = File(context.externalCacheDir, ".temp.mp4")
                        // Loads the whole recording into memory at once.
                        val byteArray: ByteArray = file.readBytes()
                        // LiveData.setValue may only be called on the main thread, so other
                        // threads use postValue, which delivers the value later on the main
                        // thread.
                        if (Looper.getMainLooper().isCurrentThread) {
                            producer.videoLiveData.value = byteArray
                        } else {
                            producer.videoLiveData.postValue(byteArray)
                        }
                        producer.logger.log("SCWVR")
                    } catch (_: Exception) {
                        // Observers still receive a value, an empty array, before the
                        // InvalidVideoData error is posted.
                        if (Looper.getMainLooper().isCurrentThread) {
                            producer.videoLiveData.value = ByteArray(0)
                        } else {
                            producer.videoLiveData.postValue(ByteArray(0))
                        }
                        producer.logger.log("CWVRF")
                        producer.postError(FrameProducer.Event.VideoRecordingError.InvalidVideoData)
                    }
                }
        }
    }
}
