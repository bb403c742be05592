/*
 * Holds one credit account as parsed by Gson from JSON: each annotated field takes the value under
 * its @SerializedName key, and getters and setters pass values through unchanged. Through
 * GenericAccountResult it offers the same index, number, nickname, product code and preferences
 * getters as the checking result, so callers can handle both kinds together. Beyond the balances
 * it carries limits, rates, payment figures and a due date, held in boxed fields that stay null
 * when a key is absent. The last four fields lack @Expose: the points flag, the points text, the
 * rewards flag and the displayable balance.
 */
package com.welriren.mobilebanking.model.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Some keys have different field types here than in the checking class: AccountSubCategory is a
 * String and CreditInterestRegion is an Object. Code that moves values between the two classes
 * must convert or cast them.
 */
public class CreditAccountsResult extends GenericAccountResult implements Serializable {

    @SerializedName("AccountBalance")
    @Expose
    private Double AccountBalance;
    @SerializedName("AccountCategory")
    @Expose
    private String AccountCategory;
    @SerializedName("AccountFriendlyName")
    @Expose
    private Object AccountFriendlyName;
    @SerializedName("AccountIndex")
    @Expose
    private Integer AccountIndex;
    /**
     * As in the checking class, the field named AccountKey hides the type of that name in
     * expressions inside this class, and the same holds for Preferences below.
     */
    @SerializedName("AccountKey")
    @Expose
    private AccountKey AccountKey;
    @SerializedName("AccountNickname")
    @Expose
    private String AccountNickname;
    @SerializedName("AccountNumber")
    @Expose
    private String AccountNumber;
    @SerializedName("AccountPreferences")
    @Expose
    private Object AccountPreferences;
    @SerializedName("AccountSubCategory")
    @Expose
    private String AccountSubCategory;
    @SerializedName("AccountTransactions")
    @Expose
    private Object AccountTransactions;
    @SerializedName("AccountTypeName")
    @Expose
    private String AccountTypeName;
    @SerializedName("AccountTypeOfx")
    @Expose
    private String AccountTypeOfx;
    @SerializedName("AnnualPercentageYield")
    @Expose
    private Double AnnualPercentageYield;
    @SerializedName("AutoIndicator")
    @Expose
    private Boolean AutoIndicator;
    @SerializedName("AvailableBalance")
    @Expose
    private Double AvailableBalance;
    @SerializedName("AvailableCash")
    @Expose
    private Double AvailableCash;
    @SerializedName("AvailableCreditAmount")
    @Expose
    private Double AvailableCreditAmount;
    @SerializedName("BalanceTransferAnnualPercentageRate")
    @Expose
    private Double BalanceTransferAnnualPercentageRate;
    /**
     * The field, getter and setter names follow the JSON key spelling letter for letter. Changing
     * the string in the annotation stops Gson from filling the field, while renaming only the Java
     * side does no harm.
     */
    @SerializedName("CashAdvancesAnnulaPercentageRate")
    @Expose
    private Double CashAdvancesAnnulaPercentageRate;
    @SerializedName("CashLimit")
    @Expose
    private Double CashLimit;
    @SerializedName("Channel")
    @Expose
    private Object Channel;
    /**
     * This field is an Object here, so a JSON string arrives as a String but an object or array
     * arrives as a map or list. Check the type before using the value.
     */
    @SerializedName("CreditInterestRegion")
    @Expose
    private Object CreditInterestRegion;
    @SerializedName("CreditLimit")
    @Expose
    private Double CreditLimit;
    @SerializedName("CurrentBalance")
    @Expose
    private Double CurrentBalance;
    /**
     * The field name differs from the OpenedDate key; binding depends only on the annotation
     * string, and the value stays unparsed text.
     */
    @SerializedName("OpenedDate")
    @Expose
    private String DateOpened;
    @SerializedName("Description")
    @Expose
    private Object Description;
    /**
     * The due date is kept as the raw JSON string. Nothing in this class parses it, so any date
     * format handling falls to the code that reads it.
     */
    @SerializedName("DueDate")
    @Expose
    private String DueDate;
    @SerializedName("ErrorInfo")
    @Expose
    private Object ErrorInfo;
    @SerializedName("Header")
    @Expose
    private Object Header;
    /**
     * This is a String, not a Boolean. Gson stores a JSON true or false here as the text "true" or
     * "false", so tests must compare strings rather than unbox a flag.
     */
    @SerializedName("IsAutoPayEnabled")
    @Expose
    private String IsAutoPayEnabled;
    @SerializedName("IsViewInMobile")
    @Expose
    private Boolean IsViewInMobile;
    @SerializedName("LastStatementBalance")
    @Expose
    private Double LastStatementBalance;
    @SerializedName("MinimumPaymentDue")
    @Expose
    private Double MinimumPaymentDue;
    @SerializedName("Name")
    @Expose
    private String Name;
    @SerializedName("OutStandingBalance")
    @Expose
    private Double OutStandingBalance;
    @SerializedName("OverdraftAnnualPercentageRate")
    @Expose
    private Double OverdraftAnnualPercentageRate;
    @SerializedName("PaymentAmount")
    @Expose
    private Double PaymentAmount;
    @SerializedName("PayoffAmount")
    @Expose
    private Double PayoffAmount;
    @SerializedName("Preferences")
    @Expose
    private Preferences Preferences;
    /**
     * Read through getPrimary, whose name drops the Is prefix. The class has no setter for it, so
     * only deserialization puts a value here.
     */
    @SerializedName("IsPrimary")
    @Expose
    private Boolean IsPrimary;
    @SerializedName("ProductCode")
    @Expose
    private String ProductCode;
    @SerializedName("PurchaseAnnualPercentageRate")
    @Expose
    private Double PurchaseAnnualPercentageRate;
    @SerializedName("RTN")
    @Expose
    private String RTN;
    @SerializedName("StatementType")
    @Expose
    private String StatementType;
    @SerializedName("SubProductCode")
    @Expose
    private String SubProductCode;
    @SerializedName("TotalBalance")
    @Expose
    private Double TotalBalance;

