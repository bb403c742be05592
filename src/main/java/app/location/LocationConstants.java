/*
 * Holds shared location constants: the LocationServices API and two client keys, which are
 * distinct because each is a new instance.
 */
package app.location;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.LocationServices;


public abstract class LocationConstants {
    public static final Api apiKey = LocationServices.API;
    public static final Api.ClientKey requestListener = new Api.ClientKey();
    public static final Api.ClientKey settingsListener = new Api.ClientKey();
}
