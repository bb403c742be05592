package common;

import java.util.HashMap;
import java.util.Map;

/**
 * The services registered by name.
 */
public final class Registry {
    public static final Map<String, Object> services = new HashMap<>();

    private Registry() {
    }
}
