/*
 * Plain Java bean for one contact: its value, id, type, display text, device id, primary flag and
 * masked form, each with a getter and setter that store and return the value unchanged.
 */
package com.welriren.mobilebanking.model.otp;

import com.welriren.mobilebanking.model.alertsettings.ContactType;

import java.io.Serializable;

/**
 * Java serialization writes the ContactType field too, so that type must be serializable or
 * writing a ContactModel with it set throws NotSerializableException.
 */
public class ContactModel implements Serializable {
    private String contact;
    private String contactId;
    private ContactType contactType;
    private String contactTypeDisplay;
    private String deviceId;
    private boolean isPrimary;
    /**
     * Set separately from contact; nothing here derives one from the other, so updating only
     * contact leaves the masked form as it was.
     */
    private String maskedContact;

    public String getContact() {
        return contact;
    }

    public String getContactId() {
        return contactId;
    }

    public ContactType getContactType() {
        return contactType;
    }

    public String getContactTypeDisplay() {
        return contactTypeDisplay;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getMaskedContact() {
        return maskedContact;
    }

    public boolean isPrimary() {
        return isPrimary;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setContactType(ContactType contactType) {
        this.contactType = contactType;
    }

    public void setContactTypeDisplay(String contactTypeDisplay) {
        this.contactTypeDisplay = contactTypeDisplay;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setMaskedContact(String maskedContact) {
        this.maskedContact = maskedContact;
    }

    public void setPrimary(boolean primary) {
        isPrimary = primary;
    }
}
