/*
 * Wraps a read-only List of DisplayDataModelEx entries; equality compares the lists element by
 * element.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.displays

public data class DisplaysModelEx (val displays:List<DisplayDataModelEx>)
