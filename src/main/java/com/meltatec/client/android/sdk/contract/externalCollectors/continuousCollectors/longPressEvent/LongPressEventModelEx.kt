/*
 * Holds a long-press position that LongPressCollectorEx copies into its queued records.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.longPressEvent

data class LongPressEventModelEx(val x: Float, val y: Float)
