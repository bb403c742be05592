/*
 * Waits for a future to finish, logs the outcome through the frame producer's UxpLogger, then
 * reports it to an optional callback. Success logs SCWTE with isSetWhiteBalance2 as text; any
 * throwable from get, such as cancellation or a failed task, counts as failure and logs ECWTE
 * instead.
 */
package com.lanlazo.misnap.camera.frameproducers

import com.google.common.util.concurrent.ListenableFuture
import com.lanlazo.misnap.core.UxpLogger

internal class ProducerRunnable(runnable: CameraFrameProducer, isSetWhiteBalance2: Boolean, isSetWhiteBalance: ((Boolean) -> Unit)?, futureTask: ListenableFuture<*>) : Runnable {

    private val runnable: CameraFrameProducer
    private val isSetWhiteBalance2: Boolean
    private val futureTask: ListenableFuture<*>
    private val isSetWhiteBalance: ((Boolean) -> Unit)?

    init {
        this.runnable = runnable
        this.isSetWhiteBalance2 = isSetWhiteBalance2
        this.isSetWhiteBalance = isSetWhiteBalance
        this.futureTask = futureTask
    }

    @Override
    override fun run() {
        val result: Result<*> = runCatching {
            // get blocks the thread running this runnable until the future completes.
            futureTask.get()
        }
        val isSetWhiteBalance: Boolean = result.isSuccess
        val uxpLogger: UxpLogger = runnable.uxpLogger
        if (isSetWhiteBalance) {
            uxpLogger.log("SCWTE", isSetWhiteBalance2.toString())
        } else {
            uxpLogger.log("ECWTE")
        }
        val runnable: ((Boolean) -> Unit)? = this.isSetWhiteBalance
        // The callback receives true on success and false on failure; when it is null, nothing is
        // called.
        if (runnable != null) {
            runnable.invoke(isSetWhiteBalance)
        }
    }
}
