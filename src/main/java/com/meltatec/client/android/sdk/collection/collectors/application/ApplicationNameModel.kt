/*
 * Reports an application name and a package name as a static collection item. Both values pass
 * through clearNull, and buildStatic wraps the array under the ApplicationName collector's static
 * field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.application

import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import com.meltatec.client.android.sdk.common.collection.CollectorID
import org.json.JSONArray

internal class ApplicationNameModel(
    val applicationName: String,
    val packageName: String
) : StaticCollectionItem() {
    override fun toJSONArray(): JSONArray {
        val data = JSONArray()
        data.put(clearNull(applicationName))
        data.put(clearNull(packageName))
        return buildStatic(CollectorID.ApplicationName.getStaticFieldName(), data)
    }
}
