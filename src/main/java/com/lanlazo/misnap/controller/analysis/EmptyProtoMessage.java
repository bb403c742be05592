/*
 * Defines a protobuf-lite message with no declared fields. The static block builds the single
 * default instance and registers it with GeneratedMessageLite. newBuilder creates a builder from
 * that instance and hands it to ProtoBuilders.accept.
 */
package com.lanlazo.misnap.controller.analysis;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import unnamed.ProtoBuilders;

public final class EmptyProtoMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final EmptyProtoMessage defaultInstance;

    static {
        EmptyProtoMessage emptyProtoMessage = new EmptyProtoMessage();
        defaultInstance = emptyProtoMessage;
        // Registering in the static initializer lets the lite runtime find the default instance by
        // class as soon as the class loads.
        GeneratedMessageLite.registerDefaultInstance(EmptyProtoMessage.class, emptyProtoMessage);
    }

    public EmptyProtoMessage() {
        ByteString emptyBytes = ByteString.EMPTY;
        GeneratedMessageLite.emptyProtobufList();
    }

    /**
     * Returns nothing; the builder goes only to ProtoBuilders.accept.
     */
    public static void newBuilder() {
        ProtoBuilders.accept(defaultInstance.createBuilder());
    }
}
