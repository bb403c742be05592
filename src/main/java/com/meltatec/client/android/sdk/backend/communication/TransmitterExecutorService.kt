/*
 * Wraps an ExecutorService so that after abortAfter(n) only n more tasks run; the countdown is
 * checked when each task starts, not when it is submitted.
 */
package com.meltatec.client.android.sdk.backend.communication

import java.util.concurrent.ExecutorService

class TransmitterExecutorService(private val executorService: ExecutorService, val threadName: String) {

    @Volatile
    private var abortionCountDown: Int? = null

    /**
     * The executor service will not perform its tasks after given number of runs.
     */
    fun abortAfter(count:Int) {
        this.abortionCountDown = count
    }

    fun isAborted():Boolean {
        return abortionCountDown != null
    }

    fun submit(runnable: Runnable) {
        executorService.submit(Runnable {
            val abortionCounter = abortionCountDown

            // Null means no limit; with abortAfter(2), the next two tasks run, and the third finds
            // 0 and is skipped.
            if (abortionCounter != null) {
                if (abortionCounter > 0) {
                    abortionCountDown = abortionCounter - 1
                } else {
                    return@Runnable
                }
            }

            runnable.run()
        })
    }
}
