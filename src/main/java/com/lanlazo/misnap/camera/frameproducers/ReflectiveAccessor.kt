/*
 * Gives get and set access to a CameraFrameProducer's camera state. Index 0 reads cameraState, any
 * other index returns the owner's simple class name, and setValue passes an Int? to updateState.
 */
package com.lanlazo.misnap.camera.frameproducers

class ReflectiveAccessor(val fieldIndex: Int, private val owner: Any) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (fieldIndex) {
            0 -> (owner as CameraFrameProducer).cameraState
            else -> owner.javaClass.simpleName
        }
    }

    fun setValue(value: Any?) {
        (owner as CameraFrameProducer).updateState(value as Int?)
    }
}
