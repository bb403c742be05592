/*
 * Wraps a single string as a serializable subtype of Mrz.
 */
package com.lanlazo.misnap.core

import kotlinx.serialization.Serializable

@Serializable
data class Mrz1Line(
    val mrzString: String
) : Mrz()
