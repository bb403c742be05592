package com.welriren.mobilebanking.model.p2p;

import java.io.Serializable;

/**
 * One email address or phone number of a contact on the device (LoaderTask), or a recipient being
 * added or edited: the names, the value and the letters shown in the initials circle.
 */
public class DeviceContacts implements Serializable {

    private String contactName;
    private String firstName;
    private String lastName;
    private String nickName;
    private String contactValue;
    private String nameForInitials;
    /** Set when this contact was chosen to send money to, which needs no Zelle lookup first. */
    private Boolean sendType = Boolean.FALSE;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getContactValue() {
        return contactValue;
    }

    public void setContactValue(String contactValue) {
        this.contactValue = contactValue;
    }

    public String getNameForInitials() {
        return nameForInitials;
    }

    public void setNameForInitials(String nameForInitials) {
        this.nameForInitials = nameForInitials;
    }

    public Boolean getSendType() {
        return sendType;
    }

    public void setSendType(Boolean sendType) {
        this.sendType = sendType;
    }
}
