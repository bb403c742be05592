package android.support.v4.media.session;

import app.account.UserAddressProvider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the welcome widget's data providers (the shrunk build gave it this name): o() gives the value a
 * user-info key shows, as {"value": ...}, r() the flag a restriction key tests. n(key) gives the provider of
 * a key; a key no provider stands for gets this base, which has no value and an unset flag.
 */
public class e_2 {

    public JSONObject o() {
        return null;
    }

    public boolean r() {
        return false;
    }

    public static e_2 n(String key) {
        switch (key) {
            case "UserAddress":
                return new UserAddressProvider();
            default:
                return new e_2();
        }
    }

    public static JSONObject l(String value) {
        JSONObject json = new JSONObject();
        try {
            json.put("value", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static JSONObject k(JSONArray value) {
        JSONObject json = new JSONObject();
        try {
            json.put("value", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
