/*
 * Reports root-detection results as a static collection item. The array holds a root flag, the
 * application names and paths as nested JSON arrays, and a permissions flag. buildStatic wraps it
 * under the Jailbreak collector's static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.application

import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import com.meltatec.client.android.sdk.common.collection.CollectorID
import org.json.JSONArray

internal class JailbreakModel(
    private val isRooted: Boolean,
    val applications: List<String>,
    val paths: List<String>,
    private val permissions: Boolean
) : StaticCollectionItem() {

    override fun toJSONArray(): JSONArray {
        val data = JSONArray()
        data.put(isRooted)
        data.put(JSONArray(applications))
        data.put(JSONArray(paths))
        data.put(permissions)
        return buildStatic(CollectorID.Jailbreak.getStaticFieldName(), data)
    }
}
