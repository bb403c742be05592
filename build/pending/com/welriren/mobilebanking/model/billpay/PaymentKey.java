package com.welriren.mobilebanking.model.billpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * This Class Stores the Payment Key Details with respect to the account
 */

/* Placeholder until its part brings the real class in (see build/prepare.py): a copy of the real one. */
public class PaymentKey implements Serializable {

    /**
     * a field that stores the Authorization Transaction Id.
     */
    @Expose
    @SerializedName("AuthTrnId")
    private Integer authTrnId;
    /**
     * a field that stores the recurring transaction id
     */
    @Expose
    @SerializedName("RecurringTransactionId")
    private Integer recurringTransactionId;
    /**
     * a field that stores the transaction id.
     */
    @Expose
    @SerializedName("TransactionId")
    private Integer transactionId;
    /**
     * a field that stores the transaction type.
     */
    @Expose
    @SerializedName("TransactionType")
    private Object transactionType;

    /**
     * method that returns the Authorization Transaction id
     *
     * @return authTrnId.
     */
    public Integer getAuthTrnId() {
        // All three ids are Integer and stay null when the JSON leaves them out. Assigning one to
        // an int unboxes it and throws NullPointerException.
        return authTrnId;
    }

    /**
     * method that returns the Recurring Transaction id
     *
     * @return recurringTransactionId.
     */
    public Integer getRecurringTransactionId() {
        return recurringTransactionId;
    }

    /**
     * method that returns the Transaction id.
     *
     * @return transactionID.
     */
    public Integer getTransactionId() {
        return transactionId;
    }

    /**
     * method that returns the Transactiontype.
     *
     * @return transactiontype.
     */
    public Object getTransactionType() {
        // The field is typed as Object, so Gson fills it with whatever the JSON holds: a String, a
        // Boolean, a Double for any number, a map or a list. Check the type before casting.
        return transactionType;
    }

    /**
     * method to set the Authorization transaction id
     *
     * @param authTrnId
     */
    public void setAuthTrnId(Integer authTrnId) {
        this.authTrnId = authTrnId;
    }

    /**
     * method to set the Recurring transaction id
     *
     * @param recurringTransactionId
     */

    public void setRecurringTransactionId(Integer recurringTransactionId) {
        this.recurringTransactionId = recurringTransactionId;
    }

    /**
     * method to set the Transaction Id
     *
     * @param transactionId
     */

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * method to set the Transaction Type
     *
     * @param transactionType
     */
    public void setTransactionType(Object transactionType) {
        // Any object is accepted here. A value that is not Serializable makes Java serialization
        // of this key fail.
        this.transactionType = transactionType;
    }
}
