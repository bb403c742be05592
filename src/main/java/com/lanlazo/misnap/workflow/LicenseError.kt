/*
 * A serializable workflow error with a reason, printed as License(reason=...).
 */
package com.lanlazo.misnap.workflow

import kotlinx.serialization.Serializable

@Serializable
data class LicenseError(
    val reason: String,
) : MiSnapWorkflowError() {
    override fun toString(): String = "License(reason=$reason)"
}
