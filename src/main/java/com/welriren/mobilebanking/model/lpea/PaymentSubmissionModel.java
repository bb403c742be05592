/*
 * Carries the values for one loan payment submission as flat strings that Gson writes to or reads
 * from JSON under the @SerializedName keys, while the setters and getters only store and return
 * them. Every field is a String, including the amount, the index and the date, so Gson writes each
 * one as a JSON string exactly as given, with no formatting or checks. With Gson's default
 * settings, a field left null is omitted from the output rather than written as null. Implementing
 * Serializable lets a filled-in instance pass through Java serialization.
 */
package com.welriren.mobilebanking.model.lpea;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentSubmissionModel implements Serializable {

    @SerializedName("AccountCategory")
    @Expose
    private String accountCategory;
    /**
     * Its key is lowercase "frequencyValue", unlike the capitalised keys around it. JSON keys are
     * case-sensitive, so the JSON carries exactly this spelling.
     */
    @SerializedName("frequencyValue")
    @Expose
    private String frequencyValue;
    @SerializedName("FromAccountNumber")
    @Expose
    private String fromAccountNumber;
    /**
     * The Rtn fields are strings, so any leading zeros in the routing text survive the round trip.
     */
    @SerializedName("FromAccountRtn")
    @Expose
    private String fromAccountRtn;
    @SerializedName("FromAccountType")
    @Expose
    private String fromAccountType;
    @SerializedName("Institution")
    @Expose
    private String institution;
    /**
     * The amount goes out verbatim: setLoanPaymentAmount("125.5") produces
     * "LoanPaymentAmount":"125.5", with no rounding to two decimals and no check that it parses as
     * a number.
     */
    @SerializedName("LoanPaymentAmount")
    @Expose
    private String loanPaymentAmount;
    /**
     * Sent in whatever date format the caller supplies, since this class does no conversion.
     */
    @SerializedName("ProcessDate")
    @Expose
    private String processDate;
    @SerializedName("ProductCode")
    @Expose
    private String productCode;
    /**
     * A String here, so setToAccountIndex("3") is written as "ToAccountIndex":"3", a JSON string
     * rather than the number 3.
     */
    @SerializedName("ToAccountIndex")
    @Expose
    private String toAccountIndex;
    @SerializedName("ToAccountRtn")
    @Expose
    private String toAccountRtn;
    @SerializedName("ToAccountType")
    @Expose
    private String toAccountType;

    /**
     * @return The accountCategory
     */
    public String getAccountCategory() {
        return accountCategory;
    }

    /**
     * @return The frequencyValue
     */
    public String getFrequencyValue() {
        return frequencyValue;
    }

    /**
     * @return The fromAccountNumber
     */
    public String getFromAccountNumber() {
        return fromAccountNumber;
    }

    /**
     * @return The fromAccountRtn
     */
    public String getFromAccountRtn() {
        return fromAccountRtn;
    }

    /**
     * @return The fromAccountType
     */
    public String getFromAccountType() {
        return fromAccountType;
    }

    /**
     * @return The institution
     */
    public String getInstitution() {
        return institution;
    }

    /**
     * @return The loanPaymentAmount
     */
    public String getLoanPaymentAmount() {
        return loanPaymentAmount;
    }

    /**
     * @return The processDate
     */
    public String getProcessDate() {
        return processDate;
    }

    /**
     * @return The productCode
     */
    public String getProductCode() {
        return productCode;
    }

    /**
     * @return The toAccountIndex
     */
    public String getToAccountIndex() {
        return toAccountIndex;
    }

    /**
     * @return The toAccountRtn
     */
    public String getToAccountRtn() {
        return toAccountRtn;
    }

    /**
     * @return The toAccountType
     */
    public String getToAccountType() {
        return toAccountType;
    }

    /**
     * @param accountCategory The AccountCategory
     */
    public void setAccountCategory(String accountCategory) {
        this.accountCategory = accountCategory;
    }

    /**
     * @param frequencyValue The frequencyValue
     */
    public void setFrequencyValue(String frequencyValue) {
        this.frequencyValue = frequencyValue;
    }

    /**
     * @param fromAccountNumber The FromAccountNumber
     */
    public void setFromAccountNumber(String fromAccountNumber) {
        this.fromAccountNumber = fromAccountNumber;
    }

    /**
     * @param fromAccountRtn The FromAccountRtn
     */
    public void setFromAccountRtn(String fromAccountRtn) {
        this.fromAccountRtn = fromAccountRtn;
    }

    /**
     * @param fromAccountType The FromAccountType
     */
    public void setFromAccountType(String fromAccountType) {
        this.fromAccountType = fromAccountType;
    }

    /**
     * @param institution The Institution
     */
    public void setInstitution(String institution) {
        this.institution = institution;
    }

    /**
     * @param loanPaymentAmount The LoanPaymentAmount
     */
    public void setLoanPaymentAmount(String loanPaymentAmount) {
        // A null is stored as is and, under default Gson settings, drops the LoanPaymentAmount key
        // from the JSON instead of sending null.
        this.loanPaymentAmount = loanPaymentAmount;
    }

    /**
     * @param processDate The ProcessDate
     */
    public void setProcessDate(String processDate) {
        this.processDate = processDate;
    }

    /**
     * @param productCode The ProductCode
     */
    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * @param toAccountIndex The ToAccountIndex
     */
    public void setToAccountIndex(String toAccountIndex) {
        // Takes the index already turned into text. A caller holding an Integer must convert it
        // first, for example String.valueOf(3) gives "3".
        this.toAccountIndex = toAccountIndex;
    }

    /**
     * @param toAccountRtn The ToAccountRtn
     */
    public void setToAccountRtn(String toAccountRtn) {
        this.toAccountRtn = toAccountRtn;
    }

    /**
     * @param toAccountType The ToAccountType
     */
    public void setToAccountType(String toAccountType) {
        this.toAccountType = toAccountType;
    }

}
