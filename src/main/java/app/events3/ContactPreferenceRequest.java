/*
 * Contact-preference request with a final code and at most one payload: a phone number, an
 * RsaResultEvent or a preferences model. Getters expose code, phone and preferences. channel has
 * no getter and is read through the public field.
 */
package app.events3;

import com.welriren.mobilebanking.model.alertsettings.ContactPreferencesModel;

public final class ContactPreferenceRequest {
    public final int code;
    public String                   phone;
    public RsaResultEvent    channel;
    public ContactPreferencesModel preferences;

    public ContactPreferenceRequest(int code, String phone) {
        this.code = code;
        this.phone = phone;
    }

    public ContactPreferenceRequest(int code, String phone, int retry) {
        this.code = code;
        this.phone = phone;
    }

    /**
     * Leaves phone, channel and preferences null, so getPhone and getPreferences return null for
     * this form.
     */
    public ContactPreferenceRequest(int code) {
        this.code = code;
    }

    public ContactPreferenceRequest(int code, RsaResultEvent channel) {
        this.code = code;
        this.channel = channel;
    }

    public ContactPreferenceRequest(int code, ContactPreferencesModel preferences) {
        this.code = code;
        this.preferences = preferences;
    }

    public int getCode() {
        return code;
    }

    public String getPhone() {
        return phone;
    }

    public ContactPreferencesModel getPreferences() {
        return preferences;
    }
}
