/*
 * A serializable workflow error whose reason is a FlowKind value.
 */
package com.lanlazo.misnap.workflow

import kotlinx.serialization.Serializable

@Serializable
class MissingRequirementError(
    val reason: FlowKind,
) : MiSnapWorkflowErrorBase()
