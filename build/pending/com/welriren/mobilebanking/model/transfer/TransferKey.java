package com.welriren.mobilebanking.model.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/* Placeholder until its part brings the real class in (see build/prepare.py): a copy of the real one. */
public class TransferKey implements Serializable {

    /**
     * Each id is boxed and stays null when its key is absent. Unboxing a missing id to int throws
     * NullPointerException.
     */
    @SerializedName("AuthTrnId")
    @Expose
    private  Integer authTrnId;
    @SerializedName("RecurringTransactionId")
    @Expose
    private  Integer recurringTransactionId;
    @SerializedName("TransactionId")
    @Expose
    private  Integer transactionId;
    /**
     * Typed Object, so the runtime type depends on the JSON shape received and must be checked
     * before casting.
     */
    @SerializedName("TransactionType")
    @Expose
    private  Object transactionType;


    public Integer getAuthTrnId() {
        return authTrnId;
    }

    public Integer getRecurringTransactionId() {
        return recurringTransactionId;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public Object getTransactionType() {
        return transactionType;
    }


    public void setAuthTrnId(Integer authTrnId) {
        this.authTrnId = authTrnId;
    }

    public void setRecurringTransactionId(Integer recurringTransactionId) {
        this.recurringTransactionId = recurringTransactionId;
    }

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionType(Object transactionType) {
        this.transactionType = transactionType;
    }


}
