/*
 * Declares reading of single values and the entry point into structures. beginStructure returns a
 * CompositeDecoder for element-wise reading, while primitive, enum, inline and serializable values
 * are read directly.
 */
package codec;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.modules.SerializersModule;

public interface Decoder {

    CompositeDecoder beginStructure(SerialDescriptor descriptor);

    boolean decodeBoolean();

    byte decodeByte();

    char decodeChar();

    int decodeEnum(SerialDescriptor descriptor);

    double decodeDouble();

    float decodeFloat();

    Decoder decodeInline(SerialDescriptor descriptor);

    int decodeInt();

    long decodeLong();

    boolean decodeNotNullMark();

    short decodeShort();

    Object decodeSerializableValue(KSerializer deserializer);

    String decodeString();

    SerializersModule getSerializersModule();
}
