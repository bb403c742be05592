/*
 * Builds one single-threaded executor per message type, with a named thread and a drop-oldest
 * queue of 1000 tasks, wrapped together with that thread name.
 */
package com.meltatec.client.android.sdk.backend.communication

import com.meltatec.client.android.sdk.backend.events.MessageType
import com.meltatec.client.android.sdk.common.logging.Log
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal class TransmitterExecutorFactory(private val log: Log = Log.logger) {

    fun create(messageType: MessageType): TransmitterExecutorService {
        // For MessageType.Log this yields BC_LOGTransmitterThread, the name given to every thread
        // this factory creates for that type.
        val threadName = (when (messageType) {
            MessageType.Wup -> "BC_WUP"
            MessageType.Log -> "BC_LOG"
        }) + "Transmitter" + "Thread"

        val threadFactory = ThreadFactory { runnable ->
            val thread = Thread(runnable)
            thread.setName(threadName)

            thread
        }

        val blockingQueue = when (messageType) {
            MessageType.Wup -> WupTransmissionQueue(log, 1000)
            MessageType.Log -> LogTransmissionQueue(1000)
        }

        // One core and one maximum thread keep sends strictly sequential; the zero keep-alive has
        // no effect because the core thread does not time out.
        return TransmitterExecutorService(
            ThreadPoolExecutor(
                1,
                1,
                0,
                TimeUnit.MILLISECONDS,
                blockingQueue,
                threadFactory
            ), threadName)
    }
}
