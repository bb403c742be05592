package com.meltatec.client.android.sdk.common.core.masking

import com.meltatec.client.android.sdk.common.configuration.ConfigurationRepository
import com.meltatec.client.android.sdk.common.core.Utils

/**
 * Masks what the user types before it is sent: letters become 'a'/'A', digits '1', anything else
 * is kept, so only the shape of the text leaves the device. Elements whose id is in the
 * comma-separated elementValuesDisableMaskingList are sent as typed.
 */
class TextMaskingService(
    private val configurationRepository: ConfigurationRepository,
    private val utils: Utils
) {
    fun maskInputs(elementID: String, value: String): String =
        if (configurationRepository.getString("elementValuesDisableMaskingList").split(',').contains(elementID)) value
        else mask(value)

    fun maskClipBoardText(elementID: String, text: String): String = maskInputs(elementID, text)

    private fun mask(value: String): String = value.map {
        when {
            it.isDigit() -> '1'
            it.isUpperCase() -> 'A'
            it.isLetter() -> 'a'
            else -> it
        }
    }.joinToString("")
}
