/*
 * Stand-in for part of the capture SDK (a vendor's, not served): the full MRZ read from an ID or
 * passport (the other form of the sealed Mrz beside Mrz1Line), and the serializer object that
 * hands on the tree's MrzSerializerProvider. The check deposit never reads an MRZ.
 */
package com.lanlazo.misnap.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class MrzData(
    val documentCode: String? = null,
    val issuingCountry: String? = null,
    val country: String? = null,
    val documentNumber: String? = null,
    val documentNumberLine: String? = null,
    val dateOfBirth: String? = null,
    val dateOfExpiry: String? = null,
    val optionalData: String? = null,
    val mrzString: String? = null,
) : Mrz()

object MrzSerializer : KSerializer<Mrz> by MrzSerializerProvider()
