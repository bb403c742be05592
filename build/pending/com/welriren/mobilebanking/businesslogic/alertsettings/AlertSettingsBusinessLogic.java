package com.welriren.mobilebanking.businesslogic.alertsettings;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public class AlertSettingsBusinessLogic {
    public static AlertSettingsBusinessLogic getInstance() {
        return new AlertSettingsBusinessLogic();
    }

    public final void register(int requestCode) {
    }

    public final void setRequestCode(int requestCode) {
    }

    public final void sendRequest() {
    }

    public final void enrollContact(String contactValue, String contactType, String page) {
    }

    public final void fetchContactPreferences() {
    }
}
