/*
 * Carries keyboard names as a read-only list of strings, which may be empty.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.keyboards

data class KeyboardsModelEx(val keyboards: List<String>)
