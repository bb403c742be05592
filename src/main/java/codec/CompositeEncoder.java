/*
 * Declares the element-level writing side that pairs with CompositeDecoder. An Encoder's
 * beginStructure or beginCollection returns one, each element is written with its descriptor and
 * index, and endStructure closes it.
 */
package codec;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;


public interface CompositeEncoder {
    void encodeBooleanElement(SerialDescriptor serialDescriptor, int index, boolean value);

    void encodeByteElement(SerialDescriptor elementDescriptor, int index, byte value);

    void encodeCharElement(SerialDescriptor elementDescriptor, int index, char value);

    void encodeDoubleElement(SerialDescriptor elementDescriptor, int index, double value);

    Encoder encodeInlineElement(SerialDescriptor descriptor, int index);

    /**
     * Takes index and value before the descriptor, unlike every other element writer here, so
     * callers must pass arguments in this order.
     */
    void encodeIntElement(int index, int value, SerialDescriptor serialDescriptor);

    void encodeLongElement(SerialDescriptor serialDescriptor, int index, long value);

    void encodeNullableSerializableElement(SerialDescriptor serialDescriptor, int index, KSerializer serializer, Object value);

    void encodeSerializableElement(SerialDescriptor serialDescriptor, int index, KSerializer serializer, Object value);

    void encodeShortElement(SerialDescriptor elementDescriptor, int index, short value);

    void encodeStringElement(SerialDescriptor serialDescriptor, int index, String value);

    void encodeFloatElement(SerialDescriptor elementDescriptor, int index, float value);

    /**
     * Takes only the descriptor and answers per structure whether elements should still be written
     * when they hold their default.
     */
    boolean shouldEncodeElementDefault(SerialDescriptor serialDescriptor);

    void endStructure(SerialDescriptor serialDescriptor);
}
