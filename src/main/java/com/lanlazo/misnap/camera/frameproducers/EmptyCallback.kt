/*
 * A callback that does nothing, with one shared NO_OP instance to reuse.
 */
package com.lanlazo.misnap.camera.frameproducers

class EmptyCallback : Function0<kotlin.Unit> {
    override fun invoke() {}

    companion object {
        val NO_OP: Function0<kotlin.Unit> = EmptyCallback()
    }
}
