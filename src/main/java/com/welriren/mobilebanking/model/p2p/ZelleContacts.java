/*
 * Holds one contact record as Gson reads it: a ContactType object, an email address or number, and
 * enabled, primary, verified and auto-activate flags. Its JSON keys match those of
 * TokenPendingActivityModel.Contact, but Id and DnDSetting are left as Object here. The accessors
 * only store and return values.
 */
package com.welriren.mobilebanking.model.p2p;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriren.mobilebanking.model.alertsettings.ContactType;

import java.io.Serializable;

public class ZelleContacts implements Serializable
{

    @SerializedName("ContactType")
    @Expose
    private ContactType contactType;
    /**
     * Left as Object, so a DnDSetting block arrives as a Gson map rather than a typed object, and
     * it stays null when missing.
     */
    @SerializedName("DnDSetting")
    @Expose
    private Object dnDSetting;
    @SerializedName("EmailAddress")
    @Expose
    private String emailAddress;
    /**
     * Typed Object, so a JSON id of 7 reads back as the Double 7.0 and a quoted id as a String.
     */
    @SerializedName("Id")
    @Expose
    private Object id;
    @SerializedName("IsAutoActivate")
    @Expose
    private Boolean isAutoActivate;
    @SerializedName("IsEnabled")
    @Expose
    private Boolean isEnabled;
    @SerializedName("IsPrimary")
    @Expose
    private Boolean isPrimary;
    @SerializedName("IsVerified")
    @Expose
    private Boolean isVerified;
    @SerializedName("Number")
    @Expose
    private String number;

    public ContactType getContactType() {
        return contactType;
    }

    public void setContactType(ContactType contactType) {
        this.contactType = contactType;
    }

    public Object getDnDSetting() {
        return dnDSetting;
    }

    public void setDnDSetting(Object dnDSetting) {
        this.dnDSetting = dnDSetting;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public Boolean getIsAutoActivate() {
        return isAutoActivate;
    }

    public void setIsAutoActivate(Boolean isAutoActivate) {
        this.isAutoActivate = isAutoActivate;
    }

    public Boolean getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public Boolean getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(Boolean isVerified) {
        this.isVerified = isVerified;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Named getPrimary and setPrimary, unlike the getIs accessors of the other flags, yet they
     * read and write the same IsPrimary value.
     */
    public Boolean getPrimary() {
        return isPrimary;
    }

    public void setPrimary(Boolean primary) {
        isPrimary = primary;
    }

}
