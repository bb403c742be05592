/*
 * Gson-mapped, Serializable model of one posted transaction, each field filled from the JSON key
 * in its SerializedName annotation and read through getters. Four String getters (DRCRIndicator,
 * description, trace number and trans code) return "" instead of null, while the remaining
 * getters, including the String date getters, return the stored value unchanged. The null-to-""
 * substitution happens only on read: the fields keep null, and Gson serialization, which reads
 * fields rather than getters, still sees null.
 */
package com.welriren.mobilebanking.model.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Default Java serialization writes every non-transient field, so it succeeds only when the
 * TransType value and whatever the Object fields hold are themselves Serializable at runtime.
 */
public class AccDetailPostedTransaction implements Serializable {

    @SerializedName("AccountIndex")
    @Expose
    private Integer accountIndex;
    @SerializedName("Amount")
    @Expose
    private Double amount;
    @SerializedName("Balance")
    @Expose
    private Double balance;
    /**
     * Object-typed fields such as this one take any JSON shape Gson finds, for example a string,
     * number, map or list, so a cast needs a type check first.
     */
    @SerializedName("CheckNumber")
    @Expose
    private Object checkNumber;
    @SerializedName("Credit")
    @Expose
    private Double credit;
    /**
     * The field name starts with a lower-case d, but Gson reads it through the SerializedName
     * value, so this capitalisation does not affect parsing.
     */
    @SerializedName("DRCRIndicator")
    @Expose
    private String dRCRIndicator;
    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("Debit")
    @Expose
    private Double debit;
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("DisplayDate")
    @Expose
    private String displayDate;
    @SerializedName("FloatAmount")
    @Expose
    private Double floatAmount;
    @SerializedName("FloatDays")
    @Expose
    private Integer floatDays;
    @SerializedName("IsClearedCheckImage")
    @Expose
    private Boolean isClearedCheckImage;
    @SerializedName("IsDepositSlipAvailable")
    @Expose
    private Boolean isDepositSlipAvailable;
    @SerializedName("IsDescriptionInHtml")
    @Expose
    private Boolean isDescriptionInHtml;
    @SerializedName("IsNSFNotice")
    @Expose
    private Boolean isNSFNotice;
    @SerializedName("LineNumber")
    @Expose
    private Integer lineNumber;
    @SerializedName("OrigCardNum")
    @Expose
    private Object origCardNum;
    @SerializedName("PageNumber")
    @Expose
    private Integer pageNumber;
    /**
     * SerialNumber, TransCode and TransType are the three keys this class reads that
     * AccDetailPendingTransaction does not.
     */
    @SerializedName("SerialNumber")
    @Expose
    private Object serialNumber;
    @SerializedName("SettlementDate")
    @Expose
    private String settlementDate;
    @SerializedName("Shares")
    @Expose
    private Double shares;
    @SerializedName("Status")
    @Expose
    private Object status;
    @SerializedName("TraceNumber")
    @Expose
    private String traceNumber;
    @SerializedName("TransCode")
    @Expose
    private String transCode;
    /**
     * Gson parses TransType as a nested JSON object through that class's own mapping; a missing
     * key leaves it null.
     */
    @SerializedName("TransType")
    @Expose
    private TransType transType;
    @SerializedName("TranscationType")
    @Expose
    private Object transcationType;

    public Integer getAccountIndex() {
        return accountIndex;
    }

    public Double getAmount() {
        return amount;
    }

    public Double getBalance() {
        return balance;
    }

    public Object getCheckNumber() {
        return checkNumber;
    }

    public Double getCredit() {
        return credit;
    }

    public String getDRCRIndicator() {
        // Returns "" for a null indicator so callers can call String methods or compare without a
        // null check; for example, a JSON row without DRCRIndicator yields "" here.
        return dRCRIndicator == null ? "" : dRCRIndicator;
    }

    public String getDate() {
        return date;
    }

