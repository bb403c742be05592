/*
 * Wraps one alert delivery target as a display label and value. The target is built from a
 * ContactPreferencesModel email, phone or device. Each constructor copies the id, the verification
 * flag and the primary flag from the model it receives. A primary email always counts as verified.
 * Device-based entries are never marked verified by a constructor. Passing a null email, phone or
 * device to the matching constructor throws a NullPointerException.
 */
package com.welriren.mobilebanking.model.alertsettings;

import java.io.Serializable;

public class AlertDeliverySettingsModel implements Serializable {
    private String label;
    private String value;
    private String id;
    private ContactPreferencesModel.Email email;
    private ContactPreferencesModel.Phone phone;
    /**
     * Stays false unless a constructor or setVerified sets it. The device constructors never
     * change it.
     */
    private boolean isVerified = false;
    private ContactPreferencesModel.Device device;
    private String deviceId;
    private boolean isPrimary=false;

    public AlertDeliverySettingsModel(String label, String value, ContactPreferencesModel.Email email) {
        this.label = label;
        this.value = value;
        if (email.isPrimary()) {
            //for primary email, the isVerification flag is true always.
            this.isVerified = true;
        } else {
            //get the verification flag from email model itself.
            this.isVerified = email.isVerified();
        }
        this.id = email.getId();
        this.email = email;
        this.isPrimary=email.isPrimary();
    }

    /**
     * Sets only the label and value. The id, all three models and both flags keep their defaults.
     */
    public AlertDeliverySettingsModel(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public AlertDeliverySettingsModel(String label, String value, ContactPreferencesModel.Phone phone) {
        this.label = label;
        this.value = value;
        // A phone entry takes its flag directly from the phone model. Unlike email, being primary
        // doesn't force it to true.
        this.isVerified = phone.getIsVerified();
        this.id = phone.getId();
        this.phone = phone;
        this.isPrimary=phone.isPrimary();
    }

    /**
     * This device form fills deviceId and id but not label. isPrimary stays false whatever the
     * device reports.
     */
    public AlertDeliverySettingsModel(String deviceId, String id, String value, ContactPreferencesModel.Device device) {
        this.id = id;
        this.value = value;
        this.deviceId = deviceId;
        this.device = device;
    }

    /**
     * This device form copies the device's primary flag, but it leaves id and deviceId null.
     */
    public AlertDeliverySettingsModel(String label, String value, ContactPreferencesModel.Device device) {
        this.label = label;
        this.value = value;
        this.device = device;
        this.isPrimary=device.isPrimary();
    }

    public ContactPreferencesModel.Device getDevice() {
        return device;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public ContactPreferencesModel.Email getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public ContactPreferencesModel.Phone getPhone() {
        return phone;
    }

    public String getValue() {
        return value;
    }

    public boolean isPrimary() {
        return isPrimary;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public void setEmail(ContactPreferencesModel.Email email) {
        this.email = email;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPhone(ContactPreferencesModel.Phone phone) {
        this.phone = phone;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setVerified(boolean verified) {
        this.isVerified = verified;
    }
}
