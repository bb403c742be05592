/*
 * Holds one delivery target for an alert, such as a device, together with its on-screen state:
 * whether it is checked, enabled or mandatory. The constructor fixes id, deviceName and isPrimary
 * for good. The delivery id, device id, account type and help key can still change afterwards.
 * Instances are Serializable, so every field, UI flags included, is written along with the object.
 */
package com.welriren.mobilebanking.model.alertsettings;

import java.io.Serializable;

public class AlertDeliveryTypeModel implements Serializable {

    private boolean isChecked;
    private final String id;
    private int deliveryId;
    private final String deviceName;
    private String deviceId;
    private final boolean isPrimary;
    private String contactTypeId;
    private int accType;
    private String contextualHelpKey;
    /**
     * isEnabled starts true, while isMandatory, like isChecked, starts false; the initializer
     * applies only to isEnabled.
     */
    private boolean isEnabled = true, isMandatory;

    /**
     * accType stays 0 and contextualHelpKey stays null until their setters run.
     */
    public AlertDeliveryTypeModel(String id,
                                  int deliveryId,
                                  String deviceName,
                                  String deviceId,
                                  boolean isPrimary) {
        this.id = id;
        this.deliveryId = deliveryId;
        this.deviceName = deviceName;
        this.deviceId = deviceId;
        this.isPrimary = isPrimary;
    }

    public int getAccType() {
        return accType;
    }

    public String getContextualHelpKey() {
        return contextualHelpKey;
    }

    public int getDeliveryId() {
        return deliveryId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getId() {
        return id;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public boolean isPrimary() {
        return isPrimary;
    }

    public void setAccType(int accType) {
        this.accType = accType;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setContextualHelpKey(String contextualHelpKey) {
        this.contextualHelpKey = contextualHelpKey;
    }

    /**
     * Overwrites deliveryId, the value getDeliveryId returns; there is no setDeliveryId.
     */
    public void setDeliveryType(int deliveryId) {
        this.deliveryId = deliveryId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public void setMandatory(boolean mandatory) {
        isMandatory = mandatory;
    }
}
