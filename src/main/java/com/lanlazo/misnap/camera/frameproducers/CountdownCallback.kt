/*
 * Counts completions and runs the initializer when the count reaches the number of camera ids, for
 * example on the third call with three ids.
 */
package com.lanlazo.misnap.camera.frameproducers

import java.util.concurrent.atomic.AtomicInteger

class CountdownCallback(private val counter: AtomicInteger, private val cameraIds: Array<String>, private val onAllDone: CameraInitializer) : Function0<Unit> {
    override fun invoke() {
        if (counter.incrementAndGet() == cameraIds.size) {
            onAllDone()
        }
    }
}
