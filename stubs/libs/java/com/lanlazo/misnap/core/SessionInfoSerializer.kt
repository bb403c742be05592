/*
 * Stand-in for part of the capture SDK (a vendor's, not served): the serializer named by
 * SessionInfo, which picks the session info's class from its "sessionType" field. Only document
 * sessions (DocumentSessionInfo) are in the build.
 */
package com.lanlazo.misnap.core

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement

object SessionInfoSerializer : JsonContentPolymorphicSerializer<SessionInfo>(SessionInfo::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<SessionInfo> =
        DocumentSessionInfo.serializer()
}
