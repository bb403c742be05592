/*
 * At class load, concatenates Build.FINGERPRINT and the device serial, each only if present, and
 * encodes the result as UTF-8. The serial is read reflectively, so a missing or inaccessible
 * SERIAL field is simply skipped.
 */
package app.security;

import android.os.Build;

import app.logging.Logger;

import java.io.UnsupportedEncodingException;

public abstract class DeviceIdentity {
    public static final int flags;

    static {
        flags = 0;
        Logger.getLogger(DeviceIdentity.class.getName());
        StringBuilder sb = new StringBuilder();
        if (Build.FINGERPRINT != null) {
            sb.append(Build.FINGERPRINT);
        }
        String serial = null;
        try {
            serial = (String) Build.class.getField("SERIAL").get(null);
        } catch (Exception ignored) {
        }
        if ((serial != null)) {
            sb.append(serial);
        }
        try {
            sb.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this branch is not expected to run.
            throw new RuntimeException("UTF-8 encoding not supported");
        }
    }
}
