package app.alerts;

import android.text.TextUtils;

/** Placeholder until its part brings the real class in (see build/prepare.py), with the phone format the P2P screens show. */
public abstract class AlertSettingsUtils {
    public static boolean isAlertsPermitted() {
        return false;
    }

    public static String formatPhoneNumber(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            return phone.substring(0, 3) + "-" + phone.substring(3, 6) + "-" + phone.substring(6, 10);
        }
        return phone;
    }
}
