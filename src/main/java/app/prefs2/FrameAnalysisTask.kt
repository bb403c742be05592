/*
 * Runs one analysis pass for a camera frame. It wraps the image in a settable proxy, together with
 * info taken from the incoming proxy, a rotation and the sensor matrix, and then passes it to the
 * producer held by the result holder. While the analyzer is attached, the completer is set to null
 * after the pass. Once the analyzer is detached, the completer gets an exception instead, so a
 * waiter is released either way.
 */
package app.prefs2

import android.graphics.Matrix
import android.graphics.Rect
import android.os.Looper
import androidx.camera.core.ImageProxy
import app.analysis.ProducerAnalyzer
import app.counters.ResultHolder
import app.errors.AnalysisCanceledException
import app.futures.CompleterHolder
import com.lanlazo.misnap.camera.frameproducers.FrameProducer
import com.lanlazo.misnap.camera.frameproducers.q_2
import java.security.MessageDigest

class FrameAnalysisTask(
    val analyzer: FrameAnalyzer,
    val imageProxy: ImageProxy,
    val sensorMatrix: Matrix,
    val image: ImageProxy,
    val cropRect: Rect,
    val resultHolder: ResultHolder,
    val completer: CompleterHolder
) : Runnable {
    override fun run() {
        if (analyzer.isAttached) {
            // The rotation is written as 0 when the analyzer has rotation enabled. Otherwise the
            // relative rotation is passed through, so a relative rotation of 90 stays 90.
            val imageInfo = FrameImageInfo(
                imageProxy.imageInfo.a(),
                imageProxy.imageInfo.c(),
                if (analyzer.isRotationEnabled) 0 else analyzer.relativeRotation,
                sensorMatrix
            )
            val outputProxy = SettableFrameProxy(image, null, imageInfo)
            if (!cropRect.isEmpty) {
                outputProxy.setCropRect(cropRect)
            }
            // The cast requires the result holder's analyzer to be a ProducerAnalyzer whose
            // producer is a q_2. Any other type throws here, before the completer is settled.
            val producer = (resultHolder.analyzer as ProducerAnalyzer).producer as q_2
            // A frame reaches the producer only when the proxy still holds an image and both of
            // the producer's state checks allow it. Otherwise the proxy is closed at once.
            if (outputProxy.delegate.image != null && !producer.l && producer.M.d() != true) {
                if (producer.o) {
                    val frame = producer.b.a(outputProxy)
                    val frameCount = producer.j
                    // Hashing starts only once j has reached 3. Each frame before that raises j by
                    // one and is delivered without a hash check.
                    if (frameCount >= 3) {
                        // Once enough frames have passed, count hashes of a 256-byte slice of each frame
                        // and report when any hash has been seen three times
                        try {
                            val bytes = ByteArray(256)
                            val imageBytes = frame.imageBytes
                            val offset = producer.k
                            kotlin.collections.k_2.J(
                                kotlin.collections.k_2.L(offset, 256 + offset, imageBytes),
                                0,
                                bytes,
                                0,
                                256
                            )
                            val hashedBytes = MessageDigest.getInstance("SHA-256").digest(bytes)
                            val hash = kotlin.collections.k_2.R(
                                hashedBytes,
                                com.lanlazo.misnap.camera.frameproducers.g.e
                            )
                            // counts maps each hash to how often it has been seen. A new hash is
                            // stored as 1, while a hash already at 2 is replaced by 3, and because
                            // that put returns the old 2 the branch is skipped.
                            val counts = producer.i
                            val count = counts[hash]
                            if (count == null || counts.put(hash, count + 1) == null) {
                                counts[hash] = 1
                            }
                            // The check scans every entry in the map, so a hash that has reached
                            // three keeps triggering the report on each later hashed frame for as
                            // long as the map keeps that entry.
                            if (counts.any { it.value >= 3 }) {
                                com.lanlazo.misnap.core.internal.a_2.a(true, "1")
                            }
                        } catch (e: Throwable) {
                            // Any failure while copying, hashing or counting is caught, so the
                            // frame is still delivered below.
                            Result.failure<Unit>(e)
                        }
                    } else {
                        producer.j = frameCount + 1
                    }
                    val liveData = producer.K
                    // The delivery method depends on the calling thread: k is used on the main
                    // looper and l on any other thread.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        liveData.k(frame)
                    } else {
                        liveData.l(frame)
                    }
                } else {
                    // When o is false, no frame is built from the proxy, so the producer is sent
                    // an InvalidImageFormat initialization error and the proxy is closed.
                    producer.u(FrameProducer.Event.InitializationError.InvalidImageFormat)
                    outputProxy.close()
                }
            } else {
                outputProxy.close()
            }
            completer.set(null)
        } else {
            completer.setException(AnalysisCanceledException("ImageAnalysis is detached"))
        }
    }

}
