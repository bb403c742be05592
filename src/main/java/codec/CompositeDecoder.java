/*
 * Declares the element-level reading side of a structured decoder, with the same shape as
 * kotlinx.serialization's. A Decoder's beginStructure yields one, each element is read by its
 * descriptor and index, and endStructure closes the structure. Nested values go through a
 * KSerializer, and inline values through a returned Decoder.
 */
package codec;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.modules.SerializersModule;


public interface CompositeDecoder {

    void endStructure(SerialDescriptor descriptor);

    boolean decodeBooleanElement(SerialDescriptor serialDescriptor, int index);

    byte decodeByteElement(SerialDescriptor elementDescriptor, int index);

    char decodeCharElement(SerialDescriptor elementDescriptor, int index);

    int decodeCollectionSize(SerialDescriptor serialDescriptor);

    double decodeDoubleElement(SerialDescriptor elementDescriptor, int index);

    Decoder decodeInlineElement(SerialDescriptor elementDescriptor, int index);

    int decodeIntElement(SerialDescriptor serialDescriptor, int index);

    long decodeLongElement(SerialDescriptor serialDescriptor, int index);

    /**
     * Unlike decodeSerializableElement, this variant is for elements that may be null; both take
     * the deserializer plus a value argument.
     */
    Object decodeNullableSerializableElement(SerialDescriptor serialDescriptor, int index, KSerializer deserializer, Object value);

    Object decodeSerializableElement(SerialDescriptor serialDescriptor, int index, KSerializer deserializer, Object value);

    short decodeShortElement(SerialDescriptor elementDescriptor, int index);

    String decodeStringElement(SerialDescriptor serialDescriptor, int index);

    SerializersModule getSerializersModule();

    float decodeFloatElement(SerialDescriptor elementDescriptor, int index);
}
