/*
 * Bundles a collection of collected items with a group label.
 */
package com.meltatec.client.android.sdk.backend

import com.meltatec.client.android.sdk.common.backend.CollectionItem

internal data class DataItem(val data: Collection<CollectionItem>, val group: String)
