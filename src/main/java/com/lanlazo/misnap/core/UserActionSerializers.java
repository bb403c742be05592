package com.lanlazo.misnap.core;

import kotlinx.serialization.Serializable;

import lazycore.LazyMode;
import lazycore.LazyValue;
import lazyinit.Lazies;

@Serializable
public abstract class UserActionSerializers {
    public static final UserAction$Companion Companion = new UserAction$Companion(null);
    /**
     * The field is typed Object, and getLazySerializer() casts it, so it must hold a LazyValue.
     */
    public static final Object lazySerializer = Lazies.create(LazyMode.PUBLICATION, UserAction$SerializerProvider.INSTANCE);

    public static final LazyValue getLazySerializer() {
        return (LazyValue) lazySerializer;
    }

}
