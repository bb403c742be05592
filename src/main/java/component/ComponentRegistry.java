/*
 * Acts as both event subscriber and publisher, holding a map from keys to per-key handler maps
 * plus a queue of pending events. Removal runs while synchronized on the registry, and a handler
 * map that becomes empty is dropped from the outer map.
 */
package component;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import app.events.Publisher;
import app.events.Subscriber;
import graphics.color.ColorUtils;
import app.session.MainThreadExecutor;
import app.state.ConfigKey;
import common.Preconditions;

public final class ComponentRegistry implements Subscriber, Publisher {
    public final HashMap handlers = new HashMap();
    public ArrayDeque pendingEvents = new ArrayDeque();

    public final MainThreadExecutor config;

    public ComponentRegistry(MainThreadExecutor config) {
        this.config = config;
    }

    /**
     * Only the ColorUtils.class entry is consulted, whichever handler is passed; if that entry is
     * absent the map is left unchanged.
     */
    public final void unregister(ConfigKey handler) {
        Object obj;
        synchronized (this) {
            Preconditions.checkNotNull(handler);
            if (handlers.containsKey(ColorUtils.class)) {
                obj = handlers.get(ColorUtils.class);
                ConcurrentHashMap concurrentHashMap11 = (ConcurrentHashMap) obj;
                concurrentHashMap11.remove(handler);
                if (concurrentHashMap11.isEmpty()) {
                    handlers.remove(ColorUtils.class);
                }
            }
        }
    }
}
