/*
 * Builds the sealed-class serializer for Mrz, which covers only Mrz1Line and MrzData.
 */
package com.lanlazo.misnap.core

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

@OptIn(InternalSerializationApi::class)
internal object MrzSerializerProvider : () -> KSerializer<Mrz> {
    /**
     * Each class in the first array pairs with the serializer at the same index, so a new subtype
     * must be added to both arrays.
     */
    override fun invoke(): KSerializer<Mrz> =
        SealedClassSerializer(
            "com.lanlazo.misnap.core.Mrz",
            Mrz::class,
            arrayOf(Mrz1Line::class, MrzData::class),
            arrayOf(Mrz1Line.serializer(), MrzData.serializer())
        )
}
