/*
 * Pairs a data type string with its data; both are nullable.
 */
package app.verification

import kotlinx.serialization.Serializable

@Serializable
data class BarcodeData(
    val dataType: String?,
    val data: String?
)
