/*
 * Holds the limit and spending amounts for one card, parsed by Gson from a JSON object whose keys
 * are named in each @SerializedName, with the card's identity nested as a CardKey under "CardKey".
 * Every field has a public getter and setter, so parsed values can be replaced in code, and the
 * object can also be built by hand through the implicit no-argument constructor. No method derives
 * or checks a value; each accessor reads or writes one field.
 */
package com.welriren.mobilebanking.model.bcc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SpendLimitViewListModel implements Serializable {

    /**
     * Amounts are Double wrappers, so each stays null when its key is missing from the JSON, and
     * unboxing such a value into a double throws NullPointerException; they are binary
     * floating-point, so a parsed 0.1 is stored only approximately.
     */
    @SerializedName("AvailableCashLimitAmount")
    @Expose
    private Double availableCashLimitAmount;
    @SerializedName("AvailableSpendLimitAmount")
    @Expose
    private Double availableSpendLimitAmount;
    /**
     * Parsed with CardKey's own field mappings; null when "CardKey" is absent from the JSON.
     */
    @SerializedName("CardKey")
    @Expose
    private CardKey cardKey;
    @SerializedName("CardNickName")
    @Expose
    private String cardNickName;
    @SerializedName("CashLimitAmount")
    @Expose
    private Double cashLimitAmount;
    @SerializedName("CurrentPeriodCashAmount")
    @Expose
    private Double currentPeriodCashAmount;
    @SerializedName("CurrentPeriodSpentAmount")
    @Expose
    private Double currentPeriodSpentAmount;
    @SerializedName("CustomerRelCode")
    @Expose
    private String customerRelCode;
    /**
     * Boolean wrapper, so a missing "IsPrimary" key gives null; Boolean.TRUE.equals on that
     * returns false, while unboxing it throws.
     */
    @SerializedName("IsPrimary")
    @Expose
    private Boolean isPrimary;
    @SerializedName("NewSpendLimitAmount")
    @Expose
    private Double newSpendLimitAmount;
    @SerializedName("SpendLimitAmount")
    @Expose
    private Double spendLimitAmount;

    public Double getAvailableCashLimitAmount() {
        return availableCashLimitAmount;
    }

    public Double getAvailableSpendLimitAmount() {
        return availableSpendLimitAmount;
    }

    public CardKey getCardKey() {
        return cardKey;
    }

    public String getCardNickName() {
        return cardNickName;
    }

    public Double getCashLimitAmount() {
        return cashLimitAmount;
    }

    public Double getCurrentPeriodCashAmount() {
        return currentPeriodCashAmount;
    }

    public Double getCurrentPeriodSpentAmount() {
        return currentPeriodSpentAmount;
    }

    public String getCustomerRelCode() {
        return customerRelCode;
    }

    public Boolean getIsPrimary() {
        return isPrimary;
    }

    public Double getNewSpendLimitAmount() {
        return newSpendLimitAmount;
    }

    public Double getSpendLimitAmount() {
        return spendLimitAmount;
    }

    public void setAvailableCashLimitAmount(Double availableCashLimitAmount) {
        this.availableCashLimitAmount = availableCashLimitAmount;
    }

    public void setAvailableSpendLimitAmount(Double availableSpendLimitAmount) {
        this.availableSpendLimitAmount = availableSpendLimitAmount;
    }

    /**
     * Stores the given CardKey reference without copying, so later changes to that CardKey are
     * seen here.
     */
    public void setCardKey(CardKey cardKey) {
        this.cardKey = cardKey;
    }

    public void setCardNickName(String cardNickName) {
        this.cardNickName = cardNickName;
    }

    public void setCashLimitAmount(Double cashLimitAmount) {
        this.cashLimitAmount = cashLimitAmount;
    }

    public void setCurrentPeriodCashAmount(Double currentPeriodCashAmount) {
        this.currentPeriodCashAmount = currentPeriodCashAmount;
    }

    public void setCurrentPeriodSpentAmount(Double currentPeriodSpentAmount) {
        this.currentPeriodSpentAmount = currentPeriodSpentAmount;
    }

    public void setCustomerRelCode(String customerRelCode) {
        this.customerRelCode = customerRelCode;
    }

    public void setIsPrimary(Boolean isPrimary) {
        this.isPrimary = isPrimary;
    }

    public void setNewSpendLimitAmount(Double newSpendLimitAmount) {
        this.newSpendLimitAmount = newSpendLimitAmount;
    }

    public void setSpendLimitAmount(Double spendLimitAmount) {
        this.spendLimitAmount = spendLimitAmount;
    }
}
