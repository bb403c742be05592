package app.p2p.ui;

import androidx.camera.core.impl.k3_2;

import store.ConfigStore;

import java.util.List;

public abstract class ZelleContactCache {

    public static final ConfigStore cache = new ConfigStore(4194304);

    /**
     * A null list removes the entry. The size drops only if an entry was actually removed, under
     * the cache lock.
     */
    public static void cacheZelleContacts(List contacts) {
        if (contacts == null) {
            // Drop the cached entry and decrement the stored entry count
            synchronized (cache.lock) {
                k3_2 entries = cache.entries;
                if (entries.a.remove("ZELLE_CACHE") != null) {
                    cache.size--;
                }
            }
        } else {
            cache.put("ZELLE_CACHE", contacts);
        }
    }
}
