/*
 * Declares native entry points for SpikeNormalizer on a single instance with a private
 * constructor. new_SpikeNormalizer returns a long handle, the isSpike and resetCount calls take
 * such a handle plus the Java object, and delete_SpikeNormalizer takes the handle alone.
 */
package com.lanlazo.misnap.document.internal;

final class SpikeNormalizerSwigModuleJNI {
    public static final SpikeNormalizerSwigModuleJNI INSTANCE = new SpikeNormalizerSwigModuleJNI();

    public final native boolean SpikeNormalizer_isSpike(long j, SpikeNormalizer spikeNormalizer, int i);

    public final native void SpikeNormalizer_resetCount(long j, SpikeNormalizer spikeNormalizer);

    public final native void delete_SpikeNormalizer(long j);

    private SpikeNormalizerSwigModuleJNI() {
    }

    public final native long new_SpikeNormalizer(int i, int i2);

}
