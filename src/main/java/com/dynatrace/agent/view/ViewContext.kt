/*
 * Holds the open view's id, reported name and optional detected name.
 */
package com.dynatrace.agent.view

data class ViewContext(
    val id: String,
    val name: String?,
    val detectedName: String?,
)
