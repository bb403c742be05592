/*
 * Serializable, cloneable class with no instance fields; clone() returns the copy made by
 * Object.clone, and the class declares a companion instance.
 */
package com.lanlazo.misnap.core;

@kotlinx.serialization.Serializable
public final class SerializableSettings implements Cloneable {
    public static final MiSnapSettings$Analysis$Barcode$Type$Companion Companion = new MiSnapSettings$Analysis$Barcode$Type$Companion();

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
