package com.lanlazo.misnap.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import lazycore.LazyMode;
import lazycore.LazyValue;
import lazyinit.Lazies;

@Serializable
public abstract class Mrz {
    public static final Companion Companion = new Companion();
    /**
     * The field is typed Object, so serializer() must cast it to LazyValue. Any other object would
     * throw ClassCastException.
     */
    public static final Object lazySerializer = Lazies.create(LazyMode.PUBLICATION, MrzSerializerProvider.INSTANCE);

    public static final class Companion {
        public final KSerializer serializer() {
            return (KSerializer) ((LazyValue) lazySerializer).getValue();
        }
    }
}
