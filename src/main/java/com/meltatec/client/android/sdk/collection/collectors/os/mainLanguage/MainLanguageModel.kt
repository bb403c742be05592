/*
 * Holds one language string and turns it into a static JSON entry keyed by the MainLanguage
 * collector's static field name, through the buildStatic helper inherited from
 * StaticCollectionItem.
 */
package com.meltatec.client.android.sdk.collection.collectors.os.mainLanguage

import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import com.meltatec.client.android.sdk.common.collection.CollectorID
import org.json.JSONArray

class MainLanguageModel(val mainLanguage: String) : StaticCollectionItem() {

    override fun toJSONArray(): JSONArray {
        return buildStatic(CollectorID.MainLanguage.staticFieldName, mainLanguage)
    }
}
