package com.lanlazo.misnap.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;


@Serializable(with = MrzSerializer.class)
public abstract class Mrz {
    public static final Companion Companion = new Companion();
    /**
     * The field is typed Object, so serializer() must cast it to Lazy. Any other object would
     * throw ClassCastException.
     */
    public static final Object lazySerializer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, MrzSerializerProvider.INSTANCE);

    public static final class Companion {
        public final KSerializer serializer() {
            return (KSerializer) ((kotlin.Lazy) lazySerializer).getValue();
        }
    }
}
