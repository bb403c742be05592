/*
 * Base for collectors that produce one model per request: subclasses implement runCollection, and
 * collect wraps its result in a single-item list. On any failure, collect logs the error and
 * returns null.
 */
package com.meltatec.client.android.sdk.common.collection.collectors;

import android.content.pm.PackageManager;

import com.meltatec.client.android.sdk.common.backend.CollectionItem;
import com.meltatec.client.android.sdk.common.logging.Log;
import kotlin.collections.CollectionsKt;

import java.net.SocketException;
import java.util.Collection;

import org.json.JSONException;

public abstract class OnDemandCollector<TModel extends CollectionItem> extends Collector {

    public abstract TModel runCollection() throws PackageManager.NameNotFoundException, SocketException, JSONException;

    @Override
    public Collection<CollectionItem> collect() {
        Log.Companion.getLogger().debug("collecting " + this.getFriendlyName());

        try {
            TModel collectedModel = runCollection();
            // Wraps the single collected model in a list; no model yields null
            return collectedModel != null ? CollectionsKt.listOf(collectedModel) : null;
        } catch (Throwable t) {
            // Catching Throwable means even errors end in a logged null, so callers get null both
            // when nothing was collected and when collection failed.
            Log.Companion.getLogger().error("An error has occurred while collecting the " + this.getFriendlyName() + " collector", t);
            return null;
        }
    }
}
