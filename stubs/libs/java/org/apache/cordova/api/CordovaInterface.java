/* Stand-in for the legacy Cordova 2 plugin API (not served): what a plugin reaches of its host, the activity. */
package org.apache.cordova.api;

import android.app.Activity;

public interface CordovaInterface {
    Activity getActivity();
}
