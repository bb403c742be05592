/*
 * Holds one source string in an immutable value with generated equality.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.deviceSource

public data class SourceModelEx(val source:String)
