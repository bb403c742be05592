/*
 * Gson-mapped model of a pending transaction row that reads the same JSON keys as
 * AccDetailPostedTransaction except SerialNumber, TransCode and TransType. Its getters return the
 * stored values unchanged, so every String getter may return null, whereas the posted class turns
 * four null strings into "". The class has no public modifier, so only code in this package can
 * name it, and unlike the posted class it is not Serializable.
 */
package com.welriren.mobilebanking.model.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Fields use capitalised names, but Gson matches JSON keys through the SerializedName values, so
 * the Java names do not affect parsing.
 */
class AccDetailPendingTransaction {

    @SerializedName("AccountIndex")
    @Expose
    private Integer AccountIndex;
    /**
     * Amount, Debit, FloatAmount and Shares are Double, as in the posted class, so 125 and 12.50
     * both parse.
     */
    @SerializedName("Amount")
    @Expose
    private Double Amount;
    @SerializedName("Balance")
    @Expose
    private Double Balance;
    /**
     * Object-typed fields take whatever JSON shape arrives, for example a string, number, object
     * or array, so callers must check the runtime type before casting.
     */
    @SerializedName("CheckNumber")
    @Expose
    private Object CheckNumber;
    @SerializedName("Credit")
    @Expose
    private Double Credit;
    @SerializedName("DRCRIndicator")
    @Expose
    private String DRCRIndicator;
    /**
     * Date, DisplayDate and SettlementDate are kept as raw strings; nothing in this class parses
     * or compares them.
     */
    @SerializedName("Date")
    @Expose
    private String Date;
    @SerializedName("Debit")
    @Expose
    private Double Debit;
    @SerializedName("Description")
    @Expose
    private String Description;
    @SerializedName("DisplayDate")
    @Expose
    private String DisplayDate;
    @SerializedName("FloatAmount")
    @Expose
    private Double FloatAmount;
    /**
     * Integer and Boolean fields stay null when their key is missing; unboxing them into int or
     * boolean then throws NullPointerException.
     */
    @SerializedName("FloatDays")
    @Expose
    private Integer FloatDays;
    @SerializedName("IsClearedCheckImage")
    @Expose
    private Boolean IsClearedCheckImage;
    @SerializedName("IsDepositSlipAvailable")
    @Expose
    private Boolean IsDepositSlipAvailable;
    @SerializedName("IsDescriptionInHtml")
    @Expose
    private Boolean IsDescriptionInHtml;
    @SerializedName("IsNSFNotice")
    @Expose
    private Boolean IsNSFNotice;
    @SerializedName("LineNumber")
    @Expose
    private Integer LineNumber;
    @SerializedName("OrigCardNum")
    @Expose
    private Object OrigCardNum;
    @SerializedName("PageNumber")
    @Expose
    private Integer PageNumber;
    @SerializedName("SettlementDate")
    @Expose
    private String SettlementDate;
    @SerializedName("Shares")
    @Expose
    private Double Shares;
    @SerializedName("Status")
    @Expose
    private Object Status;
    @SerializedName("TraceNumber")
    @Expose
    private String TraceNumber;
    /**
     * The SerializedName value must match the incoming key character for character, spelling
     * included, or this field stays null.
     */
    @SerializedName("TranscationType")
    @Expose
    private Object TranscationType;

    /**
     * Gson can call this no-argument constructor when building instances; every field starts null.
     */
    public AccDetailPendingTransaction() {
    }

    public Integer getAccountIndex() {
        return AccountIndex;
    }

    public Double getAmount() {
        return Amount;
    }

    public Double getBalance() {
        return Balance;
    }

    public Object getCheckNumber() {
        return CheckNumber;
    }

    public Double getCredit() {
        return Credit;
    }

    public String getDRCRIndicator() {
        return DRCRIndicator;
    }

    public String getDate() {
        return Date;
    }

    public Double getDebit() {
        return Debit;
    }

    public String getDescription() {
        return Description;
    }

    public String getDisplayDate() {
        return DisplayDate;
    }

    public Double getFloatAmount() {
        return FloatAmount;
    }

    public Integer getFloatDays() {
        return FloatDays;
    }

    public Boolean getIsClearedCheckImage() {
        return IsClearedCheckImage;
    }

    public Boolean getIsDepositSlipAvailable() {
        return IsDepositSlipAvailable;
    }

    public Boolean getIsDescriptionInHtml() {
        return IsDescriptionInHtml;
    }

    public Boolean getIsNSFNotice() {
        return IsNSFNotice;
    }

    public Integer getLineNumber() {
        return LineNumber;
    }

    public Object getOrigCardNum() {
        return OrigCardNum;
    }

    public Integer getPageNumber() {
        return PageNumber;
    }

    public String getSettlementDate() {
        return SettlementDate;
    }

    public Double getShares() {
        return Shares;
    }

    public Object getStatus() {
        return Status;
    }

    public String getTraceNumber() {
        return TraceNumber;
    }

    public Object getTranscationType() {
        return TranscationType;
    }

    /**
     * Setters like this one assign without this. because the lower-case parameter differs in case
     * from the field, so the bare capitalised name refers to the field.
     */
    public void setAccountIndex(Integer accountIndex) {
        AccountIndex = accountIndex;
    }

    public void setAmount(Double amount) {
        Amount = amount;
    }

    public void setBalance(Double balance) {
        Balance = balance;
    }

    public void setCheckNumber(Object checkNumber) {
        CheckNumber = checkNumber;
    }

    public void setCredit(Double credit) {
        Credit = credit;
    }

    /**
     * Here the parameter has exactly the field's name, so this. is required; without it the
     * parameter would be assigned to itself and the field would stay unchanged.
     */
    public void setDRCRIndicator(String DRCRIndicator) {
        this.DRCRIndicator = DRCRIndicator;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setDebit(Double debit) {
        Debit = debit;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDisplayDate(String displayDate) {
        DisplayDate = displayDate;
    }

    public void setFloatAmount(Double floatAmount) {
        FloatAmount = floatAmount;
    }

    public void setFloatDays(Integer floatDays) {
        FloatDays = floatDays;
    }

    public void setIsClearedCheckImage(Boolean isClearedCheckImage) {
        IsClearedCheckImage = isClearedCheckImage;
    }

    public void setIsDepositSlipAvailable(Boolean isDepositSlipAvailable) {
        IsDepositSlipAvailable = isDepositSlipAvailable;
    }

    public void setIsDescriptionInHtml(Boolean isDescriptionInHtml) {
        IsDescriptionInHtml = isDescriptionInHtml;
    }

    public void setIsNSFNotice(Boolean isNSFNotice) {
        IsNSFNotice = isNSFNotice;
    }

    public void setLineNumber(Integer lineNumber) {
        LineNumber = lineNumber;
    }

    public void setOrigCardNum(Object origCardNum) {
        OrigCardNum = origCardNum;
    }

    public void setPageNumber(Integer pageNumber) {
        PageNumber = pageNumber;
    }

    public void setSettlementDate(String settlementDate) {
        SettlementDate = settlementDate;
    }

    public void setShares(Double shares) {
        Shares = shares;
    }

    public void setStatus(Object status) {
        Status = status;
    }

    public void setTraceNumber(String traceNumber) {
        TraceNumber = traceNumber;
    }

    public void setTranscationType(Object transcationType) {
        TranscationType = transcationType;
    }
}
