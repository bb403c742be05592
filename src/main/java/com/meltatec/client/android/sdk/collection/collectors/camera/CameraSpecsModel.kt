/*
 * Serializes the collected camera list as one static item, nesting each camera's own JSON array in
 * order.
 */
package com.meltatec.client.android.sdk.collection.collectors.camera

import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import com.meltatec.client.android.sdk.common.collection.CollectorID
import org.json.JSONArray

internal data class CameraSpecsModel(
    internal val cameras: List<CameraSpec>
) : StaticCollectionItem() {
    override fun toJSONArray(): JSONArray {
        val ja = JSONArray()
        cameras.forEach { camera ->
            ja.put(camera.toJSONArray())
        }
        // The per-camera arrays go to buildStatic together with the static field name of the
        // CameraSpecs collector.
        return buildStatic(CollectorID.CameraSpecs.getStaticFieldName(), ja)
    }
}
