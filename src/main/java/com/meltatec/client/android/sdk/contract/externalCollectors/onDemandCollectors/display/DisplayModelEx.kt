/*
 * Bundles integer width and height with float xdpi and ydpi into one immutable value.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.display

public data class DisplayModelEx(val width:Int,
                          val height:Int,
                          val xdpi:Float,
                          val ydpi:Float)
