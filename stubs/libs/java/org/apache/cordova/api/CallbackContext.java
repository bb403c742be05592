/* Stand-in for the legacy Cordova 2 plugin API (not served): where a plugin's action answers; success keeps its message. */
package org.apache.cordova.api;

import org.json.JSONObject;

public class CallbackContext {
    private String message;

    public void success(String message) {
        this.message = message;
    }

    public void success(JSONObject message) {
        this.message = message.toString();
    }

    public void success() {
    }
}
