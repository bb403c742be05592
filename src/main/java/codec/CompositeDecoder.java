package codec;

import kotlinx.serialization.KSerializer;

import descriptors.SerialDescriptor;

import modules.SerializersModule;

import serialization.ElementDescriptor;

/**
 * Reads the elements of one structure by index. It is obtained from Decoder.beginStructure, and
 * endStructure must be called once after the last element is read.
 */
public interface CompositeDecoder {

    void endStructure(SerialDescriptor descriptor);

    boolean decodeBooleanElement(SerialDescriptor serialDescriptor, int index);

    byte decodeByteElement(ElementDescriptor elementDescriptor, int index);

    char decodeCharElement(ElementDescriptor elementDescriptor, int index);

    int decodeCollectionSize(SerialDescriptor serialDescriptor);

    double decodeDoubleElement(ElementDescriptor elementDescriptor, int index);

    Decoder decodeInlineElement(ElementDescriptor elementDescriptor, int index);

    int decodeIntElement(SerialDescriptor serialDescriptor, int index);

    long decodeLongElement(SerialDescriptor serialDescriptor, int index);

    /**
     * Unlike decodeSerializableElement, this may return null for the element. The value argument
     * is passed along with the deserializer for the same index.
     */
    Object decodeNullableSerializableElement(SerialDescriptor serialDescriptor, int index, KSerializer deserializer, Object value);

    Object decodeSerializableElement(SerialDescriptor serialDescriptor, int index, KSerializer deserializer, Object value);

    short decodeShortElement(ElementDescriptor elementDescriptor, int index);

    String decodeStringElement(SerialDescriptor serialDescriptor, int index);

    SerializersModule getSerializersModule();

    float decodeFloatElement(ElementDescriptor elementDescriptor, int index);
}
