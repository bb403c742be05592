/*
 * Holds the ids nested under "PaymentKey" in a transaction's JSON. Gson fills each field from its
 * @SerializedName key, and the accessors only read and write them. All ids are boxed Integer, so
 * an id the server leaves out is null rather than 0. Implementing Serializable lets the
 * transaction model that holds it be Java-serialized with this object inside.
 */
package com.welriren.mobilebanking.model.lpea;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentKey implements Serializable {
    @SerializedName("AuthTrnId")
    @Expose
    private Integer authTrnId;
    @SerializedName("RecurringTransactionId")
    @Expose
    private Integer recurringTransactionId;
    @SerializedName("TransactionId")
    @Expose
    private Integer transactionId;
    /**
     * Typed Object, so a JSON string arrives as a String and a JSON number as a Double, not an
     * Integer. Check the type before casting.
     */
    @SerializedName("TransactionType")
    @Expose
    private Object transactionType;

    /**
     * @return The authTrnId
     */
    public Integer getAuthTrnId() {
        return authTrnId;
    }

    /**
     * @return The recurringTransactionId
     */
    public Integer getRecurringTransactionId() {
        return recurringTransactionId;
    }

    /**
     * @return The transactionId
     */
    public Integer getTransactionId() {
        return transactionId;
    }

    /**
     * @return The transactionType
     */
    public Object getTransactionType() {
        return transactionType;
    }

    /**
     * @param authTrnId The AuthTrnId
     */
    public void setAuthTrnId(Integer authTrnId) {
        this.authTrnId = authTrnId;
    }

    /**
     * @param recurringTransactionId The RecurringTransactionId
     */
    public void setRecurringTransactionId(Integer recurringTransactionId) {
        this.recurringTransactionId = recurringTransactionId;
    }

    /**
     * @param transactionId The TransactionId
     */
    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * @param transactionType The TransactionType
     */
    public void setTransactionType(Object transactionType) {
        this.transactionType = transactionType;
    }

}
