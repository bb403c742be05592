/*
 * Defines a protobuf-lite message type. Its single default instance is created and registered with
 * GeneratedMessageLite when the class loads, and newBuilder passes a builder made from that
 * instance to ProtoBuilders.accept.
 */
package com.lanlazo.misnap.controller.analysis;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import unnamed.ProtoBuilders;

public final class FaceProtoMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final FaceProtoMessage defaultInstance;

    static {
        FaceProtoMessage faceProtoMessage = new FaceProtoMessage();
        defaultInstance = faceProtoMessage;
        GeneratedMessageLite.registerDefaultInstance(FaceProtoMessage.class, faceProtoMessage);
    }

    public static void newBuilder() {
        ProtoBuilders.accept(defaultInstance.createBuilder());
    }

}
