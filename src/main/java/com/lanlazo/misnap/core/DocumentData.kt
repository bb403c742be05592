/*
 * Serializable holder for fields read from a document; every field is an optional string
 * defaulting to null, so an instance can be built or decoded with any of them left out.
 */
package com.lanlazo.misnap.core

import kotlinx.serialization.Serializable

@Serializable
data class DocumentData(
    val docType: String? = null,
    val country: String? = null,
    val surname: String? = null,
    val firstName: String? = null,
    val docNumber: String? = null,
    val nationality: String? = null,
    val dateOfBirth: String? = null,
    val sex: String? = null,
    val dateOfExpiration: String? = null,
    val optionalData1: String? = null,
    val optionalData2: String? = null,
    val rawData: String? = null
)
