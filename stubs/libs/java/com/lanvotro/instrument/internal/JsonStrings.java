/* Stand-in for the traffic-capture SDK's internal JSON helper (not served): stringList gives the strings of an object's array, none when it has none. */
package com.lanvotro.instrument.internal;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonStrings {
    private JsonStrings() {
    }

    public static List<String> stringList(JSONObject object, String name) {
        List<String> strings = new ArrayList<>();
        JSONArray array = object.optJSONArray(name);
        for (int i = 0; array != null && i < array.length(); i++) {
            strings.add(array.optString(i));
        }
        return strings;
    }
}
