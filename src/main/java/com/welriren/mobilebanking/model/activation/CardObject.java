/*
 * One card entry in an activation response. It holds balances, statement amounts, a due date and
 * its CardKey, all read from JSON. It also holds one extra local field, the security PIN, which
 * has no @Expose. The amounts are boxed Doubles, so any missing value reads as null. The due date
 * stays an unparsed string.
 */
package com.welriren.mobilebanking.model.activation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardObject {

    @Expose
    @SerializedName("AvailableBalance")
    private Double availableBalance;

    @Expose
    @SerializedName("AvailableCredit")
    private Double availableCredit;

    @Expose
    @SerializedName("CardKey")
    private CardKey cardKey;

    @Expose
    @SerializedName("CurrentBalance")
    private Double currentBalance;

    /**
     * The Java name differs from the JSON key: "CardNickName" is stored here and returned by
     * getDescription. Renaming the field doesn't change the key, but changing the annotation does.
     */
    @Expose
    @SerializedName("CardNickName")
    private String Description;

    @Expose
    @SerializedName("DueDate")
    private String dueDate;

    @Expose
    @SerializedName("PreviousStmt")
    private Double previousStmt;

    @Expose
    @SerializedName("StatementMinAmount")
    private Double statementMinAmount;

    private String SecurityPin;

    public Double getAvailableBalance() {
        return availableBalance;
    }

    public Double getAvailableCredit() {
        return availableCredit;
    }

    public CardKey getCardKey() {
        return cardKey;
    }

    public Double getCurrentBalance() {
        return currentBalance;
    }

    public String getDescription() {
        return Description;
    }

    public String getDueDate() {
        return dueDate;
    }

    public Double getPreviousStmt() {
        return previousStmt;
    }

    public String getSecurityPin() {
        return SecurityPin;
    }

    public Double getStatementMinAmount() {
        return statementMinAmount;
    }

    public void setAvailableBalance(Double availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setAvailableCredit(Double availableCredit) {
        this.availableCredit = availableCredit;
    }

    public void setCardKey(CardKey cardKey) {
        this.cardKey = cardKey;
    }

    public void setCurrentBalance(Double currentBalance) {
        this.currentBalance = currentBalance;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setPreviousStmt(Double previousStmt) {
        this.previousStmt = previousStmt;
    }

    public void setSecurityPin(String securityPin) {
        SecurityPin = securityPin;
    }

    public void setStatementMinAmount(Double statementMinAmount) {
        this.statementMinAmount = statementMinAmount;
    }
}
