package session;

import java.util.HashMap;
import java.util.Map;

/** What screens keep for the length of a login session; logging out clears it. */
public final class SessionStore {
    private static final SessionStore instance = new SessionStore();
    private final Map<String, Object> values = new HashMap<>();

    public static SessionStore getInstance() {
        return instance;
    }

    public synchronized void clear() {
        values.clear();
    }
}
