package com.qualtrics.digital;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the survey SDK's custom properties (see Qualtrics). */
public final class Properties {
    private final Map<String, String> strings = new HashMap<>();

    public void setString(String key, String value) {
        strings.put(key, value);
    }
}
