package screenshot.usecase

import app.delegate.EventSink
import app.events2.ErrorResult
import app.events2.FileIoError
import app.events2.FileNotFoundError
import app.events2.Result
import app.events2.StorageLimitError
import app.events2.SuccessResult
import screenshot.ScreenshotInfo
import viewtypes.StorageHolder

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Takes the screenshot image and returns the screenshot info for the screenshot.
 * Will save the screenshot if it doesn't exist.
 *
 * Access to screenshot files is synchronized on the storage holder.
 *
 * @param storage The existing storage of screenshots.
 */
internal class StoreScreenshotUseCase(
    private val storage: EventSink
) {

    fun execute(
        params: ScreenshotImageParams
    ): Result {
        val screenshotInfo = params.screenshotInfo
        val image = params.image

        val storageHolder = storage.storageHolder as StorageHolder
        // The file name comes from sanitizeStorageId, so if a file with that name already exists
        // it is reused and the new image is not written.
        val storedScreenshotResult = synchronized(storageHolder) {
            val storageId = StorageHolder.sanitizeStorageId(screenshotInfo.id)
            val storedFile = storageHolder.ensureDirectory().let { File(it, storageId) }
            return@synchronized if (storedFile.exists()) {
                SuccessResult(
                    ScreenshotInfo(
                        storageId,
                        storedFile.length()
                    )
                )
            } else {
                ErrorResult(FileNotFoundError(storedFile.path))
            }
        }
        return when (storedScreenshotResult) {
            is SuccessResult -> {
                storedScreenshotResult
            }
            is ErrorResult -> {
                val pendingFileSize = screenshotInfo.size
                // The limit check uses the declared screenshotInfo.size, not image.size. Equality
                // passes: 900 bytes used plus 100 pending against a 1000 maximum still writes.
                val totalFileSize = storage.usedBytes() + pendingFileSize
                // If the screenshot is new, we need to see if adding it would violate the storage limit
                if (totalFileSize > storage.maxBytes) {
                    return ErrorResult(StorageLimitError(pendingFileSize))
                }
                val storageHolder = storage.storageHolder as StorageHolder
                // The lock is not held during the limit check, so this block writes without
                // checking again whether the file exists.
                return synchronized(storageHolder) {
                    val storageId = StorageHolder.sanitizeStorageId(screenshotInfo.id)
                    // If we save the file, we always return it to be used
                    val newImageFile = storageHolder.ensureDirectory().let { File(it, storageId) }
                    return@synchronized try {
                        // FileOutputStream replaces any existing content, and use closes the
                        // stream even when write throws.
                        FileOutputStream(newImageFile).use {
                            it.write(image)
                        }
                        // This reports the length actually on disk and the sanitized id, which can
                        // differ from the declared size and the original id.
                        SuccessResult(
                            ScreenshotInfo(
                                storageId,
                                newImageFile.length()
                            )
                        )

                    } catch (ex: IOException) {
                        // A FileNotFoundException from opening the stream is an IOException, so it
                        // also ends up here.
                        ErrorResult(FileIoError(ex))
                    }
                }
            }
        }
    }
}
