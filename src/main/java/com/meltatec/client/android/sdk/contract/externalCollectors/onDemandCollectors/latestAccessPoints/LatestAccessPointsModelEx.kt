/*
 * Groups AccessPointModelEx records into one list; two instances are equal when their elements
 * match in order.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.latestAccessPoints

data class LatestAccessPointsModelEx(val accessPointsList: List<AccessPointModelEx>)
