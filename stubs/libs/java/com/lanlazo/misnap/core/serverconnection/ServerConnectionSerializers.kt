/*
 * Stand-in for part of the capture SDK (a vendor's, not served): the serializers and companions its
 * server-connection request models carry, under the names the tree's app.verification copies of those
 * models use.
 */
package com.lanlazo.misnap.core.serverconnection

import app.verification.FaceConfiguration
import app.verification.EvidenceSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** Reads and writes a face comparison's configuration: {"liveness": boolean}, the field required. */
object `FaceComparisonV3Request$FaceComparisonV3RequestModel$FaceConfiguration$$serializer` : KSerializer<FaceConfiguration> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("FaceConfiguration") {
        element<Boolean>("liveness")
    }

    override fun serialize(encoder: Encoder, value: FaceConfiguration) =
        encoder.encodeStructure(descriptor) { encodeBooleanElement(descriptor, 0, value.liveness) }

    override fun deserialize(decoder: Decoder): FaceConfiguration = decoder.decodeStructure(descriptor) {
        var seen = 0
        var liveness = false
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> { liveness = decodeBooleanElement(descriptor, 0); seen = seen or 1 }
                else -> throw kotlinx.serialization.SerializationException("Unexpected index $index")
            }
        }
        FaceConfiguration(seen, liveness)
    }
}

class `FaceComparisonV3Request$FaceComparisonV3RequestModel$FaceConfiguration$Companion` {
    fun serializer(): KSerializer<FaceConfiguration> =
        `FaceComparisonV3Request$FaceComparisonV3RequestModel$FaceConfiguration$$serializer`
}

class `MobileVerifyV2Request$MobileVerifyV2RequestModel$Evidence$Companion` {
    fun serializer(): KSerializer<app.verification.MobileVerifyEvidence> = EvidenceSerializer
}
