package com.lanlazo.misnap.workflow

import kotlinx.serialization.Serializable

/**
 * Sealed class for all separate types of outcome objects.
 */
@Serializable
sealed class MiSnapFinalResult
