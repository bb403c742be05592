/*
 * Gson-mapped record of six fields, each filled from the JSON key named in its SerializedName
 * annotation and read or replaced through plain getters and setters with no checks or defaults.
 */
package com.welriren.mobilebanking.model.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccDetailDrawDownHistory {

    /**
     * Gson parses AccountKey as a nested JSON object using that class's own field mapping; a
     * missing or null key leaves this field null.
     */
    @SerializedName("AccountKey")
    @Expose
    private AccountKey accountKey;
    /**
     * The boxed Boolean has three states: true, false, or null when the key is absent; unboxing a
     * null into a boolean throws NullPointerException.
     */
    @SerializedName("AutoIndicator")
    @Expose
    private Boolean autoIndicator;
    /**
     * The due date is kept as the raw JSON string; nothing here parses or validates it as a date.
     */
    @SerializedName("DueDate")
    @Expose
    private String dueDate;
    /**
     * Both amounts are Double, so a missing value reads as null rather than 0 and must be checked
     * before arithmetic.
     */
    @SerializedName("MinimumPayment")
    @Expose
    private Double minimumPayment;
    @SerializedName("ObligationNumber")
    @Expose
    private String obligationNumber;
    @SerializedName("OutStandingPrincipal")
    @Expose
    private Double outStandingPrincipal;

    public AccountKey getAccountKey() {
        return accountKey;
    }

    public Boolean getAutoIndicator() {
        return autoIndicator;
    }

    public String getDueDate() {
        return dueDate;
    }

    public Double getMinimumPayment() {
        return minimumPayment;
    }

    public String getObligationNumber() {
        return obligationNumber;
    }

    public Double getOutStandingPrincipal() {
        return outStandingPrincipal;
    }

    public void setAccountKey(AccountKey accountKey) {
        this.accountKey = accountKey;
    }

    public void setAutoIndicator(Boolean autoIndicator) {
        this.autoIndicator = autoIndicator;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setMinimumPayment(Double minimumPayment) {
        this.minimumPayment = minimumPayment;
    }

    public void setObligationNumber(String obligationNumber) {
        this.obligationNumber = obligationNumber;
    }

    public void setOutStandingPrincipal(Double outStandingPrincipal) {
        this.outStandingPrincipal = outStandingPrincipal;
    }
}
