/*
 * Defines a protobuf-lite message type. Its single default instance is built and registered with
 * GeneratedMessageLite when the class loads, and newBuilder passes a builder made from that
 * instance to ProtoBuilders.accept.
 */
package com.lanlazo.misnap.controller.analysis;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import unnamed.ProtoBuilders;

public final class StateProtoMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final StateProtoMessage defaultInstance;

    static {
        StateProtoMessage stateProtoMessage = new StateProtoMessage();
        defaultInstance = stateProtoMessage;
        GeneratedMessageLite.registerDefaultInstance(StateProtoMessage.class, stateProtoMessage);
    }

    public static void newBuilder() {
        ProtoBuilders.accept(defaultInstance.createBuilder());
    }

}
