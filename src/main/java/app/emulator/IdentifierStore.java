package app.emulator;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The hardware id sent from Android 10 on, where the IMEI can no longer be read: a random id made
 * once and kept in the app's preferences.
 */
public final class IdentifierStore {
    public static synchronized String fallbackHardwareId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("rsa_application_key_prefs", 0);
        String id = prefs.getString("com.rsa.mobilesdk.hardware_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("com.rsa.mobilesdk.hardware_id", id).apply();
        }
        return id;
    }
}
