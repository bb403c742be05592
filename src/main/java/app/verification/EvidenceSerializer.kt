package app.verification

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object EvidenceSerializer: JsonContentPolymorphicSerializer<MobileVerifyEvidence>(MobileVerifyEvidence::class) {
    /**
     * The choice depends on the object's type value: "IdDocument" decodes as Document, "Biometric"
     * as Face. A non-object element throws.
     */
    override fun selectDeserializer(element: JsonElement): KSerializer<out MobileVerifyEvidence> = when {
        element.jsonObject["type"]?.jsonPrimitive?.content == "IdDocument" -> Document.serializer()
        element.jsonObject["type"]?.jsonPrimitive?.content == "Biometric" -> Face.serializer()
        else -> MobileVerifyEvidence.Companion.serializer()
    }
}
