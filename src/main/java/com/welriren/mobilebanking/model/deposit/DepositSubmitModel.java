/*
 * Gson-mapped, Java-serializable description of a check deposit submission: target account,
 * amount, fees, flash-funds flags, dates, capture images and a list of DepositItem entries.
 * MCDCache keeps a single instance of it and sizes its store from the byte lengths of the front
 * and rear images on the first store call. The accessors only copy values in and out, with no
 * checks.
 */
package com.welriren.mobilebanking.model.deposit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DepositSubmitModel implements Serializable {

    /**
     * accountIndex and amount are primitives, so a response lacking those keys leaves them at 0
     * and 0.0 rather than null; the other numeric and flag fields are wrappers and stay null when
     * absent.
     */
    @SerializedName("AccountIndex")
    @Expose
    private int accountIndex;

    @SerializedName("AccountName")
    @Expose
    private String accountName;

    @SerializedName("Amount")
    @Expose
    private double amount;

    @SerializedName("AvailableBalance")
    @Expose
    private Double availableBalance;

    @SerializedName("BankDepositID")
    @Expose
    private String bankDepositID;

    @SerializedName("CanChooseFlashFunds")
    @Expose
    private Boolean canChooseFlashFunds;

    @SerializedName("CheckId")
    @Expose
    private String checkId;

    @SerializedName("ConfirmationId")
    @Expose
    private String confirmationId;

    /**
     * The JSON key is given explicitly, so renaming this is-prefixed field does not change the
     * wire name; its accessors drop the prefix, as in getDepositCanceled.
     */
    @SerializedName("IsDepositCanceled")
    @Expose
    private Boolean isDepositCanceled;

    @SerializedName("FeeAmount")
    @Expose
    private Double feeAmount;

    /**
     * Object-typed fields receive whatever Gson builds for the JSON value, such as a string,
     * number, map or list, when read from JSON.
     */
    @SerializedName("FlashFundsOfferStatus")
    @Expose
    private Object flashFundsOfferStatus;

    @SerializedName("FloatDate")
    @Expose
    private String floatDate;

    /**
     * MCDCache.setSubmitModel casts this and rearImage to byte[] when sizing its store, so the
     * value must be a byte array or null before that call, or the cast throws ClassCastException.
     */
    @SerializedName("FrontImage")
    @Expose
    private Object frontImage;

    @SerializedName("IsFloatDateSpecified")
    @Expose
    private Boolean isFloatDateSpecified;

    @SerializedName("IsFlashFunds")
    @Expose
    private Boolean isFlashFunds;

    @SerializedName("IsHostAvailable")
    @Expose
    private Boolean isHostAvailable;

    /**
     * Starts as null rather than an empty list, so callers must check for null when no items were
     * set or received; the setter keeps the caller's list reference.
     */
    @SerializedName("items")
    @Expose
    private List<DepositItem> items = null;

    /**
     * Gson matches keys case-sensitively, so this "MFFTransactionKey" and the "Mff..." keys below
     * are distinct names that must be spelled exactly as in the JSON.
     */
    @SerializedName("MFFTransactionKey")
    @Expose
    private Object mFFTransactionKey;

    @SerializedName("MffSequenceNum")
    @Expose
    private String mffSequenceNum;

    @SerializedName("MffSessionKey")
    @Expose
    private String mffSessionKey;

    @SerializedName("PostedDate")
    @Expose
    private Object postedDate;

    @SerializedName("RearImage")
    @Expose
    private Object rearImage;

    public int getAccountIndex() {
        return accountIndex;
    }

    public String getAccountName() {
        return accountName;
    }

    public double getAmount() {
        return amount;
    }

    public Double getAvailableBalance() {
        return availableBalance;
    }

    public String getBankDepositID() {
        return bankDepositID;
    }

    public Boolean getCanChooseFlashFunds() {
        return canChooseFlashFunds;
    }

    public String getCheckId() {
        return checkId;
    }

    public String getConfirmationId() {
        return confirmationId;
    }

    /**
     * Returns the Boolean wrapper, which is null when the flag was never set; unboxing it into a
     * boolean then throws NullPointerException.
     */
    public Boolean getDepositCanceled() {
        return isDepositCanceled;
    }

    public Double getFeeAmount() {
        return feeAmount;
    }

    public Object getFlashFundsOfferStatus() {
        return flashFundsOfferStatus;
    }

    public String getFloatDate() {
        return floatDate;
    }

    public Object getFrontImage() {
        return frontImage;
    }

    public Boolean getHostAvailable() {
        return isHostAvailable;
    }

    public Boolean getIsFlashFunds() {
        return isFlashFunds;
    }

    public Boolean getIsFloatDateSpecified() {
        return isFloatDateSpecified;
    }

    public List<DepositItem> getItems() {
        return items;
    }

    public Object getMFFTransactionKey() {
        return mFFTransactionKey;
    }

    public String getMffSequenceNum() {
        return mffSequenceNum;
    }

    public String getMffSessionKey() {
        return mffSessionKey;
    }

    public Object getPostedDate() {
        return postedDate;
    }

    public Object getRearImage() {
        return rearImage;
    }

    public void setAccountIndex(int accountIndex) {
        this.accountIndex = accountIndex;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAvailableBalance(Double availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setBankDepositID(String bankDepositID) {
        this.bankDepositID = bankDepositID;
    }

    public void setCanChooseFlashFunds(Boolean canChooseFlashFunds) {
        this.canChooseFlashFunds = canChooseFlashFunds;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public void setConfirmationId(String confirmationId) {
        this.confirmationId = confirmationId;
    }

    public void setDepositCanceled(Boolean depositCanceled) {
        isDepositCanceled = depositCanceled;
    }

    public void setFeeAmount(Double feeAmount) {
        this.feeAmount = feeAmount;
    }

    public void setFlashFundsOfferStatus(Object flashFundsOfferStatus) {
        this.flashFundsOfferStatus = flashFundsOfferStatus;
    }

    public void setFloatDate(String floatDate) {
        this.floatDate = floatDate;
    }

    public void setFrontImage(Object frontImage) {
        this.frontImage = frontImage;
    }

    public void setHostAvailable(Boolean hostAvailable) {
        isHostAvailable = hostAvailable;
    }

    public void setIsFlashFunds(Boolean flashFunds) {
        isFlashFunds = flashFunds;
    }

    public void setIsFloatDateSpecified(Boolean floatDateSpecified) {
        isFloatDateSpecified = floatDateSpecified;
    }

    public void setItems(List<DepositItem> items) {
        this.items = items;
    }

    public void setMFFTransactionKey(Object MFFTransactionKey) {
        this.mFFTransactionKey = MFFTransactionKey;
    }

    public void setMffSequenceNum(String mffSequenceNum) {
        this.mffSequenceNum = mffSequenceNum;
    }

    public void setMffSessionKey(String mffSessionKey) {
        this.mffSessionKey = mffSessionKey;
    }

    public void setPostedDate(Object postedDate) {
        this.postedDate = postedDate;
    }

    public void setRearImage(Object rearImage) {
        this.rearImage = rearImage;
    }
}
