/*
 * Stand-in for part of the capture SDK: gives the serializer of its UserAction (a polymorphic one, the
 * prompts being subclasses), under the name the tree's UserActionSerializers takes it by.
 */
package com.lanlazo.misnap.core;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.PolymorphicSerializer;

public final class UserAction$SerializerProvider implements Function0<PolymorphicSerializer<UserAction>> {
    public static final UserAction$SerializerProvider INSTANCE = new UserAction$SerializerProvider();

    @Override
    public PolymorphicSerializer<UserAction> invoke() {
        return new PolymorphicSerializer<>(JvmClassMappingKt.getKotlinClass(UserAction.class));
    }
}
