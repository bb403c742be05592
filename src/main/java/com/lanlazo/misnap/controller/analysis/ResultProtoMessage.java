/*
 * Defines a protobuf-lite message type. Its single default instance is built and registered with
 * GeneratedMessageLite in the static block, and newBuilder passes a builder made from that
 * instance to ProtoBuilders.accept.
 */
package com.lanlazo.misnap.controller.analysis;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import unnamed.ProtoBuilders;

public final class ResultProtoMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ResultProtoMessage defaultInstance;

    static {
        ResultProtoMessage resultProtoMessage = new ResultProtoMessage();
        defaultInstance = resultProtoMessage;
        GeneratedMessageLite.registerDefaultInstance(ResultProtoMessage.class, resultProtoMessage);
    }

    public static void newBuilder() {
        ProtoBuilders.accept(defaultInstance.createBuilder());
    }

}
