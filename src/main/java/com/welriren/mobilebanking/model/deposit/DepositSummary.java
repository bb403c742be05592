/*
 * Gson-mapped summary of one deposit, with account, amount, confirmation id, posted date and check
 * images, nested in DepositHistoryModel and also cached on its own by MCDCache. Besides the mapped
 * fields it carries a TransferSpinnerModel that callers set.
 */
package com.welriren.mobilebanking.model.deposit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriren.mobilebanking.model.transfer.TransferSpinnerModel;

public class DepositSummary {

    /**
     * accountIndex and amount are wrapper types here, unlike the primitive fields of
     * DepositSubmitModel, so they are null when the response omits them.
     */
    @SerializedName("AccountIndex")
    @Expose
    private Integer accountIndex;

    @SerializedName("AccountName")
    @Expose
    private String accountName;

    @SerializedName("Amount")
    @Expose
    private Double amount;

    @SerializedName("CheckId")
    @Expose
    private Object checkId;

    @SerializedName("ConfirmationId")
    @Expose
    private String confirmationId;

    /**
     * MCDCache casts frontImage and rearImage to byte[] both when sizing its summary store and
     * when totaling history image sizes, so they must be byte arrays or null there.
     */
    @SerializedName("FrontImage")
    @Expose
    private Object frontImage;

    @SerializedName("PostedDate")
    @Expose
    private String postedDate;

    @SerializedName("RearImage")
    @Expose
    private Object rearImage;

    private TransferSpinnerModel selectedToModel;


    public Integer getAccountIndex() {
        return accountIndex;
    }

    public String getAccountName() {
        return accountName;
    }

    public Double getAmount() {
        return amount;
    }

    public Object getCheckId() {
        return checkId;
    }

    public String getConfirmationId() {
        return confirmationId;
    }

    public Object getFrontImage() {
        return frontImage;
    }

    public String getPostedDate() {
        return postedDate;
    }

    public Object getRearImage() {
        return rearImage;
    }

    public void setAccountIndex(Integer accountIndex){
        this.accountIndex = accountIndex;
    }

    public void setAccountName(String accountName){
        this.accountName = accountName;
    }

    public void setAmount(Double amount){
        this.amount = amount;
    }

    public void setCheckId(Object checkId){
        this.checkId = checkId;
    }

    public void setConfirmationId(String confirmationId){
        this.confirmationId = confirmationId;
    }

    public void setFrontImage(Object frontImage){
        this.frontImage = frontImage;
    }

    public void setPostedDate(String postedDate){
        this.postedDate = postedDate;
    }

    public void setRearImage(Object rearImage) {
        this.rearImage = rearImage;
    }

    public TransferSpinnerModel getSelectedToModel() {
        return selectedToModel;
    }

    public void setSelectedToModel(TransferSpinnerModel selectedToModel) {
        this.selectedToModel = selectedToModel;
    }
}
