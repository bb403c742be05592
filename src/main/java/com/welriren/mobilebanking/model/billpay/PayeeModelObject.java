package com.welriren.mobilebanking.model.billpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This class stores the payee account details.
 */
public class PayeeModelObject implements Serializable {

    /**
     * The field keeps its capitalized name; Gson maps it by its SerializedName key, and code
     * reaches it only through getPrivatePayee and setPrivatePayee. It stays null when the JSON
     * leaves the key out.
     */
    @Expose
    @SerializedName("IsPrivatePayee")
    private Boolean IsPrivatePayee;
    /**
     * a field that stores the name of the payee account.
     */
    @Expose
    @SerializedName("Name")
    private String name;
    /**
     * a field that stores the account number of the payee account.
     */
    @Expose
    @SerializedName("AccountNumber")
    private String accountNumber;
    /**
     * a field that stores the name of the nick name for the payee account.
     */
    @Expose
    @SerializedName("NickName")
    private String nickName;
    /**
     * a field that stores the days the payee account can pay bill.
     */
    @Expose
    @SerializedName("DaysToPay")
    private Integer daysToPay;
    /**
     * a field that stores the category for the payee account.
     */
    @Expose
    @SerializedName("Catgeory")
    private String catgeory;
    /**
     * a field that stores the status for the payee account.
     */
    @Expose
    @SerializedName("Status")
    private String status;
    /**
     * a field that stores the payee id for the payee account.
     */
    @Expose
    @SerializedName("PayeeId")
    private Integer payeeId;
    /**
     * a field that stores the isBiller for the payee account.
     */
    @Expose
    @SerializedName("IsBiller")
    private Boolean isBiller;
    /**
     * a field that stores the isfavourite for the payee account.
     */
    @Expose
    @SerializedName("IsFavorite")
    private Boolean isFavorite;
    /**
     * a field that stores the isPayee Valid for the payee account.
     */
    @Expose
    @SerializedName("IsPayeeValid")
    private Boolean isPayeeValid;
    /**
     * a field that stores the isRecommendation available for the payee account.
     */
    @Expose
    @SerializedName("IsRecommendationAvailable")
    private Boolean isRecommendationAvailable;
    /**
     * a field that stores the initiator user id for the payee account.
     */
    @Expose
    @SerializedName("InitiatorUserId")
    private Integer initiatorUserId;

    /**
     * This flag is a primitive, so a response without CanManagePayee leaves it false rather than
     * null, unlike the Boolean flags above.
     */
    @Expose
    @SerializedName("CanManagePayee")
    private boolean canManagePayee;

    /**
     * a field that stores the last payment list for the payee account.
     */
    @Expose
    @SerializedName("LastPaymentList")
    private List<BillPayPaymentModel> lastPaymentList = new ArrayList<>();
    @Expose
    @SerializedName("PayeeAddress")
    private PayeeAddress payeeAddress;

    /**
     * These three fields carry no Expose annotation, so a Gson instance built to honor only
     * exposed fields neither reads nor writes them. They still travel with Java serialization.
     */
    private int stateIndex;
    private String zipCode;
    private String paymentMethod;

    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * The spelling Catgeory matches the SerializedName key, and changing that key string changes
     * which JSON field is read.
     */
    public String getCatgeory() {
        return catgeory;
    }

    public Integer getDaysToPay() {
        return daysToPay;
    }

    public Integer getInitiatorUserId() {
        return initiatorUserId;
    }

    public Boolean getIsBiller() {
        return isBiller;
    }

    public Boolean getIsFavorite() {
        return isFavorite;
    }

    public Boolean getIsPayeeValid() {
        return isPayeeValid;
    }

    public Boolean getIsRecommendationAvailable() {
        return isRecommendationAvailable;
    }

    /**
     * The list starts empty, but it can be null after setLastPaymentList(null) or a JSON null. The
     * caller gets the stored list itself, so changes to it change this object.
     */
    public List<BillPayPaymentModel> getLastPaymentList() {
        return lastPaymentList;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public PayeeAddress getPayeeAddress() {
        return payeeAddress;
    }

    public Integer getPayeeId() {
        return payeeId;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public Boolean getPrivatePayee() {
        return IsPrivatePayee;
    }

    public int getStateIndex() {
        return stateIndex;
    }

    public String getStatus() {
        return status;
    }

    public String getZipCode() {
        return zipCode;
    }

    public boolean isCanManagePayee() {
        return canManagePayee;
    }

    public void setAccountNumber(String accountNumber) {
        // Every CRLF, CR and LF is removed, so "12\r\n34" becomes "1234"; other whitespace stays.
        // A null argument throws NullPointerException. Gson sets fields directly, so values read
        // from JSON skip this stripping.
        this.accountNumber = accountNumber.replaceAll("\\r\\n|\\r|\\n", "");
    }

    public void setCatgeory(String catgeory) {
        this.catgeory = catgeory;
    }

    public void setDaysToPay(Integer daysToPay) {
        this.daysToPay = daysToPay;
    }

    public void setInitiatorUserId(Integer initiatorUserId) {
        this.initiatorUserId = initiatorUserId;
    }

    public void setIsBiller(Boolean isBiller) {
        this.isBiller = isBiller;
    }

    public void setIsFavorite(Boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setIsPayeeValid(Boolean isPayeeValid) {
        this.isPayeeValid = isPayeeValid;
    }

    public void setIsRecommendationAvailable(Boolean isRecommendationAvailable) {
        this.isRecommendationAvailable = isRecommendationAvailable;
    }

    public void setLastPaymentList(List<BillPayPaymentModel> lastPaymentList) {
        this.lastPaymentList = lastPaymentList;
    }

    public void setName(String name) {
        // Same line-break stripping as setAccountNumber; a null name throws NullPointerException.
        this.name = name.replaceAll("\\r\\n|\\r|\\n", "");
    }

    public void setNickName(String nickName) {
        // Same stripping; a null nick name throws NullPointerException.
        this.nickName = nickName.replaceAll("\\r\\n|\\r|\\n", "");
    }

    public void setPayeeAddress(PayeeAddress payeeAddress) {
        this.payeeAddress = payeeAddress;
    }

    public void setPayeeId(Integer payeeId) {
        this.payeeId = payeeId;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPrivatePayee(Boolean privatePayee) {
        IsPrivatePayee = privatePayee;
    }

    public void setStateIndex(int stateIndex) {
        this.stateIndex = stateIndex;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setZipCode(String zipCode) {
        // Same stripping; a null zip code throws NullPointerException.
        this.zipCode = zipCode.replaceAll("\\r\\n|\\r|\\n", "");
    }
}
