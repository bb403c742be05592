/*
 * Holds one account entry for a picker list: Gson fills the account key, names, categories,
 * balances, credit-card figures and due dates from JSON, while displayableBalance,
 * isSectionHeader, headerName and zelleContacts carry no annotations and are set in code. The type
 * is Serializable, so every field type, including AccountKey and ZelleContacts, must be
 * Serializable too for Java serialization to succeed.
 */
package com.welriren.mobilebanking.model.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriren.mobilebanking.model.accounts.AccountKey;
import com.welriren.mobilebanking.model.p2p.ZelleContacts;

import java.io.Serializable;

public class TransferSpinnerModel implements Serializable {

       @SerializedName("AccountCategory")
    @Expose
    private String AccountCategory;
    @SerializedName("AccountKey")
    @Expose
    private AccountKey AccountKey;
    @SerializedName("AccountName")
    @Expose
    private String AccountName;
    @SerializedName("AccountNickName")
    @Expose
    private String AccountNickName;
    @SerializedName("AccountSubCategory")
    @Expose
    private String AccountSubCategory;
    /**
     * Boxed Double: a missing AvailableBalance stays null, unlike AvailableCredit below, which is
     * a primitive and reads 0.0 when absent, so a zero there cannot be told apart from no value.
     */
    @SerializedName("AvailableBalance")
    @Expose
    private Double AvailableBalance;
    @SerializedName("AvailableCredit")
    @Expose
    private double AvailableCredit;
    @SerializedName("BalanceSummary")
    @Expose
    private String BalanceSummary;
    /**
     * The due date is kept as the string sent; nothing here parses it.
     */
    @SerializedName("CreditCardDueDate")
    @Expose
    private String creditCardDue;
    /**
     * Boxed Double, null when CurrentBalance is absent; unboxing it directly, for example in
     * arithmetic, then throws NullPointerException.
     */
    @SerializedName("CurrentBalance")
    @Expose
    private Double CurrentBalance;
    private String displayableBalance;
    @SerializedName("IsPersonal")
    @Expose
    private boolean isPersonal;
    /**
     * Primitive flag, false unless setSectionHeader(true) is called; it carries no Gson
     * annotations, so it is filled only by code or by a JSON key spelled exactly isSectionHeader.
     */
    private boolean isSectionHeader;
    @SerializedName("IsPrimary")
    @Expose
    private boolean IsPrimary;
    /**
     * Primitive doubles here and on PayoffAmount default to 0.0 when the JSON omits them, whereas
     * the boxed MinimumPaymentDue and OutStandingBalance default to null.
     */
    @SerializedName("LastStatementBalance")
    @Expose
    private double LastStatementBalance;
    @SerializedName("MinimumPaymentDue")
    @Expose
    private Double MinimumPaymentDue;
    @SerializedName("OutStandingBalance")
    @Expose
    private Double OutStandingBalance;
    @SerializedName("PaymentDueDate")
    @Expose
    private String PaymentDueDate;
    @SerializedName("PayoffAmount")
    @Expose
    private double PayoffAmount;
    @SerializedName("RelCode")
    @Expose
    private String RelCode;
    /**
     * Held as a String, unlike the int indexes in SearchCriteria, so using it as a position needs
     * Integer.parseInt, which throws NumberFormatException on non-numeric text.
     */
    @SerializedName("ToAccountIndex")
    @Expose
    private String toAccountIndex;
    private String headerName;
    /**
     * Unannotated, so it is attached through setZelleContacts rather than read from a
     * Gson-annotated key.
     */
    private ZelleContacts zelleContacts;
    public String getAccountCategory() {
        return AccountCategory;
    }

    public AccountKey getAccountKey() {
        return AccountKey;
    }

    public String getAccountName() {
        return AccountName;
    }

    public String getAccountNickName() {
        return AccountNickName;
    }

    public String getAccountSubCategory() {
        return AccountSubCategory;
    }

    public Double getAvailableBalance() {
        return AvailableBalance;
    }

    public double getAvailableCredit() {
        return AvailableCredit;
    }

    public String getBalanceSummary() {
        return BalanceSummary;
    }

    public String getCreditCardDue() {
        return creditCardDue;
    }

    public Double getCurrentBalance() {
        return CurrentBalance;
    }

    public String getDisplayableBalance() {
        return displayableBalance;
    }

    public String getHeaderName() {
        return headerName;
    }

    public double getLastStatementBalance() {
        return LastStatementBalance;
    }

    public Double getMinimumPaymentDue() {
        return MinimumPaymentDue;
    }

    public Double getOutStandingBalance() {
        return OutStandingBalance;
    }

    public String getPaymentDueDate() {
        return PaymentDueDate;
    }

    public double getPayoffAmount() {
        return PayoffAmount;
    }

    public String getRelCode() {
        return RelCode;
    }

    public String getToAccountIndex() {
        return toAccountIndex;
    }

    public ZelleContacts getZelleContacts() {
        return zelleContacts;
    }

    public boolean isPersonal() {
        return isPersonal;
    }

    /**
     * Reads IsPrimary, which is false when the JSON omits it.
     */
    public boolean isPrimary() {
        return IsPrimary;
    }

    public boolean isSectionHeader() {
        return isSectionHeader;
    }

    public void setAccountCategory(String accountCategory) {
        AccountCategory = accountCategory;
    }

    public void setAccountKey(AccountKey accountKey) {
        AccountKey = accountKey;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

    public void setAccountNickName(String accountNickName) {
        AccountNickName = accountNickName;
    }

    public void setAccountSubCategory(String accountSubCategory) {
        AccountSubCategory = accountSubCategory;
    }

    public void setAvailableBalance(Double availableBalance) {
        AvailableBalance = availableBalance;
    }

    public void setAvailableCredit(double availableCredit) {
        AvailableCredit = availableCredit;
    }

    public void setBalanceSummary(String balanceSummary) {
        BalanceSummary = balanceSummary;
    }

    public void setCreditCardDue(String creditCardDue) {
        this.creditCardDue = creditCardDue;
    }

    public void setCurrentBalance(Double currentBalance) {
        CurrentBalance = currentBalance;
    }

    /**
     * Takes any string as given; it is not derived here from the numeric balances.
     */
    public void setDisplayableBalance(String displayableBalance) {
        this.displayableBalance = displayableBalance;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public void setLastStatementBalance(double lastStatementBalance) {
        LastStatementBalance = lastStatementBalance;
    }

    public void setMinimumPaymentDue(Double minimumPaymentDue) {
        MinimumPaymentDue = minimumPaymentDue;
    }

    public void setOutStandingBalance(Double outStandingBalance) {
        OutStandingBalance = outStandingBalance;
    }

    public void setPaymentDueDate(String paymentDueDate) {
        PaymentDueDate = paymentDueDate;
    }

    public void setPayoffAmount(double payoffAmount) {
        PayoffAmount = payoffAmount;
    }

    public void setPersonal(boolean personal) {
        isPersonal = personal;
    }

    public void setSectionHeader(boolean sectionHeader) {
        isSectionHeader = sectionHeader;
    }

    public void setToAccountIndex(String toAccountIndex) {
        this.toAccountIndex = toAccountIndex;
    }

    public void setZelleContacts(ZelleContacts zelleContacts) {
        this.zelleContacts = zelleContacts;
    }
}
