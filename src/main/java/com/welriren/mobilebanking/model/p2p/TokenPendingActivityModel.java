/*
 * Models a response that pairs one contact with a list of payments, read by Gson from JSON. The
 * top-level Contact carries a ContactType and a DnDSetting, and each Payment carries a P2pPayee,
 * so the data runs Contact to ContactType and DnDSetting, and Payments to Payment to P2pPayee.
 * Several fields are typed Object, so Gson gives them a String, Double, Boolean, list or map
 * depending on the JSON value. All nested types are non-static inner classes that hold values
 * only; no method computes or checks anything.
 */
package com.welriren.mobilebanking.model.p2p;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TokenPendingActivityModel implements Serializable {

    /**
     * Contact is a single object, not a list, and a missing key leaves it null.
     */
    @SerializedName("Contact")
    @Expose
    private Contact contact;
    /**
     * Starts null and stays null when Payments is missing. When the key is present Gson fills it
     * with a new list, so "Payments": [] gives an empty list rather than null, and a null check is
     * needed before iterating.
     */
    @SerializedName("Payments")
    @Expose
    private List<Payment> payments = null;

    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public List<Payment> getPayments() {
        return payments;
    }

    public void setPayments(List<Payment> payments) {
        this.payments = payments;
    }

    /**
     * Holds one contact entry: its ContactType, its DnDSetting, an email address or number, and
     * enabled, primary, verified and auto-activate flags, each null when its key is absent.
     */
    public class Contact implements Serializable {

        @SerializedName("ContactType")
        @Expose
        private ContactType contactType;
        @SerializedName("DnDSetting")
        @Expose
        private DnDSetting dnDSetting;
        /**
         * EmailAddress and Number are separate fields, and nothing here requires either to be set.
         */
        @SerializedName("EmailAddress")
        @Expose
        private String emailAddress;
        /**
         * A String here, while ContactType.Id and P2pPayee.PayeeId are Integer.
         */
        @SerializedName("Id")
        @Expose
        private String id;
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
        /**
         * A String, so any leading zeros or formatting in the JSON value stay as sent.
         */
        @SerializedName("Number")
        @Expose
        private String number;

        public ContactType getContactType() {
            return contactType;
        }

        public void setContactType(ContactType contactType) {
            this.contactType = contactType;
        }

        public DnDSetting getDnDSetting() {
            return dnDSetting;
        }

        public void setDnDSetting(DnDSetting dnDSetting) {
            this.dnDSetting = dnDSetting;
        }

        public String getEmailAddress() {
            return emailAddress;
        }

        public void setEmailAddress(String emailAddress) {
            this.emailAddress = emailAddress;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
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

        public Boolean getIsPrimary() {
            return isPrimary;
        }

        public void setIsPrimary(Boolean isPrimary) {
            this.isPrimary = isPrimary;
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



    }

    /**
     * Describes a contact's kind as a numeric Id plus a text Description; this is the inner class,
     * not the ContactType of the alertsettings package that ZelleContacts uses.
     */
    public class ContactType implements Serializable {

        @SerializedName("Description")
        @Expose
        private String description;
        @SerializedName("Id")
        @Expose
        private Integer id;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

    }

    /**
     * Only IsDndEnabled is typed; StartTime and EndTime stay Object, so a JSON string comes back
     * as a String and a JSON null leaves the field null.
     */
    public class DnDSetting implements Serializable {

        @SerializedName("EndTime")
        @Expose
        private Object endTime;
        @SerializedName("IsDndEnabled")
        @Expose
        private Boolean isDndEnabled;
        @SerializedName("StartTime")
        @Expose
        private Object startTime;

        public Object getEndTime() {
            return endTime;
        }

        public void setEndTime(Object endTime) {
            this.endTime = endTime;
        }

        public Boolean getIsDndEnabled() {
            return isDndEnabled;
        }

        public void setIsDndEnabled(Boolean isDndEnabled) {
            this.isDndEnabled = isDndEnabled;
        }

        public Object getStartTime() {
            return startTime;
        }

        public void setStartTime(Object startTime) {
            this.startTime = startTime;
        }

    }

    /**
     * The payee attached to a payment, with names, confirmed and favourite flags and several ids;
     * PayeeId is an Integer while OrganizationId and PaymentProfileId are Strings.
     */
    public class P2pPayee implements Serializable {

        /**
         * Typed Object rather than Contact, so a nested contact object arrives as a Gson map, not
         * as the Contact class above.
         */
        @SerializedName("Contact")
        @Expose
        private Object contact;
        @SerializedName("FirstName")
        @Expose
        private String firstName;
        @SerializedName("IsConfirmed")
        @Expose
        private Boolean isConfirmed;
        @SerializedName("IsFavorite")
        @Expose
        private Boolean isFavorite;
        /**
         * LastName and NickName are Object while FirstName is a String; a JSON string in either
         * still reads back as a String, but callers must cast it.
         */
        @SerializedName("LastName")
        @Expose
        private Object lastName;
        @SerializedName("NickName")
        @Expose
        private Object nickName;
        @SerializedName("OrganizationId")
        @Expose
        private String organizationId;
        @SerializedName("PayeeId")
        @Expose
        private Integer payeeId;
        @SerializedName("PaymentProfileId")
        @Expose
        private String paymentProfileId;

        public Object getContact() {
            return contact;
        }

        public void setContact(Object contact) {
            this.contact = contact;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public Boolean getIsConfirmed() {
            return isConfirmed;
        }

        public void setIsConfirmed(Boolean isConfirmed) {
            this.isConfirmed = isConfirmed;
        }

        public Boolean getIsFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(Boolean isFavorite) {
            this.isFavorite = isFavorite;
        }

        public Object getLastName() {
            return lastName;
        }

        public void setLastName(Object lastName) {
            this.lastName = lastName;
        }

        public Object getNickName() {
            return nickName;
        }

        public void setNickName(Object nickName) {
            this.nickName = nickName;
        }

        public String getOrganizationId() {
            return organizationId;
        }

        public void setOrganizationId(String organizationId) {
            this.organizationId = organizationId;
        }

        public Integer getPayeeId() {
            return payeeId;
        }

        public void setPayeeId(Integer payeeId) {
            this.payeeId = payeeId;
        }

        public String getPaymentProfileId() {
            return paymentProfileId;
        }

        public void setPaymentProfileId(String paymentProfileId) {
            this.paymentProfileId = paymentProfileId;
        }

    }

    /**
     * One pending payment: amount, payee, status and two time strings, plus several pass-through
     * fields kept as Object.
     */
    public class Payment implements Serializable {

        @SerializedName("AccountKey")
        @Expose
        private Object accountKey;
        /**
         * A boxed Double, so an absent Amount is null, and a JSON 25 reads as 25.0.
         */
        @SerializedName("Amount")
        @Expose
        private Double amount;
        @SerializedName("DisplayId")
        @Expose
        private Object displayId;
        @SerializedName("DynamicVerbiage")
        @Expose
        private Object dynamicVerbiage;
        /**
         * Typed Object, so a numeric JSON id such as 12 comes back as the Double 12.0, not as an
         * Integer.
         */
        @SerializedName("FraudTransactionId")
        @Expose
        private Object fraudTransactionId;
        @SerializedName("Memo")
        @Expose
        private Object memo;
        /**
         * The only typed nested object in a payment; it is null when P2pPayee is missing, so
         * chained calls on it need a null check.
         */
        @SerializedName("P2pPayee")
        @Expose
        private P2pPayee p2pPayee;
        @SerializedName("P2pUserToken")
        @Expose
        private Object p2pUserToken;
        /**
         * A String here, so it does not compare equal to the Integer PaymentId of PendingActivity
         * without a conversion.
         */
        @SerializedName("PaymentId")
        @Expose
        private String paymentId;
        @SerializedName("RoutingNumber")
        @Expose
        private Object routingNumber;
        @SerializedName("Status")
        @Expose
        private String status;
        /**
         * Time and UTC_Time are two raw strings; nothing here parses them or relates one to the
         * other.
         */
        @SerializedName("Time")
        @Expose
        private String time;
        /**
         * The JSON key UTC_Time maps to the field uTCTime, which is read and written through
         * getUTCTime and setUTCTime.
         */
        @SerializedName("UTC_Time")
        @Expose
        private String uTCTime;

        public Object getAccountKey() {
            return accountKey;
        }

        public void setAccountKey(Object accountKey) {
            this.accountKey = accountKey;
        }

        public Double getAmount() {
            return amount;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }

        public Object getDisplayId() {
            return displayId;
        }

        public void setDisplayId(Object displayId) {
            this.displayId = displayId;
        }

        public Object getDynamicVerbiage() {
            return dynamicVerbiage;
        }

        public void setDynamicVerbiage(Object dynamicVerbiage) {
            this.dynamicVerbiage = dynamicVerbiage;
        }

        public Object getFraudTransactionId() {
            return fraudTransactionId;
        }

        public void setFraudTransactionId(Object fraudTransactionId) {
            this.fraudTransactionId = fraudTransactionId;
        }

        public Object getMemo() {
            return memo;
        }

        public void setMemo(Object memo) {
            this.memo = memo;
        }

        public P2pPayee getP2pPayee() {
            return p2pPayee;
        }

        public void setP2pPayee(P2pPayee p2pPayee) {
            this.p2pPayee = p2pPayee;
        }

        public Object getP2pUserToken() {
            return p2pUserToken;
        }

        public void setP2pUserToken(Object p2pUserToken) {
            this.p2pUserToken = p2pUserToken;
        }

        public String getPaymentId() {
            return paymentId;
        }

        public void setPaymentId(String paymentId) {
            this.paymentId = paymentId;
        }

        public Object getRoutingNumber() {
            return routingNumber;
        }

        public void setRoutingNumber(Object routingNumber) {
            this.routingNumber = routingNumber;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getUTCTime() {
            return uTCTime;
        }

        public void setUTCTime(String uTCTime) {
            this.uTCTime = uTCTime;
        }

    }
}
