/*
 * Gson maps a contact-preferences JSON payload into three lists, of devices, emails and phones,
 * whose entries are nested classes. Each entry carries a ContactType and a DnDSetting holding
 * do-not-disturb start and end times plus an on/off flag. The device list has no setter, while the
 * email and phone lists can be replaced. The nested classes are non-static inner classes, so each
 * holds a reference to its enclosing ContactPreferencesModel, and Java serialization writes that
 * along with it.
 */
package com.welriren.mobilebanking.model.alertsettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ContactPreferencesModel implements Serializable {

    @SerializedName("Devices")
    private ArrayList<Device> devicesList;

    @SerializedName("Emails")
    private ArrayList<Email> email;

    @SerializedName("Phones")
    private ArrayList<Phone> phoneList;


    public ArrayList<Device> getDevicesList() {
        return devicesList;
    }

    /**
     * Returns the list read from the "Emails" key.
     */
    public ArrayList<Email> getEmailList() {
        return email;
    }

    public ArrayList<Phone> getPhoneList() {
        return phoneList;
    }

    public void setEmailList(ArrayList<Email> email) {
        this.email = email;
    }

    public void setPhoneList(ArrayList<Phone> phoneList) {
        this.phoneList = phoneList;
    }

    /**
     * Times are kept as the raw strings from the JSON; no format, and no order between start and
     * end, is enforced here.
     */
    public class DnDSetting implements Serializable {

        @SerializedName("EndTime")
        @Expose
        private String endTime;

        @SerializedName("IsDndEnabled")
        @Expose
        private boolean isDndEnabled;

        @SerializedName("StartTime")
        @Expose
        private String startTime;

        public String getEndTime() {
            return endTime;
        }

        public boolean getIsDndEnabled() {
            return isDndEnabled;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setIsDndEnabled(boolean isDndEnabled) {
            this.isDndEnabled = isDndEnabled;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }

    /**
     * A registered device entry; getters read the JSON values, and only deviceId, id, nickName and
     * isPrimary can be changed afterwards.
     */
    public class Device implements Serializable {

        @SerializedName("ContactType")
        private ContactType contactType;

        @SerializedName("DeviceID")
        private String deviceId;

        @SerializedName("DnDSetting")
        @Expose
        private DnDSetting dnDSetting;

        @SerializedName("Id")
        private String id;

        /**
         * Gson matches keys case-sensitively, so this reads the lowercase "isEnabled" key; a
         * missing key leaves the primitive false.
         */
        @SerializedName("isEnabled")
        private boolean isEnabled;

        @SerializedName("IsPrimary")
        private boolean isPrimary;

        @SerializedName("Manufacturer")
        private String manufacturer;

        @SerializedName("Model")
        private String model;

        @SerializedName("NickName")
        private String nickName;

        @SerializedName("OSVersion")
        private String osVersion;

        public ContactType getContactType() {
            return contactType;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public DnDSetting getDnDSetting() {
            return dnDSetting;
        }

        public String getId() {
            return id;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public String getModel() {
            return model;
        }

        public String getNickName() {
            return nickName;
        }

        public String getOsVersion() {
            return osVersion;
        }

        public boolean isEnabled() {
            return isEnabled;
        }

        public boolean isPrimary() {
            return isPrimary;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPrimary(boolean primary) {
            isPrimary = primary;
        }
    }

    /**
     * A phone contact in which every field has a setter, so it can be built or edited in code as
     * well as read from JSON.
     */
    public class Phone implements Serializable {

        @Expose
        @SerializedName("ContactType")
        private ContactType contactType;

        @Expose
        @SerializedName("DnDSetting")
        private DnDSetting dnDSetting;

        @Expose
        @SerializedName("Id")
        private String id;

        /**
         * Reads the capitalized "IsEnabled" key, unlike Device and Email. Here isEnabled and
         * isVerified are Boolean objects, so they stay null when their keys are absent, and
         * unboxing them into boolean then throws NullPointerException.
         */
        @Expose
        @SerializedName("IsEnabled")
        private Boolean isEnabled;

        @SerializedName("IsPrimary")
        private boolean isPrimary;

        @Expose
        @SerializedName("IsVerified")
        private Boolean isVerified;

        @Expose
        @SerializedName("Number")
        private String number;

        public ContactType getContactType() {
            return contactType;
        }

        public DnDSetting getDnDSetting() {
            return dnDSetting;
        }

        public String getId() {
            return id;
        }

        public Boolean getIsEnabled() {
            return isEnabled;
        }

        public Boolean getIsVerified() {
            return isVerified;
        }

        public String getNumber() {
            return number;
        }

        public boolean isPrimary() {
            return isPrimary;
        }

        public void setContactType(ContactType contactType) {
            this.contactType = contactType;
        }

        public void setDnDSetting(DnDSetting dnDSetting) {
            this.dnDSetting = dnDSetting;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsEnabled(Boolean isEnabled) {
            this.isEnabled = isEnabled;
        }

        public void setIsVerified(Boolean isVerified) {
            this.isVerified = isVerified;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setPrimary(boolean primary) {
            isPrimary = primary;
        }
    }

    /**
     * An email contact; only contactType and isPrimary have setters, and the rest come from the
     * JSON.
     */
    public class Email implements Serializable {

        @Expose
        @SerializedName("ContactType")
        private ContactType contactType;

        @Expose
        @SerializedName("DnDSetting")
        private DnDSetting dnDSetting;

        @SerializedName("EmailAddress")
        private String emailAddress;

        @SerializedName("Id")
        private String id;

        /**
         * A primitive read from the lowercase "isEnabled" key, so it defaults to false when the
         * key is missing.
         */
        @SerializedName("isEnabled")
        private boolean isEnabled;

        @SerializedName("IsPrimary")
        private boolean isPrimary;

        @Expose
        @SerializedName("IsVerified")
        private Boolean isVerified;

        public ContactType getContactType() {
            return contactType;
        }

        public DnDSetting getDnDSetting() {
            return dnDSetting;
        }

        public String getEmailAddress() {
            return emailAddress;
        }

        public String getId() {
            return id;
        }

        public boolean isEnabled() {
            return isEnabled;
        }

        public boolean isPrimary() {
            return isPrimary;
        }

        /**
         * Returns a Boolean that is null when "IsVerified" was absent, so using it directly in a
         * condition can throw NullPointerException.
         */
        public Boolean isVerified() {
            return isVerified;
        }

        public void setContactType(ContactType contactType) {
            this.contactType = contactType;
        }

        public void setPrimary(boolean primary) {
            isPrimary = primary;
        }
    }
}
