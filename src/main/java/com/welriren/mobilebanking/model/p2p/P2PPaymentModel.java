/*
 * Maps a P2P payment record to and from JSON through Gson, with each field's @SerializedName
 * giving its key. The nested P2PPayee and Contact types hold the payee and its contact detail.
 * Every outer field has a getter and a setter except the payee, which has only a getter.
 */
package com.welriren.mobilebanking.model.p2p;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriren.mobilebanking.model.accounts.AccountKey;
import com.welriren.mobilebanking.model.alertsettings.ContactType;

import java.io.Serializable;

/**
 * Zelle payment model
 */
public class P2PPaymentModel implements Serializable {
    @SerializedName("Status")
    private String status;
    @SerializedName("AccountKey")
    private AccountKey accountKey;
    @SerializedName("DisplayId")
    private String displayId;
    @SerializedName("DynamicVerbiage")
    private String dynamicVerbiage;
    @SerializedName("Memo")
    private String memo;
    /**
     * Boxed Double, so a missing "Amount" key leaves null, and unboxing it to a double throws
     * NullPointerException. The value is a binary double, so a decimal amount may not be held
     * exactly.
     */
    @SerializedName("Amount")
    private Double amount;
    @SerializedName("RoutingNumber")
    private String routingNumber;
    /**
     * time and utcTime are kept as the raw strings from the "Time" and "UTC_Time" keys, with no
     * parsing or zone conversion here.
     */
    @SerializedName("Time")
    private String time;
    @SerializedName("UTC_Time")
    private String utcTime;
    @SerializedName("FraudTransactionId")
    private String fraudTransactionId;

    @SerializedName("P2pPayee")
    private P2PPayee p2PPayee;

    @SerializedName("P2pUserToken")
    private String p2pUserToken;

    @Expose
    @SerializedName("PaymentId")
    private String paymentRequestId;

    /** Constructor */
    public P2PPaymentModel() {

    }

    public AccountKey getAccountKey() {
        return accountKey;
    }

    public Double getAmount() {
        return amount;
    }

    public String getDisplayId() {
        return displayId;
    }

    public String getDynamicVerbiage() {
        return dynamicVerbiage;
    }

    public String getFraudTransactionId() {
        return fraudTransactionId;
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

    public String getPaymentRequestId() {
        return paymentRequestId;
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

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    public void setDynamicVerbiage(String dynamicVerbiage) {
        this.dynamicVerbiage = dynamicVerbiage;
    }

    public void setFraudTransactionId(String fraudTransactionId) {
        this.fraudTransactionId = fraudTransactionId;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setP2pUserToken(String p2pUserToken) {
        this.p2pUserToken = p2pUserToken;
    }

    public void setPaymentRequestId(String paymentRequestId) {
        this.paymentRequestId = paymentRequestId;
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

    /**
     * As a non-static inner class, each instance holds a reference to an enclosing
     * P2PPaymentModel, so code creates one as model.new Contact(). It has only getters, so its
     * values cannot be changed through this API.
     */
    public class Contact implements Serializable {
        @Expose
        @SerializedName("Value")
        private String contactValue;

        @Expose
        @SerializedName("Type")
        private ContactType contactType;

        public ContactType getContactType() {
            return contactType;
        }

        public String getContactValue() {
            return contactValue;
        }
    }

    /**
     * The same inner-class rule applies here. First name, last name, contact, organization id and
     * payee id have no setters, while business name, nickname, favorite, confirmed and token
     * status can be changed.
     */
    public class P2PPayee implements Serializable {
        @SerializedName("FirstName")
        private String firstName;

        @SerializedName("LastName")
        private String lastName;

        @Expose
        @SerializedName("Contact")
        private Contact contact;

        /**
         * Primitive booleans default to false when the key is absent. getFavorite and getConfirmed
         * box them, so they never return null.
         */
        @SerializedName("IsFavorite")
        private boolean isFavorite;

        @SerializedName("IsConfirmed")
        private boolean isConfirmed;

        @SerializedName("TokenStatus")
        private String tokenStatus;

        @Expose
        @SerializedName("OrganizationId")
        private String organizationId;

        @SerializedName("BusinessName")
        private String businessName;

        @SerializedName("NickName")
        private String nickName;

        @Expose
        @SerializedName("PayeeId")
        private String payeeId;

        /** Constructor */
        public P2PPayee() {

        }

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

        public String getTokenStatus() {
            return tokenStatus;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        /**
         * Takes a Boolean but stores a primitive, so passing null throws NullPointerException on
         * unboxing; setFavorite behaves the same.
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

        public void setTokenStatus(String tokenStatus) {
            this.tokenStatus = tokenStatus;
        }
    }
}
