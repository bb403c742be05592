/*
 * Models one payment activity record as Gson reads it from JSON, with each field bound to a key by
 * @SerializedName. The payee, its contact and the reminder list are nested objects filled the same
 * way. Amounts are boxed Doubles and every date or time is a String, so absent keys leave them
 * null. getPaymentAmountValueTwoDecimalPlaces is the only method that computes anything, turning
 * paymentAmount into display text. The nested classes are inner, not static, so each one holds a
 * reference to its enclosing record, and Java-serializing one of them writes that record along
 * with it.
 */
package com.welriren.mobilebanking.model.p2p;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriren.mobilebanking.model.accounts.AccountKey;
import com.welriren.mobilebanking.model.alertsettings.ContactType;

import java.io.Serializable;
import java.util.Formatter;
import java.util.List;

public class P2PActivityHistoryModel implements Serializable {

    @SerializedName("AccountKey")
    private AccountKey accountKey;
    /**
     * amount and paymentAmount come from separate keys, Amount and PaymentAmount, and nothing here
     * links them. Only paymentAmount feeds the two-decimal formatter.
     */
    @SerializedName("Amount")
    private Double amount;
    @SerializedName("BelongsToOrgId")
    private String belongToOrgId;
    @SerializedName("DisplayId")
    private String displayId;
    @SerializedName("DynamicVerbiage")
    private String dynamicVerbiage;
    @SerializedName("ExpirationDate")
    private String expirationDate;
    @SerializedName("FraudTransactionId")
    private String fraudTransactionId;
    @SerializedName("InitiationDate")
    private String initiationDate;
    @SerializedName("LastModifiedDate")
    private String lastModifiedDate;
    @SerializedName("Memo")
    private String memo;
    @SerializedName("P2pPayee")
    private P2PPayee p2PPayee;
    @SerializedName("P2pUserToken")
    private String p2pUserToken;
    @SerializedName("PaymentAmount")
    private Double paymentAmount;
    @SerializedName("PaymentDisplayId")
    private String paymentDisplayId;
    @SerializedName("PaymentMemo")
    private String paymentMemo;
    /**
     * The JSON key is PaymentId even though the field and its accessors say paymentRequestId.
     * Renaming the field changes nothing in parsing, but changing the annotation changes which key
     * is read.
     */
    @Expose
    @SerializedName("PaymentId")
    private String paymentRequestId;
    /**
     * The field name starts with a capital letter. setReminderEvents assigns it without this.,
     * which works only because its parameter is spelled in lower case.
     */
    @SerializedName("ReminderEvents")
    private List<ReminderEvent> ReminderEvents;
    @SerializedName("RoutingNumber")
    private String routingNumber;
    @SerializedName("Status")
    private String status;
    @SerializedName("Time")
    private String time;
    /**
     * Kept apart from time, which is read from Time. Both stay as received, with no time-zone
     * conversion between them.
     */
    @SerializedName("UTC_Time")
    private String utcTime;

    public AccountKey getAccountKey() {
        return accountKey;
    }

    public Double getAmount() {
        return amount;
    }

    public String getBelongToOrgId() {
        return belongToOrgId;
    }

    public String getDisplayId() {
        return displayId;
    }

