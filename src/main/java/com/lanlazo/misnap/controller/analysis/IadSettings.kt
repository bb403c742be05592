/*
 * Groups the payload text size with the JPEG quality as one immutable value.
 */
package com.lanlazo.misnap.controller.analysis

import com.lanlazo.misnap.core.TextSize

data class IadSettings(
    val aiBasedRtsPayloadSize: TextSize,
    val jpegQuality: Int
)
