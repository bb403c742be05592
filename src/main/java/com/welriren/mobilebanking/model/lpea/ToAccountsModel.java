/*
 * Holds one account entry as Gson maps it to and from JSON. Each private field is bound by
 * @SerializedName to a capitalized key, and each accessor is a plain read or assignment with no
 * checks. Gson sets the fields by reflection, so the getters and setters serve only the app's own
 * code, and renaming them does not change the JSON. Every field is a boxed or reference type, so a
 * key missing from the response leaves its field null, and the nested AccountKey is parsed through
 * its own mappings. Instances can be Java-serialized whole only if AccountKey and whatever the
 * Object fields hold are Serializable too.
 */
package com.welriren.mobilebanking.model.lpea;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * With no declared constructor, Gson uses the implicit no-argument one, and every field starts
 * null. With no serialVersionUID, the JVM derives one from the field layout, so changing any field
 * breaks reading instances serialized before the change.
 */
public class ToAccountsModel implements Serializable{
    @SerializedName("AccountCategory")
    @Expose
    private String accountCategory;
    /**
     * Parsed as a nested JSON object through AccountKey's own mappings. A missing or null key
     * leaves this field null, so getAccountKey() results need a null check before use.
     */
    @SerializedName("AccountKey")
    @Expose
    private AccountKey accountKey;
    @SerializedName("AccountName")
    @Expose
    private String accountName;
    @SerializedName("AccountNickName")
    @Expose
    private String accountNickName;
    /**
     * As an Object field, this receives whatever Gson builds from the JSON value: String, Double,
     * Boolean, LinkedTreeMap or ArrayList. Callers must test the type before casting; RelCode
     * works the same way.
     */
    @SerializedName("AccountSubCategory")
    @Expose
    private Object accountSubCategory;
    /**
     * Balance and amount fields are binary Doubles, so arithmetic on them is inexact; 1.1 - 1.0
     * gives 0.10000000000000009, and display or comparison code needs rounding. Each one is null
     * when its key is absent.
     */
    @SerializedName("AvailableBalance")
    @Expose
    private Double availableBalance;
    @SerializedName("AvailableCredit")
    @Expose
    private Double availableCredit;
    @SerializedName("BalanceSummary")
    @Expose
    private String balanceSummary;
    /**
     * Due dates stay as the raw JSON strings, with no parsing or format check, so any date logic
     * must parse them elsewhere.
     */
    @SerializedName("CreditCardDueDate")
    @Expose
    private String creditCardDueDate;
    @SerializedName("CurrentBalance")
    @Expose
    private Double currentBalance;
    /**
     * A missing IsPersonal or IsPrimary key leaves the field null, and unboxing the getter's
     * result in a condition then throws NullPointerException.
     */
    @SerializedName("IsPersonal")
    @Expose
    private Boolean isPersonal;
    @SerializedName("IsPrimary")
    @Expose
    private Boolean isPrimary;
    @SerializedName("LastStatementBalance")
    @Expose
    private Double lastStatementBalance;
    @SerializedName("MinimumPaymentDue")
    @Expose
    private Double minimumPaymentDue;
    @SerializedName("OutStandingBalance")
    @Expose
    private Double outStandingBalance;
    @SerializedName("PaymentDueDate")
    @Expose
    private String paymentDueDate;
    @SerializedName("PayoffAmount")
    @Expose
    private Double payoffAmount;
    @SerializedName("RelCode")
    @Expose
    private Object relCode;
    @SerializedName("SubProductCode")
    @Expose
    private String subProductCode;

    /**
     * 
     * @return
     *     The accountCategory
     */
    public String getAccountCategory() {
        // Getters return the stored value directly, with no default substituted for null.
        return accountCategory;
    }

    /**
     * 
     * @return
     *     The accountKey
     */
    public AccountKey getAccountKey() {
        // The AccountKey instance held here is returned, not a copy, so changes made through it
        // alter this account entry.
        return accountKey;
    }

    /**
     * 
     * @return
     *     The accountName
     */
    public String getAccountName() {
        return accountName;
    }

    /**
     * 
     * @return
     *     The accountNickName
     */
    public String getAccountNickName() {
        return accountNickName;
    }

    /**
     * 
     * @return
     *     The accountSubCategory
     */
    public Object getAccountSubCategory() {
        return accountSubCategory;
    }

    /**
     * 
     * @return
     *     The availableBalance
     */
    public Double getAvailableBalance() {
        return availableBalance;
    }

    /**
     * 
     * @return
     *     The availableCredit
     */
    public Double getAvailableCredit() {
        return availableCredit;
    }

    /**
     * 
     * @return
     *     The balanceSummary
     */
    public String getBalanceSummary() {
        return balanceSummary;
    }

    /**
     * 
     * @return
     *     The creditCardDueDate
     */
    public String getCreditCardDueDate() {
        return creditCardDueDate;
    }

    /**
     * 
     * @return
     *     The currentBalance
     */
    public Double getCurrentBalance() {
        return currentBalance;
    }