    public String getDynamicVerbiage() {
        return dynamicVerbiage;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getFraudTransactionId() {
        return fraudTransactionId;
    }

    public String getInitiationDate() {
        return initiationDate;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public String getMemo() {
        return memo;
    }

    public P2PPayee getP2PPayee() {
        return p2PPayee;
    }

    public String getP2pUserToken() {
        return p2pUserToken;
    }

    public Double getPaymentAmount() {
        return paymentAmount;
    }

    /**
     * Formats paymentAmount to two decimals with half-up rounding: 12.5 gives "12.50" and 3.456
     * gives "3.46". The Formatter uses the default locale, so the separator can be a comma, as in
     * "12,50". A null paymentAmount gives null.
     */
    public String getPaymentAmountValueTwoDecimalPlaces(){
        // A fresh Formatter is needed on every call. format appends to the Formatter's buffer and
        // toString returns everything written so far, so a shared one would return earlier amounts
        // joined to the current one, such as "12.503.46".
        Formatter formatter = new Formatter();
        return getPaymentAmount() != null && !TextUtils.isEmpty(getPaymentAmount().toString()) ? formatter.format("%.2f", getPaymentAmount()).toString() : null;
    }

    public String getPaymentDisplayId() {
        return paymentDisplayId;
    }

    public String getPaymentMemo() {
        return paymentMemo;
    }

    public String getPaymentRequestId() {
        return paymentRequestId;
    }

    /**
     * Returns the stored list itself, or null when the key was absent, so adding to or removing
     * from it changes this record.
     */
    public List<ReminderEvent> getReminderEvents() {
        return ReminderEvents;
    }

    public String getRoutingNumber() {
        return routingNumber;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getUtcTime() {
        return utcTime;
    }

    public void setAccountKey(AccountKey accountKey) {
        this.accountKey = accountKey;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setBelongToOrgId(String belongToOrgId) {
        this.belongToOrgId = belongToOrgId;
    }

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    public void setDynamicVerbiage(String dynamicVerbiage) {
        this.dynamicVerbiage = dynamicVerbiage;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setFraudTransactionId(String fraudTransactionId) {
        this.fraudTransactionId = fraudTransactionId;
    }

    public void setInitiationDate(String initiationDate) {
        this.initiationDate = initiationDate;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setP2PPayee(P2PPayee p2PPayee) {
        this.p2PPayee = p2PPayee;
    }

    public void setP2pUserToken(String p2pUserToken) {
        this.p2pUserToken = p2pUserToken;
    }

    public void setPaymentAmount(Double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPaymentDisplayId(String paymentDisplayId) {
        this.paymentDisplayId = paymentDisplayId;
    }

    public void setPaymentMemo(String paymentMemo) {
        this.paymentMemo = paymentMemo;
    }

    public void setPaymentRequestId(String paymentRequestId) {
        this.paymentRequestId = paymentRequestId;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list show through
     * getReminderEvents.
     */
    public void setReminderEvents(List<ReminderEvent> reminderEvents) {
        ReminderEvents = reminderEvents;
    }

    public void setRoutingNumber(String routingNumber) {
        this.routingNumber = routingNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUtcTime(String utcTime) {
        this.utcTime = utcTime;
    }

    public class P2PPayee implements Serializable{

        @SerializedName("BusinessName")
        private String businessName;
        @Expose
        @SerializedName("Contact")
        private Contact contact;
        @SerializedName("FirstName")
        private String firstName;
        /**
         * Primitive boolean, as is isFavorite, so a missing key reads as false rather than null.
         * Their getters box the value, so getConfirmed and getFavorite never return null.
         */
        @SerializedName("IsConfirmed")
        private boolean isConfirmed;
        @SerializedName("IsFavorite")
        private boolean isFavorite;
        @SerializedName("LastName")
        private String lastName;
        @SerializedName("NickName")
        private String nickName;
        @Expose
        @SerializedName("OrganizationId")
        private String organizationId;
        @Expose
        @SerializedName("PayeeId")
        private String payeeId;
        @Expose
        @SerializedName("PaymentProfileId")
        private String paymentProfileId;
        /**
         * A boxed Boolean, unlike the two flags above, so it stays null when the key is absent and
         * callers must check before unboxing.
         */
        @SerializedName("SentToUnknownOriginally")
        private Boolean sentToUnknownOriginally;
        /**
         * A plain String here, while MatchRecipient reads its TokenStatus key into a TokenStatus
         * object. Values from the two classes aren't interchangeable without conversion.
         */
        @SerializedName("TokenStatus")
        private String tokenStatus;

        public String getBusinessName() {
            return businessName;
        }

        public Boolean getConfirmed() {
            return isConfirmed;
        }

        public Contact getContact() {
            return contact;
        }

        public Boolean getFavorite() {
            return isFavorite;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getNickName() {
            return nickName;
        }

        public String getOrganizationId() {
            return organizationId;
        }

        public String getPayeeId() {
            return payeeId;
        }

        public String getPaymentProfileId() {
            return paymentProfileId;
        }

        public Boolean getSentToUnknownOriginally() {
            return sentToUnknownOriginally;
        }

        public String getTokenStatus() {
            return tokenStatus;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        /**
         * The argument is unboxed into a primitive field, so passing null throws
         * NullPointerException; the same holds for setFavorite.
         */
        public void setConfirmed(Boolean confirmed) {
            isConfirmed = confirmed;
        }

        public void setFavorite(Boolean favorite) {
            isFavorite = favorite;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setSentToUnknownOriginally(Boolean sentToUnknownOriginally) {
            this.sentToUnknownOriginally = sentToUnknownOriginally;
        }

        public void setTokenStatus(String tokenStatus) {
            this.tokenStatus = tokenStatus;
        }
    }

    /**
     * Has getters only, so both values come from Gson and can't be changed through this class.
     * Either one stays null when its key is absent.
     */
    public class Contact implements Serializable {

        @Expose
        @SerializedName("Type")
        private ContactType contactType;
        @Expose
        @SerializedName("Value")
        private String contactValue;

        public ContactType getContactType() {
            return contactType;
        }

        public String getContactValue() {
            return contactValue;
        }
    }

    /**
     * Holds one Date string as received, one object per entry of the record's ReminderEvents list.
     */
    public class ReminderEvent implements Serializable {

        @SerializedName("Date")
        private String date;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }

}
