/*
 * Holds the per-account permission flags and attributes parsed from JSON, and can be
 * Java-serialized. Each field is bound to its JSON key by @SerializedName and marked @Expose, so a
 * Gson set to require that annotation still reads and writes all of them. The accessors pass
 * values through unchanged. The fields are declared in two groups, one above the accessors and one
 * below; Gson binds by field, so this order has no effect. Most fields are boxed, so a key missing
 * from the JSON leaves null rather than a default.
 */
package com.welriren.mobilebanking.model.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Preferences implements Serializable {
    /**
     * Boxed Integer, so an absent or null "AccountIndex" gives null and not 0. Callers that unbox
     * it must check for null first.
     */
    @Expose
    @SerializedName("AccountIndex")
    private Integer AccountIndex;
    /**
     * Each Can* flag is a boxed Boolean with three states: true, false, or null when the server
     * omits the key. Unboxing it directly, as in if (getCanTrade()), throws a NullPointerException
     * in the null case.
     */
    @Expose
    @SerializedName("CanAccessAccount")
    private Boolean CanAccessAccount;
    @Expose
    @SerializedName("CanCheckCopy")
    private Boolean CanCheckCopy;
    @Expose
    @SerializedName("CanCheckReorder")
    private Boolean CanCheckReorder;
    @Expose
    @SerializedName("CanPayBillsFrom")
    private Boolean CanPayBillsFrom;
    @Expose
    @SerializedName("CanStopPayment")
    private Boolean CanStopPayment;
    @Expose
    @SerializedName("CanTrade")
    private Boolean CanTrade;
    @Expose
    @SerializedName("CanTransferFrom")
    private Boolean CanTransferFrom;
    @Expose
    @SerializedName("CanTransferTo")
    private Boolean CanTransferTo;

    public Integer getAccountIndex() {
        return AccountIndex;
    }

    public void setAccountIndex(Integer AccountIndex) {
        this.AccountIndex = AccountIndex;
    }

    public Boolean getCanAccessAccount() {
        return CanAccessAccount;
    }

    public void setCanAccessAccount(Boolean CanAccessAccount) {
        this.CanAccessAccount = CanAccessAccount;
    }

    public Boolean getCanCheckCopy() {
        return CanCheckCopy;
    }

    public void setCanCheckCopy(Boolean CanCheckCopy) {
        this.CanCheckCopy = CanCheckCopy;
    }

    public Boolean getCanCheckReorder() {
        return CanCheckReorder;
    }

    public void setCanCheckReorder(Boolean CanCheckReorder) {
        this.CanCheckReorder = CanCheckReorder;
    }

    public Boolean getCanPayBillsFrom() {
        return CanPayBillsFrom;
    }

    public void setCanPayBillsFrom(Boolean CanPayBillsFrom) {
        this.CanPayBillsFrom = CanPayBillsFrom;
    }

    public Boolean getCanStopPayment() {
        return CanStopPayment;
    }

    public void setCanStopPayment(Boolean CanStopPayment) {
        this.CanStopPayment = CanStopPayment;
    }

    public Boolean getCanTrade() {
        return CanTrade;
    }

    public void setCanTrade(Boolean CanTrade) {
        this.CanTrade = CanTrade;
    }

    public Boolean getCanTransferFrom() {
        return CanTransferFrom;
    }

    public void setCanTransferFrom(Boolean CanTransferFrom) {
        this.CanTransferFrom = CanTransferFrom;
    }

    public Boolean getCanTransferTo() {
        return CanTransferTo;
    }

    public void setCanTransferTo(Boolean CanTransferTo) {
        this.CanTransferTo = CanTransferTo;
    }

    public Boolean getIsCheckViewable() {
        return IsCheckViewable;
    }

    public void setIsCheckViewable(Boolean IsCheckViewable) {
        this.IsCheckViewable = IsCheckViewable;
    }

    public Boolean getIsCreditCardAccount() {
        return IsCreditCardAccount;
    }

    public void setIsCreditCardAccount(Boolean IsCreditCardAccount) {
        this.IsCreditCardAccount = IsCreditCardAccount;
    }

    public Boolean getIsFeeAccount() {
        return IsFeeAccount;
    }

    public void setIsFeeAccount(Boolean IsFeeAccount) {
        this.IsFeeAccount = IsFeeAccount;
    }

    /**
     * Typed Object, so the value is whatever Gson's generic adapter builds from the JSON: a map, a
     * list, a string, a number or a boolean. Callers have to check its runtime type before using
     * it.
     */
    public Object getIsHistoryAvailableFromVoyager() {
        return IsHistoryAvailableFromVoyager;
    }

    public void setIsHistoryAvailableFromVoyager(Object IsHistoryAvailableFromVoyager) {
        this.IsHistoryAvailableFromVoyager = IsHistoryAvailableFromVoyager;
    }

    /**
     * This is the only primitive flag, so it can't be null. When "IsPersonal" is missing or null
     * in the JSON, the field keeps its default of false.
     */
    public boolean getIsPersonal() {
        return IsPersonal;
    }

    public void setIsPersonal(boolean IsPersonal) {
        this.IsPersonal = IsPersonal;
    }

    public Object getPaymentOptions() {
        return PaymentOptions;
    }

    public void setPaymentOptions(Object PaymentOptions) {
        this.PaymentOptions = PaymentOptions;
    }

    /**
     * Stored as a String, not a Boolean. Gson's string adapter turns a JSON true into the text
     * "true", so callers compare text here rather than test a flag.
     */
    public String getStatementEligible() {
        return StatementEligible;
    }

    public void setStatementEligible(String StatementEligible) {
        this.StatementEligible = StatementEligible;
    }

    public Object getTransferOptions() {
        return TransferOptions;
    }

    public void setTransferOptions(Object TransferOptions) {
        this.TransferOptions = TransferOptions;
    }
    /**
     * These fields sit after the accessors, but Gson and Java serialization treat them the same
     * way as the fields above.
     */
    @Expose
    @SerializedName("IsCheckViewable")
    private Boolean IsCheckViewable;
    @Expose
    @SerializedName("IsCreditCardAccount")
    private Boolean IsCreditCardAccount;
    @Expose
    @SerializedName("IsFeeAccount")
    private Boolean IsFeeAccount;
    @Expose
    @SerializedName("IsHistoryAvailableFromVoyager")
    private Object IsHistoryAvailableFromVoyager;
    @Expose
    @SerializedName("IsPersonal")
    private boolean IsPersonal;
    @Expose
    @SerializedName("PaymentOptions")
    private Object PaymentOptions;
    @Expose
    @SerializedName("StatementEligible")
    private String StatementEligible;
    @Expose
    @SerializedName("TransferOptions")
    private Object TransferOptions;

}
