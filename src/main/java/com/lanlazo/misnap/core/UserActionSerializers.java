package com.lanlazo.misnap.core;

import kotlinx.serialization.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable
public abstract class UserActionSerializers {
    public static final UserAction$Companion Companion = new UserAction$Companion(null);
    /**
     * The field is typed Object, and getLazySerializer() casts it, so it must hold a Lazy.
     */
    public static final Object lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, UserAction$SerializerProvider.INSTANCE);

    public static final Lazy getLazySerializer() {
        return (Lazy) lazySerializer;
    }

}
