/*
 * Pairs width, height, xdpi and ydpi with a name; DisplaysModelEx holds these as its list
 * elements.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.displays

data class DisplayDataModelEx(val width: Int,
                       val height: Int,
                       val xdpi: Float,
                       val ydpi: Float,
                       val name:String)
