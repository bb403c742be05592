package android.support.v4.media.session;

import app.account.UserAddressProvider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the welcome widget's data providers: getValue() gives the value a user-info key shows, as
 * {"value": ...}, passes() the flag a restriction key tests. forKey(key) gives the provider of a key; a key no
 * provider stands for gets this base, which has no value and an unset flag.
 */
public class WidgetDataProvider {

    public JSONObject getValue() {
        return null;
    }

    public boolean passes() {
        return false;
    }

    public static WidgetDataProvider forKey(String key) {
        switch (key) {
            case "UserAddress":
                return new UserAddressProvider();
            default:
                return new WidgetDataProvider();
        }
    }

    public static JSONObject wrapValue(String value) {
        JSONObject json = new JSONObject();
        try {
            json.put("value", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static JSONObject wrapValue(JSONArray value) {
        JSONObject json = new JSONObject();
        try {
            json.put("value", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