    private boolean isPointsDisplayed;
    private String creditRewardPoints;
    @SerializedName("IsRewardsCard")
    private boolean isRewardsCard;
    /**
     * As in the checking class, this field has no annotations and receives its text only through
     * setDisplayableBalance.
     */
    private String displayableBalance;

    /**
     * Returns the boxed value as parsed, so null means the key was absent, and arithmetic on it
     * must check for that first.
     */
    public Double getAccountBalance() {
        return AccountBalance;
    }

    public String getAccountCategory() {
        return AccountCategory;
    }

    public Object getAccountFriendlyName() {
        return AccountFriendlyName;
    }

    public Integer getAccountIndex() {
        return AccountIndex;
    }

    public AccountKey getAccountKey() {
        return AccountKey;
    }

    public String getAccountNickname() {
        return AccountNickname;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public Object getAccountPreferences() {
        return AccountPreferences;
    }

    public String getAccountSubCategory() {
        return AccountSubCategory;
    }

    public Object getAccountTransactions() {
        return AccountTransactions;
    }

    public String getAccountTypeName() {
        return AccountTypeName;
    }

    public String getAccountTypeOfx() {
        return AccountTypeOfx;
    }

    public Double getAnnualPercentageYield() {
        return AnnualPercentageYield;
    }

    public Boolean getAutoIndicator() {
        return AutoIndicator;
    }

    public Double getAvailableBalance() {
        return AvailableBalance;
    }

    public Double getAvailableCash() {
        return AvailableCash;
    }

    public Double getAvailableCreditAmount() {
        return AvailableCreditAmount;
    }

    public Double getBalanceTransferAnnualPercentageRate() {
        return BalanceTransferAnnualPercentageRate;
    }

    public Double getCashAdvancesAnnulaPercentageRate() {
        return CashAdvancesAnnulaPercentageRate;
    }

    public Double getCashLimit() {
        return CashLimit;
    }

    public Object getChannel() {
        return Channel;
    }

    public Object getCreditInterestRegion() {
        return CreditInterestRegion;
    }

    public Double getCreditLimit() {
        return CreditLimit;
    }

    public String getCreditRewardPoints() {
        return creditRewardPoints;
    }

    public Double getCurrentBalance() {
        return CurrentBalance;
    }

    public String getDateOpened() {
        return DateOpened;
    }

    public Object getDescription() {
        return Description;
    }

    public String getDisplayableBalance() {
        return displayableBalance;
    }

    public String getDueDate() {
        return DueDate;
    }

    public Object getErrorInfo() {
        return ErrorInfo;
    }

    public Object getHeader() {
        return Header;
    }

    public String getIsAutoPayEnabled() {
        return IsAutoPayEnabled;
    }

    public Boolean getIsViewInMobile() {
        return IsViewInMobile;
    }

    public Double getLastStatementBalance() {
        return LastStatementBalance;
    }

    public Double getMinimumPaymentDue() {
        return MinimumPaymentDue;
    }

    public String getName() {
        return Name;
    }

    public Double getOutStandingBalance() {
        return OutStandingBalance;
    }

    public Double getOverdraftAnnualPercentageRate() {
        return OverdraftAnnualPercentageRate;
    }

    public Double getPaymentAmount() {
        return PaymentAmount;
    }

    public Double getPayoffAmount() {
        return PayoffAmount;
    }

    public Preferences getPreferences() {
        return Preferences;
    }

    /**
     * May return null when IsPrimary was absent from the JSON, so use Boolean.TRUE.equals in
     * conditions rather than unboxing.
     */
    public Boolean getPrimary() {
        return IsPrimary;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public Double getPurchaseAnnualPercentageRate() {
        return PurchaseAnnualPercentageRate;
    }

    public String getRTN() {
        return RTN;
    }

    public String getStatementType() {
        return StatementType;
    }

    public String getSubProductCode() {
        return SubProductCode;
    }

    public Double getTotalBalance() {
        return TotalBalance;
    }

    public boolean isPointsDisplayed() {
        return isPointsDisplayed;
    }

    public boolean isRewardsCard() {
        return isRewardsCard;
    }

    /**
     * Setters store values without checks. The lower-case parameter and upper-case field names
     * keep the two apart without a this qualifier.
     */
    public void setAccountBalance(Double accountBalance) {
        AccountBalance = accountBalance;
    }

    public void setAccountCategory(String accountCategory) {
        AccountCategory = accountCategory;
    }

    public void setAccountFriendlyName(Object accountFriendlyName) {
        AccountFriendlyName = accountFriendlyName;
    }

    public void setAccountIndex(Integer accountIndex) {
        AccountIndex = accountIndex;
    }

    public void setAccountKey(AccountKey accountKey) {
        AccountKey = accountKey;
    }

    public void setAccountNickname(String accountNickname) {
        AccountNickname = accountNickname;
    }

    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    public void setAccountPreferences(Object accountPreferences) {
        AccountPreferences = accountPreferences;
    }

    public void setAccountSubCategory(String accountSubCategory) {
        AccountSubCategory = accountSubCategory;
    }

    public void setAccountTransactions(Object accountTransactions) {
        AccountTransactions = accountTransactions;
    }

    public void setAccountTypeName(String accountTypeName) {
        AccountTypeName = accountTypeName;
    }

    public void setAccountTypeOfx(String accountTypeOfx) {
        AccountTypeOfx = accountTypeOfx;
    }

    public void setAnnualPercentageYield(Double annualPercentageYield) {
        AnnualPercentageYield = annualPercentageYield;
    }

    public void setAutoIndicator(Boolean autoIndicator) {
        AutoIndicator = autoIndicator;
    }

    public void setAvailableBalance(Double availableBalance) {
        AvailableBalance = availableBalance;
    }

    public void setAvailableCash(Double availableCash) {
        AvailableCash = availableCash;
    }

    public void setAvailableCreditAmount(Double availableCreditAmount) {
        AvailableCreditAmount = availableCreditAmount;
    }

    public void setBalanceTransferAnnualPercentageRate(Double balanceTransferAnnualPercentageRate) {
        BalanceTransferAnnualPercentageRate = balanceTransferAnnualPercentageRate;
    }

    public void setCashAdvancesAnnulaPercentageRate(Double cashAdvancesAnnulaPercentageRate) {
        CashAdvancesAnnulaPercentageRate = cashAdvancesAnnulaPercentageRate;
    }

    public void setCashLimit(Double cashLimit) {
        CashLimit = cashLimit;
    }

    public void setChannel(Object channel) {
        Channel = channel;
    }

    public void setCreditInterestRegion(Object creditInterestRegion) {
        CreditInterestRegion = creditInterestRegion;
    }

    public void setCreditLimit(Double creditLimit) {
        CreditLimit = creditLimit;
    }

    public void setCreditRewardPoints(String creditRewardPoints) {
        this.creditRewardPoints = creditRewardPoints;
    }

    public void setCurrentBalance(Double currentBalance) {
        CurrentBalance = currentBalance;
    }

    public void setDateOpened(String dateOpened) {
        DateOpened = dateOpened;
    }

    public void setDescription(Object description) {
        Description = description;
    }

    public void setDisplayableBalance(String displayableBalance) {
        this.displayableBalance = displayableBalance;
    }

    public void setDueDate(String dueDate) {
        DueDate = dueDate;
    }

    public void setErrorInfo(Object errorInfo) {
        ErrorInfo = errorInfo;
    }

    public void setHeader(Object header) {
        Header = header;
    }

    public void setIsAutoPayEnabled(String isAutoPayEnabled) {
        IsAutoPayEnabled = isAutoPayEnabled;
    }

    public void setIsViewInMobile(Boolean isViewInMobile) {
        IsViewInMobile = isViewInMobile;
    }

    public void setLastStatementBalance(Double lastStatementBalance) {
        LastStatementBalance = lastStatementBalance;
    }

    public void setMinimumPaymentDue(Double minimumPaymentDue) {
        MinimumPaymentDue = minimumPaymentDue;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setOutStandingBalance(Double outStandingBalance) {
        OutStandingBalance = outStandingBalance;
    }

    public void setOverdraftAnnualPercentageRate(Double overdraftAnnualPercentageRate) {
        OverdraftAnnualPercentageRate = overdraftAnnualPercentageRate;
    }

    public void setPaymentAmount(Double paymentAmount) {
        PaymentAmount = paymentAmount;
    }

    public void setPayoffAmount(Double payoffAmount) {
        PayoffAmount = payoffAmount;
    }

    public void setPointsDisplayed(boolean isPointsDisplayed) {
        this.isPointsDisplayed = isPointsDisplayed;
    }

    public void setPreferences(Preferences preferences) {
        Preferences = preferences;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public void setPurchaseAnnualPercentageRate(Double purchaseAnnualPercentageRate) {
        PurchaseAnnualPercentageRate = purchaseAnnualPercentageRate;
    }

    public void setRTN(String rtn) {
        RTN = rtn;
    }

    public void setStatementType(String statementType) {
        StatementType = statementType;
    }

    public void setSubProductCode(String subProductCode) {
        SubProductCode = subProductCode;
    }

    public void setTotalBalance(Double totalBalance) {
        TotalBalance = totalBalance;
    }
}
