/*
 * Gson-mapped wrapper that pairs a DepositSummary with a state string; MCDCache keeps lists of
 * these and reads each entry's summary images when sizing its history store.
 */
package com.welriren.mobilebanking.model.deposit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DepositHistoryModel {

    @SerializedName("DepositSummary")
    @Expose
    private DepositSummary depositSummary;

    /**
     * Kept as raw text; nothing here restricts its values.
     */
    @SerializedName("State")
    @Expose
    private String state;

    public DepositSummary getDepositSummary() {
        return depositSummary;
    }

    public String getState() {
        return state;
    }

    public void setDepositSummary(DepositSummary depositSummary) {
        this.depositSummary = depositSummary;
    }

    public void setState(String state) {
        this.state = state;
    }
}
