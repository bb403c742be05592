/*
 * Serializable bundle of an MRZ, extracted data and corners, each optional.
 */
package com.lanlazo.misnap.core

import kotlinx.serialization.Serializable

@Serializable
data class DocumentExtraction(
    val mrz: Mrz? = null,
    val extractedData: DocumentData? = null,
    val extractedDataCorners: ExtractedDataCorners? = null
)
