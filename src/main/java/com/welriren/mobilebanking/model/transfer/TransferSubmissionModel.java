/*
 * Holds one transfer's details as a mutable bean: source and destination accounts, amount,
 * schedule and frequency, status and confirmation data, and a few selection values such as a radio
 * group index and action button text. Each getter and setter only reads or writes its own field,
 * with no validation or conversion, so values stay exactly as callers stored them, mostly as
 * strings. Eleven fields carry @Expose and @SerializedName with capitalized JSON keys. Under
 * Gson's default naming, the remaining fields use their field names as keys. If Gson is built with
 * excludeFieldsWithoutExposeAnnotation, only the eleven annotated fields take part.
 */
package com.welriren.mobilebanking.model.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriren.mobilebanking.model.lpea.ExternalAccountDetails;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field, so any non-null externalAccountDetails must
 * itself be Serializable for writing this object to succeed.
 */
public class TransferSubmissionModel implements Serializable {

    private String transferId;

    private String transferType;

    /**
     * Amount is kept as text and never parsed here, so its format is whatever the caller set;
     * comparing or adding amounts needs a numeric conversion first.
     */
    private String amount;

    private String status;

    private String toAccountName;

    /**
     * Balances are strings as well, so a missing balance is null rather than zero.
     */
    private String toAccountBalance;

    private String toProductCode;

    private String fromAccountName;

    private String fromAccountBalance;

    /**
     * This flag is a String, not a boolean, so checks must compare text, and an unset value stays
     * null instead of false.
     */
    private String isInitiatedFromMobile;

    private String fromProductCode;

    private String initiatedBy;

    private String processDate;

    private String confirmationNumber;

    /**
     * Like isInitiatedFromMobile, this is a textual flag that starts as null.
     */
    private String isOpenEnded;

    /**
     * The annotated block starts here; with an expose-only Gson these fields are read and written
     * under the capitalized keys given, and the unannotated fields above are skipped.
     */
    @Expose
    @SerializedName("LoanPaymentAmount")
    private String loanPaymentAmount;

    @Expose
    @SerializedName("Institution")
    private String institution;

    @Expose
    @SerializedName("AccountCategory")
    private String accountCategory;

    @Expose
    @SerializedName("FromAccountType")
    private String fromAccountType;

    @Expose
    @SerializedName("FromAccountRtn")
    private String fromAccountRtn;

    @Expose
    @SerializedName("FromAccountNumber")
    private String fromAccountNumber;

    /**
     * Boxed Integer, so a missing JSON key leaves null, and unboxing it into an int would throw
     * NullPointerException; the other account indexes in this class are strings.
     */
    @Expose
    @SerializedName("ToAccountIndex")
    private Integer toAccountIndex;

    @Expose
    @SerializedName("ToAccountType")
    private String toAccountType;

    @Expose
    @SerializedName("ToAccountRtn")
    private String toAccountRtn;

    @Expose
    @SerializedName("ProductCode")
    private String productCode;

    @Expose
    @SerializedName("Ealpid")
    private String ealpid;

    /**
     * Has no annotations, so default Gson uses the key externalAccountDetails, and an expose-only
     * Gson ignores it.
     */
    private ExternalAccountDetails externalAccountDetails;
    private String transfersToGenerate;
    private String initiatedDate;
    /**
     * Both account indexes are strings, while toAccountIndex is an Integer; converting between
     * them is up to callers.
     */
    private String originatorAccountIndex;
    private String beneficiaryAccountIndex;
    private String scheduledFor;
    /**
     * Another textual flag that stays null until set.
     */
    private String isImmediateTransfer;
    private String frequencyKey;
    private String frequencyValue;
    /**
     * Primitive boolean, so it defaults to false; bean-style tools see the property as pending
     * through isPending/setPending, while Gson uses the field name isPending.
     */
    private boolean isPending;
    private String end;

    /**
     * Defaults to false; its accessors are isSubUserPrivilage and setIsSubUserPrivilage.
     */
    private boolean isSubUserPrivilage;


    /**
     * Defaults to 0, so an unset model cannot be told apart from one explicitly set to index 0.
     */
    private int radioGroupIndex;
     /**
      * Both fields are declared in one statement and start as null.
      */
     private String actionRadioButton, actionRadioButtonText;

     public String getAccountCategory() {
        return this.accountCategory;
    }

     public String getActionRadioButton() {
        return this.actionRadioButton;
    }

     public String getActionRadioButtonText() {
        return this.actionRadioButtonText;
    }

     public String getAmount() {
        return this.amount;
    }

     public String getBeneficiaryAccountIndex() {
        return this.beneficiaryAccountIndex;
    }

     public String getConfirmationNumber() {
        return this.confirmationNumber;
    }

     public String getEalpid() {
        return this.ealpid;
    }

     public String getEnd() {
        return this.end;
    }

     public ExternalAccountDetails getExternalAccountDetails() {
        return this.externalAccountDetails;
    }

     public String getFrequencyKey() {
        return this.frequencyKey;
    }

     public String getFrequencyValue() {
        return this.frequencyValue;
    }

     public String getFromAccountBalance() {
        return this.fromAccountBalance;
    }

     public String getFromAccountName() {
        return this.fromAccountName;
    }

     public String getFromAccountNumber() {
        return this.fromAccountNumber;
    }

     public String getFromAccountRtn() {
        return this.fromAccountRtn;
    }

     public String getFromAccountType() {
        return this.fromAccountType;
    }

     public String getFromProductCode() {
        return this.fromProductCode;
    }

     public String getInitiatedBy() {
        return this.initiatedBy;
    }

