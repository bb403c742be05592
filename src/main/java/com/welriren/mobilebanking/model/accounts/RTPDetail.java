/*
 * Maps one request-for-payment detail record from JSON into fields, each named by @SerializedName
 * and marked @Expose. The payer side is split into nested Account and Address objects that Gson
 * builds from the "Account" and "Address" keys. Scalar values such as the amount, currency, dates
 * and reference numbers are kept as they arrive. The getters and setters do no conversion or
 * checks. Unlike the sibling Preferences model, this class is not Serializable, so it can't be
 * passed through Java object serialization.
 */
package com.welriren.mobilebanking.model.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RTPDetail {


    // Account model
    @Expose
    @SerializedName("Account")
    private Account account;

    /**
     * Null when the JSON has no "Address" object, so callers must check before reading nested
     * fields.
     */
    @Expose
    @SerializedName("Address")
    private Address address;

    /**
     * Boxed Double: an absent amount is null, not 0.0. The value carries no currency of its own,
     * which is why currencyType is read separately.
     */
    @Expose
    @SerializedName("Amount")
    private Double amount;

    /**
     * Free text taken as sent; nothing checks it against a currency list.
     */
    @Expose
    @SerializedName("CurrencyType")
    private String currencyType;

    @Expose
    @SerializedName("CustomerRefNum")
    private String customerRefNum;

    /**
     * Kept as the raw string from the JSON. Nothing parses it into a date, so any format check or
     * comparison is up to the caller.
     */
    @Expose
    @SerializedName("EffectiveDate")
    private String effectiveDate;

    @Expose
    @SerializedName("PayeeName")
    private String payeeName;

    @Expose
    @SerializedName("RemittanceInfo")
    private String remittanceInfo;

    @Expose
    @SerializedName("SerialNumber")
    private String serialNumber;

    /**
     * The code and its description arrive as separate strings, and nothing here ties one to the
     * other.
     */
    @Expose
    @SerializedName("TranCode")
    private String tranCode;

    @Expose
    @SerializedName("TranDescription")
    private String tranDescription;

    public Account getAccount() {
        return account;
    }

    public Address getAddress() {
        return address;
    }

    public Double getAmount() {
        return amount;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public String getCustomerRefNum() {
        return customerRefNum;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getRemittanceInfo() {
        return remittanceInfo;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getTranCode() {
        return tranCode;
    }

    public String getTranDescription() {
        return tranDescription;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public void setCustomerRefNum(String customerRefNum) {
        this.customerRefNum = customerRefNum;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public void setRemittanceInfo(String remittanceInfo) {
        this.remittanceInfo = remittanceInfo;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setTranCode(String tranCode) {
        this.tranCode = tranCode;
    }

    public void setTranDescription(String tranDescription) {
        this.tranDescription = tranDescription;
    }
}
