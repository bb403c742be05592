/*
 * Holds the library version and serializes it with buildStatic under the LibraryVersion static
 * field name, the same CollectorID its collectorID property returns.
 */
package com.meltatec.client.android.sdk.collection.collectors.library

import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import com.meltatec.client.android.sdk.common.collection.CollectorID
import org.json.JSONArray

internal class LibraryVersionModel(val libraryVersion: String): StaticCollectionItem() {

    val collectorID: CollectorID
        get() = CollectorID.LibraryVersion

    override fun toJSONArray(): JSONArray =
        buildStatic(
            CollectorID.LibraryVersion.staticFieldName,
            libraryVersion
        )
}
