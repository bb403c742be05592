/*
 * Groups camera records into one immutable value, keeping the list's order and entries as given.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.camera

data class CameraSpecsModelEx(
    val cameras: List<CameraSpecEx>
)
