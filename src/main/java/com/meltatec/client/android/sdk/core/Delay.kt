package com.meltatec.client.android.sdk.core

/** A wait that release() cuts short, so a stopping transmitter is not held by a retry delay. */
class Delay {
    private val lock = Object()
    private var released = false

    fun wait(millis: Int) {
        synchronized(lock) {
            if (released) return
            lock.wait(millis.coerceAtLeast(1).toLong())
        }
    }

    fun release() {
        synchronized(lock) {
            released = true
            lock.notifyAll()
        }
    }

    fun reset() {
        synchronized(lock) { released = false }
    }
}