     public String getInitiatedDate() {
        return this.initiatedDate;
    }

     public String getInstitution() {
        return this.institution;
    }

     public String getIsImmediateTransfer() {
        return this.isImmediateTransfer;
    }

     public String getIsInitiatedFromMobile() {
        return this.isInitiatedFromMobile;
    }

     public String getIsOpenEnded() {
        return this.isOpenEnded;
    }


     public String getLoanPaymentAmount() {
        return this.loanPaymentAmount;
    }

     public String getOriginatorAccountIndex() {
        return this.originatorAccountIndex;
    }


     public String getProcessDate() {
        return this.processDate;
    }

     public String getProductCode() {
        return this.productCode;
    }

     public int getRadioGroupIndex() {
        return this.radioGroupIndex;
    }

     public String getScheduledFor() {
        return this.scheduledFor;
    }

     public String getStatus() {
        return this.status;
    }

     public String getToAccountBalance() {
        return this.toAccountBalance;
    }

     public Integer getToAccountIndex() {
        return this.toAccountIndex;
    }

     public String getToAccountName() {
        return this.toAccountName;
    }

     public String getToAccountRtn() {
        return this.toAccountRtn;
    }

     public String getToAccountType() {
        return this.toAccountType;
    }

     public String getToProductCode() {
        return this.toProductCode;
    }

     public String getTransferId() {
        return this.transferId;
    }

     public String getTransferType() {
        return this.transferType;
    }

     public String getTransfersToGenerate() {
        return this.transfersToGenerate;
    }

     /**
      * Reads the primitive field directly, so it returns false for a model that was never set.
      */
     public boolean isPending() {
        return this.isPending;
    }

     public boolean isSubUserPrivilage() {
        return this.isSubUserPrivilage;
    }

     public void setAccountCategory(String str) {
        this.accountCategory = str;
    }

     public void setActionRadioButton(String str) {
        this.actionRadioButton = str;
    }

     public void setActionRadioButtonText(String str) {
        this.actionRadioButtonText = str;
    }

     public void setAmount(String str) {
        this.amount = str;
    }

     public void setBeneficiaryAccountIndex(String str) {
        this.beneficiaryAccountIndex = str;
    }

     public void setConfirmationNumber(String str) {
        this.confirmationNumber = str;
    }

     public void setEalpid(String str) {
        this.ealpid = str;
    }

     public void setEnd(String str) {
        this.end = str;
    }

     /**
      * Stores the given reference itself, so later changes to that details object show through
      * this model.
      */
     public void setExternalAccountDetails(ExternalAccountDetails externalAccountDetails) {
        this.externalAccountDetails = externalAccountDetails;
    }

     public void setFrequencyKey(String str) {
        this.frequencyKey = str;
    }

     public void setFrequencyValue(String str) {
        this.frequencyValue = str;
    }

     public void setFromAccountBalance(String str) {
        this.fromAccountBalance = str;
    }

     public void setFromAccountName(String str) {
        this.fromAccountName = str;
    }

     public void setFromAccountNumber(String str) {
        this.fromAccountNumber = str;
    }

     public void setFromAccountRtn(String str) {
        this.fromAccountRtn = str;
    }

     public void setFromAccountType(String str) {
        this.fromAccountType = str;
    }

     public void setFromProductCode(String str) {
        this.fromProductCode = str;
    }

     public void setInitiatedBy(String str) {
        this.initiatedBy = str;
    }

     public void setInitiatedDate(String str) {
        this.initiatedDate = str;
    }

     public void setInstitution(String str) {
        this.institution = str;
    }

     public void setIsImmediateTransfer(String str) {
        this.isImmediateTransfer = str;
    }

     public void setIsInitiatedFromMobile(String str) {
        this.isInitiatedFromMobile = str;
    }

     public void setIsOpenEnded(String str) {
        this.isOpenEnded = str;
    }

     public void setIsSubUserPrivilage(boolean isSubUserPrivilage) {
        this.isSubUserPrivilage = isSubUserPrivilage;
    }

     public void setLoanPaymentAmount(String str) {
        this.loanPaymentAmount = str;
    }

     public void setOriginatorAccountIndex(String str) {
        this.originatorAccountIndex = str;
    }

     /**
      * The setter drops the is prefix of the field name, so the bean property it writes is called
      * pending.
      */
     public void setPending(boolean isPending) {
        this.isPending = isPending;
    }

     public void setProcessDate(String str) {
        this.processDate = str;
    }

     public void setProductCode(String str) {
        this.productCode = str;
    }

     /**
      * Any int is accepted, including negatives; there is no range check against the choices on
      * offer.
      */
     public void setRadioGroupIndex(int i) {
        this.radioGroupIndex = i;
    }

     public void setScheduledFor(String str) {
        this.scheduledFor = str;
    }

     public void setStatus(String str) {
        this.status = str;
    }

     public void setToAccountBalance(String str) {
        this.toAccountBalance = str;
    }

     /**
      * Accepts null, which clears the index.
      */
     public void setToAccountIndex(Integer num) {
        this.toAccountIndex = num;
    }

     public void setToAccountName(String str) {
        this.toAccountName = str;
    }

     public void setToAccountRtn(String str) {
        this.toAccountRtn = str;
    }

     public void setToAccountType(String str) {
        this.toAccountType = str;
    }

     public void setToProductCode(String str) {
        this.toProductCode = str;
    }

     public void setTransferId(String str) {
        this.transferId = str;
    }

     public void setTransferType(String str) {
        this.transferType = str;
    }

     public void setTransfersToGenerate(String str) {
        this.transfersToGenerate = str;
    }

}
