/*
 * Serializable holder for optionalData1Corners, a nested int array that defaults to empty.
 */
package com.lanlazo.misnap.core

import kotlinx.serialization.Serializable

@Serializable
data class ExtractedDataCorners(
        val optionalData1Corners: Array<Array<IntArray>> = arrayOf()
)
