/*
 * Wraps the single call state that a subclass passes to CallInfoCollectorEx.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.callInfo

import com.meltatec.client.android.sdk.collection.collectors.callInfo.CallState

internal data class CallInfoModelEx constructor(
        val state: CallState
)
