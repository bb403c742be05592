/*
 * Models one alert rule. Part of it is read from JSON: the alert type, frequency, limit,
 * check-number range, amount and contacts. The rest is local state: a description, an account
 * index, an HTTP method for the request, mandatory and turn-off flags, enrolled contacts, a
 * tooltip key and a linked aggregate alert. The getters for the limit and the amount trim trailing
 * zero decimals for display. The four nested classes are non-static inner classes that implement
 * Serializable, because deepClone copies the whole object graph through Java serialization,
 * including each nested object's link back to its enclosing Alert.
 */
package com.welriren.mobilebanking.model.alertsettings;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

import service.wl.HttpMethod;

@SuppressWarnings("unused")
public class Alert implements Serializable {

    @Expose
    @SerializedName("AlertType")
    private AlertType alertType;

    @Expose
    @SerializedName("FrequencyType")
    private FrequencyType frequencyType;

    @Expose
    @SerializedName("Limit")
    private String limit;

    @SerializedName("CheckNumStart")
    private String checkNumStart;

    @SerializedName("CheckNumEnd")
    private String checkNumEnd;

    @SerializedName("Amount")
    private String amount;

    @Expose
    @SerializedName("Contacts")
    private ArrayList<Contact> contacts = null;

    private String description;

    private int accountIndex;

    /**
     * Set on every new Alert, including one Gson builds through the default constructor. The field
     * isn't JSON-mapped, so only setRequestType changes it.
     */
    private HttpMethod requestType = HttpMethod.post;

    private boolean isMandatoryAlert=false;

    private boolean isTurnOffSelected=false;

    private ArrayList<Contact> enrolledContacts=null;
    private String toolTipKey;

    /**
     * Writes this Alert to a byte array with ObjectOutputStream, then reads it back. The result
     * shares no mutable objects with the original: contact lists, nested types and aggregateAlert
     * are all rebuilt. Any IOException, such as a NotSerializableException from a value that can't
     * be serialized, or a ClassNotFoundException makes it return null, so callers must check the
     * result.
     */
    public Alert deepClone() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(this);

            ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bis);
            return (Alert) ois.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public int getAccountIndex() {
        return accountIndex;
    }

    public Alert getAggregateAlert() {
        return aggregateAlert;
    }

    /**
     * A reference to a second Alert. deepClone copies it along with this one, and Java
     * serialization handles an alert that points back to itself.
     */
    private Alert aggregateAlert=null;

    public AlertType getAlertType() {
        return alertType;
    }

    public String getAmount() {
        // Null or empty is returned unchanged. Otherwise a zero fraction at the end is removed, so
        // "250.0" becomes "250" while "250.05" stays.
        return TextUtils.isEmpty(amount)?amount: amount.replaceAll("\\.0+$","");
    }

    public String getCheckNumEnd() {
        return checkNumEnd;
    }

    public String getCheckNumStart() {
        return checkNumStart;
    }

    public ArrayList<Contact> getContacts() {
        return contacts;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<Contact> getEnrolledContacts() {
        return enrolledContacts;
    }

    public FrequencyType getFrequencyType() {
        return frequencyType;
    }

    /**
     * Same trimming as getAmount. The pattern removes only a fraction made entirely of zeros, so
     * "100.00" becomes "100" but "100.50" stays "100.50". Null and "" are returned as they are.
     */
    public String getLimit() {
        return TextUtils.isEmpty(limit)?limit: limit.replaceAll("\\.0+$","");
    }

    public HttpMethod getRequestType() {
        return requestType;
    }

    public boolean isMandatoryAlert() {
        return isMandatoryAlert;
    }

    public boolean isTurnOffSelected() {
        return isTurnOffSelected;
    }

    public void setAccountIndex(int accountIndex) {
        this.accountIndex = accountIndex;
    }

    public void setAggregateAlert(Alert aggregateAlert) {
        this.aggregateAlert = aggregateAlert;
    }

    public void setAlertType(AlertType alertType) {
        this.alertType = alertType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCheckNumEnd(String checkNumEnd) {
        this.checkNumEnd = checkNumEnd;
    }

    public void setCheckNumStart(String checkNumStart) {
        this.checkNumStart = checkNumStart;
    }

    public void setContacts(ArrayList<Contact> contacts) {
        this.contacts = contacts;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnrolledContacts(ArrayList<Contact> enrolledContacts) {
        this.enrolledContacts = enrolledContacts;
    }

    public void setFrequencyType(FrequencyType frequencyType) {
        this.frequencyType = frequencyType;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setMandatoryAlert(boolean mandatoryAlert) {
        isMandatoryAlert = mandatoryAlert;
    }

    public void setRequestType(HttpMethod requestType) {
        this.requestType = requestType;
    }

    public void setTurnOffSelected(boolean turnOffSelected) {
        isTurnOffSelected = turnOffSelected;
    }

    public void setToolTipKey(String toolTipKey) {
        this.toolTipKey = toolTipKey;
    }

    public String getToolTipKey() {
        return toolTipKey;
    }

    /**
     * Each of these nested classes is an inner, non-static class. Every instance holds a hidden
     * reference to an Alert, so serializing one also serializes that Alert.
     */
    public class AlertType implements Serializable {

        @Expose
        @SerializedName("Description")
        private String description;

        /**
         * Primitive int, so a missing "Id" reads as 0. ContactType and FrequencyType keep their
         * ids as strings instead.
         */
        @Expose
        @SerializedName("Id")
        private int id;

        public String getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    public class ContactType implements Serializable {

        @Expose
        @SerializedName("Description")
        private String desc;

        @Expose
        @SerializedName("Id")
        private String id;

        public String getDesc() {
            return desc;
        }

        public String getId() {
            return id;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public class Contact implements Serializable {

        @Expose
        @SerializedName("ContactType")
        private ContactType contactType;

        @Expose
        @SerializedName("Id")
        private String id;

        @Expose
        @SerializedName("IsEnabled")
        private Boolean isEnabled;

        public ContactType getContactType() {
            return contactType;
        }

        /**
         * Boxed Boolean: null when the JSON omits "IsEnabled", so unboxing it without a check can
         * throw.
         */
        public Boolean getEnabled() {
            return isEnabled;
        }

        public String getId() {
            return id;
        }

        public void setContactType(ContactType contactType) {
            this.contactType = contactType;
        }

        public void setEnabled(Boolean enabled) {
            isEnabled = enabled;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public class FrequencyType implements Serializable {

        @Expose
        @SerializedName("FrequencyDesc")
        private String frequencyDesc;

        @Expose
        @SerializedName("FrequencyId")
        private String frequencyId;

        public String getFrequencyDesc() {
            return frequencyDesc;
        }

        public String getFrequencyId() {
            return frequencyId;
        }

        public void setFrequencyDesc(String frequencyDesc) {
            this.frequencyDesc = frequencyDesc;
        }

        public void setFrequencyId(String frequencyId) {
            this.frequencyId = frequencyId;
        }
    }
}
