package app.p2p.ui;

import androidx.collection.LruCache;

import java.util.List;

/**
 * Keeps the customer's Zelle recipients in a 4 MB LRU cache, under "ZELLE_CACHE", for the add-
 * recipient screen's duplicate check.
 */
public abstract class ZelleContactCache {

    public static final LruCache<String, Object> cache = new LruCache<>(4194304);

    /**
     * A null list removes the entry.
     */
    public static void cacheZelleContacts(List contacts) {
        if (contacts == null) {
            cache.remove("ZELLE_CACHE");
        } else {
            cache.put("ZELLE_CACHE", contacts);
        }
    }
}