    /**
     * 
     * @return
     *     The isPersonal
     */
    public Boolean getIsPersonal() {
        return isPersonal;
    }

    /**
     * 
     * @return
     *     The isPrimary
     */
    public Boolean getIsPrimary() {
        return isPrimary;
    }

    /**
     * 
     * @return
     *     The lastStatementBalance
     */
    public Double getLastStatementBalance() {
        return lastStatementBalance;
    }

    /**
     * 
     * @return
     *     The minimumPaymentDue
     */
    public Double getMinimumPaymentDue() {
        return minimumPaymentDue;
    }

    /**
     * 
     * @return
     *     The outStandingBalance
     */
    public Double getOutStandingBalance() {
        return outStandingBalance;
    }

    /**
     * 
     * @return
     *     The paymentDueDate
     */
    public String getPaymentDueDate() {
        return paymentDueDate;
    }

    /**
     * 
     * @return
     *     The payoffAmount
     */
    public Double getPayoffAmount() {
        return payoffAmount;
    }

    /**
     * 
     * @return
     *     The relCode
     */
    public Object getRelCode() {
        return relCode;
    }

    /**
     * 
     * @return
     *     The subProductCode
     */
    public String getSubProductCode() {
        return subProductCode;
    }

    /**
     * 
     * @param accountCategory
     *     The AccountCategory
     */
    public void setAccountCategory(String accountCategory) {
        this.accountCategory = accountCategory;
    }

    /**
     * 
     * @param accountKey
     *     The AccountKey
     */
    public void setAccountKey(AccountKey accountKey) {
        // The reference is stored as passed; a later change to that AccountKey object is seen here
        // too.
        this.accountKey = accountKey;
    }

    /**
     * 
     * @param accountName
     *     The AccountName
     */
    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    /**
     * 
     * @param accountNickName
     *     The AccountNickName
     */
    public void setAccountNickName(String accountNickName) {
        this.accountNickName = accountNickName;
    }

    /**
     * 
     * @param accountSubCategory
     *     The AccountSubCategory
     */
    public void setAccountSubCategory(Object accountSubCategory) {
        this.accountSubCategory = accountSubCategory;
    }

    /**
     * 
     * @param availableBalance
     *     The AvailableBalance
     */
    public void setAvailableBalance(Double availableBalance) {
        // No validation is done on set. A NaN or infinite value makes a default Gson instance
        // throw IllegalArgumentException on serialization, and a null is left out of the output
        // unless serializeNulls() is enabled.
        this.availableBalance = availableBalance;
    }

    /**
     * 
     * @param availableCredit
     *     The AvailableCredit
     */
    public void setAvailableCredit(Double availableCredit) {
        this.availableCredit = availableCredit;
    }

    /**
     * 
     * @param balanceSummary
     *     The BalanceSummary
     */
    public void setBalanceSummary(String balanceSummary) {
        this.balanceSummary = balanceSummary;
    }

    /**
     * 
     * @param creditCardDueDate
     *     The CreditCardDueDate
     */
    public void setCreditCardDueDate(String creditCardDueDate) {
        this.creditCardDueDate = creditCardDueDate;
    }

    /**
     * 
     * @param currentBalance
     *     The CurrentBalance
     */
    public void setCurrentBalance(Double currentBalance) {
        this.currentBalance = currentBalance;
    }

    /**
     * 
     * @param isPersonal
     *     The IsPersonal
     */
    public void setIsPersonal(Boolean isPersonal) {
        this.isPersonal = isPersonal;
    }

    /**
     * 
     * @param isPrimary
     *     The IsPrimary
     */
    public void setIsPrimary(Boolean isPrimary) {
        this.isPrimary = isPrimary;
    }

    /**
     * 
     * @param lastStatementBalance
     *     The LastStatementBalance
     */
    public void setLastStatementBalance(Double lastStatementBalance) {
        this.lastStatementBalance = lastStatementBalance;
    }

    /**
     * 
     * @param minimumPaymentDue
     *     The MinimumPaymentDue
     */
    public void setMinimumPaymentDue(Double minimumPaymentDue) {
        this.minimumPaymentDue = minimumPaymentDue;
    }

    /**
     * 
     * @param outStandingBalance
     *     The OutStandingBalance
     */
    public void setOutStandingBalance(Double outStandingBalance) {
        this.outStandingBalance = outStandingBalance;
    }

    /**
     * 
     * @param paymentDueDate
     *     The PaymentDueDate
     */
    public void setPaymentDueDate(String paymentDueDate) {
        this.paymentDueDate = paymentDueDate;
    }

    /**
     * 
     * @param payoffAmount
     *     The PayoffAmount
     */
    public void setPayoffAmount(Double payoffAmount) {
        this.payoffAmount = payoffAmount;
    }

    /**
     * 
     * @param relCode
     *     The RelCode
     */
    public void setRelCode(Object relCode) {
        this.relCode = relCode;
    }

    /**
     * 
     * @param subProductCode
     *     The SubProductCode
     */
    public void setSubProductCode(String subProductCode) {
        this.subProductCode = subProductCode;
    }

}
