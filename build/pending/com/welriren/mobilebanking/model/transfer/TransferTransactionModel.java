package com.welriren.mobilebanking.model.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/* Placeholder until its part brings the real class in (see build/prepare.py): a copy of the real one. */
/**
 * Mirrors one transfer entry from a transfers response. Every field is boxed, so a key missing
 * from the JSON leaves null, and any getter, including the Boolean flags, can return null.
 * Unboxing such a value throws NullPointerException.
 */
public class TransferTransactionModel implements Serializable {

    @Expose @SerializedName("Amount") private Double Amount;

    /**
     * This field has the same name as its type. Inside this class, a bare Beneficiary in an
     * expression resolves to the field, because a variable obscures a type of the same name. A
     * static member of that type therefore needs its qualified name here. The same applies to
     * Originator and TransferKey.
     */
    @Expose
    @SerializedName("Beneficiary")
    private Beneficiary Beneficiary;

    @Expose
    @SerializedName("CanCancelTransfer")
    private Boolean CanCancelTransfer;

    @Expose
    @SerializedName("CanEditTransaction")
    private Boolean CanEditTransaction;

    @Expose
    @SerializedName("ConfirmationNumber")
    private String ConfirmationNumber;

    @Expose
    @SerializedName("DatePosted")
    private String DatePosted;

    @Expose
    @SerializedName("Frequency")
    private String Frequency;

    /**
     * The key must keep this exact spelling to match the JSON.
     */
    @Expose
    @SerializedName("FundTranscationType")
    private String FundTranscationType;

    @Expose
    @SerializedName("IsImmediateTransfer")
    private Boolean IsImmediateTransfer;

    @Expose
    @SerializedName("IsInitiatedFromMobile")
    private Boolean IsInitiatedFromMobile;

    @Expose
    @SerializedName("IsMmfActivity")
    private Boolean IsMmfActivity;

    @Expose
    @SerializedName("IsOpenEnded")
    private Boolean IsOpenEnded;

    @Expose
    @SerializedName("NextProcessingDate")
    private String NextProcessingDate;

    @Expose
    @SerializedName("Originator")
    private Originator Originator;

    @Expose
    @SerializedName("ProcessDate")
    private String ProcessDate;

    @Expose
    @SerializedName("ScheduledDate")
    private String ScheduledDate;

    @Expose
    @SerializedName("SettlementDate")
    private String SettlementDate;

    @Expose
    @SerializedName("Status")
    private String Status;

    @Expose
    @SerializedName("TransferKey")
    private TransferKey TransferKey;

    /**
     * This is an Integer, while TransferSubmissionModel keeps transfersToGenerate as a String.
     * Moving the value between the two needs an explicit conversion, and null must be handled
     * first.
     */
    @Expose
    @SerializedName("TransfersToGenerate")
    private Integer TransfersToGenerate;

    /**
     * These two keys start in lowercase, unlike the others. Keys are case-sensitive, so they only
     * match lowercase names in the JSON.
     */
    @Expose
    @SerializedName("cancelAction")
    private String cancelAction;

    @Expose
    @SerializedName("cancelActionText")
    private String cancelActionText;


    public Double getAmount() {
        return Amount;
    }

    public Beneficiary getBeneficiary() {
        return Beneficiary;
    }

    public Boolean getCanCancelTransfer() {
        return CanCancelTransfer;
    }

    public Boolean getCanEditTransaction() {
        return CanEditTransaction;
    }

    public String getCancelAction() {
        return cancelAction;
    }

    public String getCancelActionText() {
        return cancelActionText;
    }

    public String getConfirmationNumber() {
        return ConfirmationNumber;
    }

    public String getDatePosted() {
        return DatePosted;
    }

    public String getFrequency() {
        return Frequency;
    }

    public String getFundTranscationType() {
        return FundTranscationType;
    }

    public Boolean getIsImmediateTransfer() {
        return IsImmediateTransfer;
    }

    public Boolean getIsInitiatedFromMobile() {
        return IsInitiatedFromMobile;
    }

    public Boolean getIsMmfActivity() {
        return IsMmfActivity;
    }

    public Boolean getIsOpenEnded() {
        return IsOpenEnded;
    }

    public String getNextProcessingDate() {
        return NextProcessingDate;
    }

    public Originator getOriginator() {
        return Originator;
    }

    public String getProcessDate() {
        return ProcessDate;
    }

    public String getScheduledDate() {
        return ScheduledDate;
    }

    public String getSettlementDate() {
        return SettlementDate;
    }

    public String getStatus() {
        return Status;
    }

    public TransferKey getTransferKey() {
        return TransferKey;
    }

    public Integer getTransfersToGenerate() {
        return TransfersToGenerate;
    }


    public void setAmount(Double amount) {
        Amount = amount;
    }

    public void setBeneficiary(Beneficiary beneficiary) {
        Beneficiary = beneficiary;
    }

    public void setCanCancelTransfer(Boolean canCancelTransfer) {
        CanCancelTransfer = canCancelTransfer;
    }

    public void setCanEditTransaction(Boolean canEditTransaction) {
        CanEditTransaction = canEditTransaction;
    }

    public void setCancelAction(String cancelAction) {
        this.cancelAction = cancelAction;
    }

    public void setCancelActionText(String cancelActionText) {
        this.cancelActionText = cancelActionText;
    }

    public void setConfirmationNumber(String confirmationNumber) {
        ConfirmationNumber = confirmationNumber;
    }

    public void setDatePosted(String datePosted) {
        DatePosted = datePosted;
    }

    public void setFrequency(String frequency) {
        Frequency = frequency;
    }

    public void setFundTranscationType(String fundTranscationType) {
        FundTranscationType = fundTranscationType;
    }

    public void setIsImmediateTransfer(Boolean isImmediateTransfer) {
        IsImmediateTransfer = isImmediateTransfer;
    }

    public void setIsInitiatedFromMobile(Boolean isInitiatedFromMobile) {
        IsInitiatedFromMobile = isInitiatedFromMobile;
    }

    public void setIsMmfActivity(Boolean isMmfActivity) {
        IsMmfActivity = isMmfActivity;
    }

    public void setIsOpenEnded(Boolean isOpenEnded) {
        IsOpenEnded = isOpenEnded;
    }

    public void setNextProcessingDate(String nextProcessingDate) {
        NextProcessingDate = nextProcessingDate;
    }

    public void setOriginator(Originator originator) {
        Originator = originator;
    }

    public void setProcessDate(String processDate) {
        ProcessDate = processDate;
    }

    public void setScheduledDate(String scheduledDate) {
        ScheduledDate = scheduledDate;
    }

    public void setSettlementDate(String settlementDate) {
        SettlementDate = settlementDate;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setTransferKey(TransferKey transferKey) {
        TransferKey = transferKey;
    }

    public void setTransfersToGenerate(Integer transfersToGenerate) {
        TransfersToGenerate = transfersToGenerate;
    }
}
