/*
 * Serializes a list of language entries with buildStatic under the Language static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.os.language

import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import com.meltatec.client.android.sdk.common.collection.CollectorID
import org.json.JSONArray

internal class LanguageModel(
    val languagesList: List<String>
) : StaticCollectionItem() {
    /**
     * Wrapping the list in a JSONArray keeps it as one nested array value, keeping the list's
     * order; an empty list becomes an empty array.
     */
    override fun toJSONArray(): JSONArray =
        buildStatic(
            CollectorID.Language.staticFieldName,
            JSONArray(languagesList)
        )
}
