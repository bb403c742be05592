/*
 * Stand-in for part of the capture SDK (a vendor's, not served): the serializers that the
 * kotlinx-serialization compiler plugin generated for the SDK's settings classes. The tree keeps
 * those classes in Java form, where the plugin writes nothing, so each gets this serializer over
 * its public fields (every one optional, as in the classes' own constructors).
 */
package com.lanlazo.misnap.core

import java.lang.reflect.Modifier
import java.lang.reflect.Type
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.serializer

@Suppress("UNCHECKED_CAST")
open class FieldSerializer<T : Any>(private val type: Class<T>) : KSerializer<T> {
    private val fields = type.declaredFields.filter { !Modifier.isStatic(it.modifiers) }
        .onEach { it.isAccessible = true }
    private val serializers by lazy { fields.map { fieldSerializer(it.genericType).nullable as KSerializer<Any?> } }

    // The Java classes name their serializer object in @Serializable(with = ...), which the
    // runtime lookup doesn't read.
    private fun fieldSerializer(type: Type): KSerializer<Any> =
        (type as? Class<*>)?.getAnnotation(Serializable::class.java)?.with?.java
            ?.takeIf { it != KSerializer::class.java }?.getField("INSTANCE")?.get(null) as KSerializer<Any>?
            ?: serializer(type)

    override val descriptor: SerialDescriptor by lazy {
        buildClassSerialDescriptor(type.name) {
            fields.forEachIndexed { i, field -> element(field.name, serializers[i].descriptor, isOptional = true) }
        }
    }

    /** What the Java classes' Companion.serializer() calls. */
    fun serializer(): KSerializer<T> = this

    override fun serialize(encoder: Encoder, value: T) = encoder.encodeStructure(descriptor) {
        fields.forEachIndexed { i, field ->
            field.get(value)?.let { encodeSerializableElement(descriptor, i, serializers[i], it) }
        }
    }

    override fun deserialize(decoder: Decoder): T {
        val value = type.getDeclaredConstructor().newInstance()
        decoder.decodeStructure(descriptor) {
            while (true) {
                val i = decodeElementIndex(descriptor)
                if (i == CompositeDecoder.DECODE_DONE) break
                fields[i].set(value, decodeSerializableElement(descriptor, i, serializers[i]))
            }
        }
        return value
    }
}

object DocumentAnalysisSettingsSerializer : FieldSerializer<DocumentSettings>(DocumentSettings::class.java)
object DocumentAdvancedSettingsSerializer : FieldSerializer<DocumentAdvancedSettings>(DocumentAdvancedSettings::class.java)
object DocumentCheckSettingsSerializer : FieldSerializer<DocumentCheckSettings>(DocumentCheckSettings::class.java)
object NfcAdvancedSettingsSerializer : FieldSerializer<NfcAdvancedSettings>(NfcAdvancedSettings::class.java)
object VoiceSettingsSerializer : FieldSerializer<VoiceSettings>(VoiceSettings::class.java)
object VoiceAdvancedSettingsSerializer : FieldSerializer<VoiceAdvancedSettings>(VoiceAdvancedSettings::class.java)

/**
 * A sealed base's serializer, made when first used: the Java bases create theirs while they
 * load, before their subclasses can be loaded.
 */
open class LazySerializer<T : Any>(create: () -> KSerializer<T>) : KSerializer<T> {
    private val delegate by lazy(create)
    override val descriptor: SerialDescriptor get() = delegate.descriptor
    override fun serialize(encoder: Encoder, value: T) = delegate.serialize(encoder, value)
    override fun deserialize(decoder: Decoder): T = delegate.deserialize(decoder)
    fun serializer(): KSerializer<T> = this
}
