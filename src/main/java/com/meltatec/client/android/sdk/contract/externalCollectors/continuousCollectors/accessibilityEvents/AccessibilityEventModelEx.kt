/*
 * Pairs two flags: the accessibility state and the touch-exploration state.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.accessibilityEvents

data class AccessibilityEventModelEx(
    val isAccesibility: Boolean,
    val isTouchExploration: Boolean
)
