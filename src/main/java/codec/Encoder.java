/*
 * Declares writing of single values and the entry points into structures and collections, each of
 * which returns a CompositeEncoder for element-wise writing.
 */
package codec;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.modules.SerializersModule;

public interface Encoder {
    /**
     * The element count is given up front, before any element is written.
     */
    CompositeEncoder beginCollection(SerialDescriptor serialDescriptor, int collectionSize);

    CompositeEncoder beginStructure(SerialDescriptor serialDescriptor);

    void encodeBoolean(boolean value);

    void encodeByte(byte value);

    void encodeChar(char value);

    void encodeDouble(double value);

    void encodeEnum(SerialDescriptor enumDescriptor, int index);

    Encoder encodeInline(SerialDescriptor inlineDescriptor);

    void encodeInt(int value);

    void encodeLong(long value);

    /**
     * Writes an explicit null in place of a value for nullable data.
     */
    void encodeNull();

    void encodeSerializableValue(KSerializer serializer, Object value);

    void encodeShort(short value);

    void encodeString(String value);

    void encodeFloat(float value);

    SerializersModule getSerializersModule();
}
