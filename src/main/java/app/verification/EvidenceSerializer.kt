package app.verification

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

object EvidenceSerializer: JsonContentPolymorphicSerializer<MobileVerifyEvidence>(MobileVerifyEvidence::class) {
    /**
     * The choice depends on which key is present, not on any type value. A Document match is
     * checked first, so an object holding both keys decodes as Document. A non-object element
     * throws.
     */
    override fun selectDeserializer(element: JsonElement): KSerializer<out MobileVerifyEvidence> = when {
        "IdDocument" in element.jsonObject -> Document.serializer()
        "Biometric" in element.jsonObject -> Face.serializer()
        else -> MobileVerifyEvidence.Companion.serializer()
    }
}
