/*
 * Compresses a bitmap to WEBP at quality 10 on the injected IO dispatcher, so the caller suspends
 * instead of blocking while the encoding runs.
 */
package com.dynatrace.android.norlavo.core.utils

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.Serializable
import kotlinx.coroutines.withContext

internal class BitmapCompressor(private val dispatchersWrapper: DispatchersWrapper): Serializable {

    suspend fun compressBitmap(bitmap: Bitmap): ByteArray {
        return withContext(dispatchersWrapper.ioDispatcher) {
            val byteArrayOutputStream = ByteArrayOutputStream()
            // Quality 10 on the 0–100 scale favours small output over image detail.
            bitmap.compress(Bitmap.CompressFormat.WEBP, 10, byteArrayOutputStream)
            byteArrayOutputStream.toByteArray()
        }
    }
}
