/*
 * Gson-mapped, Serializable set of per-account flags and options keyed by an account index; every
 * field is filled from the JSON key in its SerializedName annotation and exposed unchanged through
 * a getter and setter, with no defaults or checks. Most flags are boxed Boolean, so each can be
 * true, false or null, where null means the key was absent or null in the JSON.
 */
package com.welriren.mobilebanking.model.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization of an instance needs each non-null Object field to hold a Serializable value
 * at runtime.
 */
public class AccDetailPreferences implements Serializable {

    /**
     * The Integer index stays null if the key is missing; unboxing it into int then throws
     * NullPointerException.
     */
    @SerializedName("AccountIndex")
    @Expose
    private Integer AccountIndex;
    /**
     * To treat a missing flag as false, compare with Boolean.TRUE.equals rather than unboxing; an
     * if on a null Boolean throws NullPointerException.
     */
    @SerializedName("CanAccessAccount")
    @Expose
    private Boolean CanAccessAccount;
    @SerializedName("CanCheckCopy")
    @Expose
    private Boolean CanCheckCopy;
    @SerializedName("CanCheckReorder")
    @Expose
    private Boolean CanCheckReorder;
    @SerializedName("CanPayBill")
    @Expose
    private Boolean CanPayBill;
    @SerializedName("CanPayBillsFrom")
    @Expose
    private Boolean CanPayBillsFrom;
    @SerializedName("CanStopPayment")
    @Expose
    private Boolean CanStopPayment;
    @SerializedName("CanTrade")
    @Expose
    private Boolean CanTrade;
    @SerializedName("CanTransferFrom")
    @Expose
    private Boolean CanTransferFrom;
    @SerializedName("CanTransferTo")
    @Expose
    private Boolean CanTransferTo;
    @SerializedName("IsCheckViewable")
    @Expose
    private Boolean IsCheckViewable;
    @SerializedName("IsCreditCardAccount")
    @Expose
    private Boolean IsCreditCardAccount;
    @SerializedName("IsFeeAccount")
    @Expose
    private Boolean IsFeeAccount;
    /**
     * Typed Object, not Boolean, so Gson stores whatever JSON value arrives, for example a Boolean
     * for true or false, a String, or a map; check its type before casting.
     */
    @SerializedName("IsHistoryAvailableFromVoyager")
    @Expose
    private Object IsHistoryAvailableFromVoyager;
    @SerializedName("IsPersonal")
    @Expose
    private Boolean IsPersonal;
    /**
     * PaymentOptions and TransferOptions are Object, so a JSON object becomes a map and an array
     * becomes a list; their inner structure is not modelled here.
     */
    @SerializedName("PaymentOptions")
    @Expose
    private Object PaymentOptions;
    /**
     * Kept as a String, so any test against it is a text comparison; Gson leaves it null when the
     * key is absent.
     */
    @SerializedName("StatementEligible")
    @Expose
    private String StatementEligible;
    @SerializedName("TransferOptions")
    @Expose
    private Object TransferOptions;

    public Integer getAccountIndex() {
        return AccountIndex;
    }

    public Boolean getCanAccessAccount() {
        return CanAccessAccount;
    }

    public Boolean getCanCheckCopy() {
        return CanCheckCopy;
    }

    public Boolean getCanCheckReorder() {
        return CanCheckReorder;
    }

    public Boolean getCanPayBill() {
        return CanPayBill;
    }

    public Boolean getCanPayBillsFrom() {
        return CanPayBillsFrom;
    }

    public Boolean getCanStopPayment() {
        return CanStopPayment;
    }

    public Boolean getCanTrade() {
        return CanTrade;
    }

    public Boolean getCanTransferFrom() {
        return CanTransferFrom;
    }

    public Boolean getCanTransferTo() {
        return CanTransferTo;
    }

    public Boolean getIsCheckViewable() {
        return IsCheckViewable;
    }

    public Boolean getIsCreditCardAccount() {
        return IsCreditCardAccount;
    }

    public Boolean getIsFeeAccount() {
        return IsFeeAccount;
    }

    public Object getIsHistoryAvailableFromVoyager() {
        return IsHistoryAvailableFromVoyager;
    }

    public Boolean getIsPersonal() {
        return IsPersonal;
    }

    public Object getPaymentOptions() {
        return PaymentOptions;
    }

    public String getStatementEligible() {
        return StatementEligible;
    }

    public Object getTransferOptions() {
        return TransferOptions;
    }

    /**
     * Setters assign without this. because the lower-case parameter names differ in case from the
     * capitalised fields, so the bare name refers to the field.
     */
    public void setAccountIndex(Integer accountIndex) {
        AccountIndex = accountIndex;
    }

    public void setCanAccessAccount(Boolean canAccessAccount) {
        CanAccessAccount = canAccessAccount;
    }

    public void setCanCheckCopy(Boolean canCheckCopy) {
        CanCheckCopy = canCheckCopy;
    }

    public void setCanCheckReorder(Boolean canCheckReorder) {
        CanCheckReorder = canCheckReorder;
    }

    public void setCanPayBill(Boolean canPayBill) {
        CanPayBill = canPayBill;
    }

    public void setCanPayBillsFrom(Boolean canPayBillsFrom) {
        CanPayBillsFrom = canPayBillsFrom;
    }

    public void setCanStopPayment(Boolean canStopPayment) {
        CanStopPayment = canStopPayment;
    }

    public void setCanTrade(Boolean canTrade) {
        CanTrade = canTrade;
    }

    public void setCanTransferFrom(Boolean canTransferFrom) {
        CanTransferFrom = canTransferFrom;
    }

    public void setCanTransferTo(Boolean canTransferTo) {
        CanTransferTo = canTransferTo;
    }

    public void setIsCheckViewable(Boolean isCheckViewable) {
        IsCheckViewable = isCheckViewable;
    }

    public void setIsCreditCardAccount(Boolean isCreditCardAccount) {
        IsCreditCardAccount = isCreditCardAccount;
    }

    public void setIsFeeAccount(Boolean isFeeAccount) {
        IsFeeAccount = isFeeAccount;
    }

    public void setIsHistoryAvailableFromVoyager(Object isHistoryAvailableFromVoyager) {
        IsHistoryAvailableFromVoyager = isHistoryAvailableFromVoyager;
    }

    public void setIsPersonal(Boolean isPersonal) {
        IsPersonal = isPersonal;
    }

    public void setPaymentOptions(Object paymentOptions) {
        PaymentOptions = paymentOptions;
    }

    public void setStatementEligible(String statementEligible) {
        StatementEligible = statementEligible;
    }

    public void setTransferOptions(Object transferOptions) {
        TransferOptions = transferOptions;
    }
}
