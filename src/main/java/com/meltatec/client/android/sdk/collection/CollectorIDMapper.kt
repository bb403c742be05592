@file:JvmName("CollectorIDMapperKt")

package com.meltatec.client.android.sdk.collection

import com.meltatec.client.android.sdk.common.collection.CollectorID
import com.meltatec.client.android.sdk.contract.BCCollectorID

/** Maps the host's collector ids to the SDK's, by name, keeping order and duplicates. */
fun mapExternalToInternalCollectorsIds(externalIds: List<BCCollectorID>): List<CollectorID> =
    externalIds.map { CollectorID.valueOf(it.name) }