    public Double getDebit() {
        return debit;
    }

    public String getDescription() {
        // Same null-to-"" rule: setDescription(null) followed by this getter returns "", so a
        // stored null is never read back through it.
        return description == null ? "" : description;
    }

    /**
     * The display date and the other date strings are returned as stored and may be null.
     */
    public String getDisplayDate() {
        return displayDate;
    }

    public Double getFloatAmount() {
        return floatAmount;
    }

    public Integer getFloatDays() {
        return floatDays;
    }

    /**
     * Boolean getters return the boxed value, which is null when the key was missing; using a null
     * result directly in an if throws NullPointerException.
     */
    public Boolean getIsClearedCheckImage() {
        return isClearedCheckImage;
    }

    public Boolean getIsDepositSlipAvailable() {
        return isDepositSlipAvailable;
    }

    public Boolean getIsDescriptionInHtml() {
        return isDescriptionInHtml;
    }

    public Boolean getIsNSFNotice() {
        return isNSFNotice;
    }

    public Integer getLineNumber() {
        return lineNumber;
    }

    public Object getOrigCardNum() {
        return origCardNum;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public Object getSerialNumber() {
        return serialNumber;
    }

    public String getSettlementDate() {
        return settlementDate;
    }

    public Double getShares() {
        return shares;
    }

    public Object getStatus() {
        return status;
    }

    public String getTraceNumber() {
        // The trace number and trans code follow the same rule, so "" means the value was either
        // absent or empty in the JSON, and these getters cannot tell the two apart.
        return traceNumber == null ? "" : traceNumber;
    }

    public String getTransCode() {
        return transCode == null ? "" : transCode;
    }

    public TransType getTransType() {
        return transType;
    }

    public Object getTranscationType() {
        return transcationType;
    }

    public void setAccountIndex(Integer accountIndex) {
        this.accountIndex = accountIndex;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setCheckNumber(Object checkNumber) {
        this.checkNumber = checkNumber;
    }

    public void setCredit(Double credit) {
        this.credit = credit;
    }

    /**
     * Stores the value unchanged, null included; only the getter substitutes "".
     */
    public void setDRCRIndicator(String DRCRIndicator) {
        this.dRCRIndicator = DRCRIndicator;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDebit(Double debit) {
        this.debit = debit;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayDate(String displayDate) {
        this.displayDate = displayDate;
    }

    public void setFloatAmount(Double floatAmount) {
        this.floatAmount = floatAmount;
    }

    public void setFloatDays(Integer floatDays) {
        this.floatDays = floatDays;
    }

    public void setIsClearedCheckImage(Boolean isClearedCheckImage) {
        this.isClearedCheckImage = isClearedCheckImage;
    }

    public void setIsDepositSlipAvailable(Boolean isDepositSlipAvailable) {
        this.isDepositSlipAvailable = isDepositSlipAvailable;
    }

    public void setIsDescriptionInHtml(Boolean isDescriptionInHtml) {
        this.isDescriptionInHtml = isDescriptionInHtml;
    }

    public void setIsNSFNotice(Boolean isNSFNotice) {
        this.isNSFNotice = isNSFNotice;
    }

    public void setLineNumber(Integer lineNumber) {
        this.lineNumber = lineNumber;
    }

    public void setOrigCardNum(Object origCardNum) {
        this.origCardNum = origCardNum;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setSerialNumber(Object serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSettlementDate(String settlementDate) {
        this.settlementDate = settlementDate;
    }

    public void setShares(Double shares) {
        this.shares = shares;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public void setTraceNumber(String traceNumber) {
        this.traceNumber = traceNumber;
    }

    public void setTransCode(String transCode) {
        this.transCode = transCode;
    }

    public void setTransType(TransType transType) {
        this.transType = transType;
    }

    public void setTranscationType(Object transcationType) {
        this.transcationType = transcationType;
    }
}
