/*
 * Marks the injection frame producer as initialized whenever it is called.
 */
package com.lanlazo.misnap.camera.frameproducers

class PreviewEnabler(private val producer: InjectionFrameProducer) : Function0<kotlin.Unit> {
    override fun invoke() {
        producer.initialized = true
    }
}
