package com.meltatec.client.android.sdk.techicalServices

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** A named thread that runs submitted tasks one at a time, in order, between start and stop. */
class SingleThreadExecutor(private val threadName: String) {
    private var executor: ExecutorService? = null

    @Synchronized
    fun start() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor { r -> Thread(r, threadName).apply { isDaemon = true } }
        }
    }

    @Synchronized
    fun submit(task: () -> Unit) {
        executor?.execute(task)
    }

    @Synchronized
    fun stop() {
        executor?.shutdown()
        executor = null
    }
}
