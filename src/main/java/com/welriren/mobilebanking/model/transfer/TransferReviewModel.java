/*
 * Gson-mapped record holding a confirmation number, a status, two account balances and the
 * TransferKey ids; every value is read from JSON under the key named in its @SerializedName.
 */
package com.welriren.mobilebanking.model.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferReviewModel {

    @SerializedName("ConfirmationNumber")
    @Expose
    private String               confirmationNumber;
    /**
     * Balances stay strings exactly as sent, so any formatting such as currency symbols comes
     * through unchanged, and nothing here does arithmetic on them.
     */
    @SerializedName("FromAccountBalance")
    @Expose
    private String               fromAccountBalance;
    @SerializedName("Status")
    @Expose
    private String               status;
    @SerializedName("ToAccountBalance")
    @Expose
    private String               toAccountBalance;
    /**
     * Nested object deserialized into a TransferKey; an absent key leaves null.
     */
    @SerializedName("TransferKey")
    @Expose
    private TransferKey transferKey;


    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    public String getFromAccountBalance() {
        return fromAccountBalance;
    }

    public String getStatus() {
        return status;
    }

    public String getToAccountBalance() {
        return toAccountBalance;
    }

    public TransferKey getTransferKey() {
        return transferKey;
    }

    public void setConfirmationNumber(String confirmationNumber) {
        this.confirmationNumber = confirmationNumber;
    }

    public void setFromAccountBalance(String fromAccountBalance) {
        this.fromAccountBalance = fromAccountBalance;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToAccountBalance(String toAccountBalance) {
        this.toAccountBalance = toAccountBalance;
    }

    public void setTransferKey(TransferKey transferKey) {
        this.transferKey = transferKey;
    }

}
