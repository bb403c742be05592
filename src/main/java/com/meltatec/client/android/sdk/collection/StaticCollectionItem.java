package com.meltatec.client.android.sdk.collection;

import com.meltatec.client.android.sdk.common.backend.CollectionItem;

import org.json.JSONArray;

/** An item collected once per session and sent as a [name, value] static field. */
public abstract class StaticCollectionItem extends CollectionItem {
    protected final JSONArray buildStatic(String fieldName, Object value) {
        JSONArray field = new JSONArray();
        field.put(fieldName);
        field.put(value);
        return field;
    }
}
