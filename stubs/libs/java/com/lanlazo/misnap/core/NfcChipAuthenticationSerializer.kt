/*
 * Stand-in for part of the capture SDK (a vendor's, not served): the serializer and companion of the
 * tree's NfcChipAuthentication (an NFC read's chip-authentication flags), under the names it uses.
 */
package com.lanlazo.misnap.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** Reads and writes {"enabled": boolean, "performed": boolean}, both required. */
object `MibiData$NfcChipAuthentication$$serializer` : KSerializer<NfcChipAuthentication> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("NfcChipAuthentication") {
        element<Boolean>("enabled")
        element<Boolean>("performed")
    }

    override fun serialize(encoder: Encoder, value: NfcChipAuthentication) = encoder.encodeStructure(descriptor) {
        encodeBooleanElement(descriptor, 0, value.enabled)
        encodeBooleanElement(descriptor, 1, value.performed)
    }

    override fun deserialize(decoder: Decoder): NfcChipAuthentication = decoder.decodeStructure(descriptor) {
        var seen = 0
        var enabled = false
        var performed = false
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> { enabled = decodeBooleanElement(descriptor, 0); seen = seen or 1 }
                1 -> { performed = decodeBooleanElement(descriptor, 1); seen = seen or 2 }
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        NfcChipAuthentication(seen, enabled, performed)
    }
}

class `MibiData$NfcChipAuthentication$Companion` {
    fun serializer(): KSerializer<NfcChipAuthentication> = `MibiData$NfcChipAuthentication$$serializer`
}
