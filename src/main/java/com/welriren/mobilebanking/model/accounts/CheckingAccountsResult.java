/*
 * Holds one checking account as parsed from JSON by Gson: each annotated field takes the value
 * under the key named in its @SerializedName, and the getters and setters pass values through
 * unchanged, with no checks or conversion. Because it extends GenericAccountResult, its getters
 * for index, number, nickname, product code and preferences also serve callers that handle
 * accounts through that base type. Keys missing from the JSON leave the boxed number and flag
 * fields null. Only displayableBalance has no mapping and gets its value through its setter.
 */
package com.welriren.mobilebanking.model.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization of an instance succeeds only if the objects held in its Object, AccountKey
 * and Preferences fields are also serializable at that moment, because those fields are not
 * transient.
 */
public class CheckingAccountsResult extends GenericAccountResult implements Serializable {
    @SerializedName("AccountBalance")
    @Expose
    private Double AccountBalance;
    @SerializedName("AccountCategory")
    @Expose
    private String AccountCategory;
    /**
     * Gson fills Object fields with whatever JSON value arrives: an object becomes a map, an array
     * a list, a number a Double and text a String. Callers must check the runtime type before
     * casting.
     */
    @SerializedName("AccountFriendlyName")
    @Expose
    private Object AccountFriendlyName;
    @SerializedName("AccountIndex")
    @Expose
    private Integer AccountIndex;
    /**
     * This field has the same name as the AccountKey type. Inside this class the simple name
     * AccountKey in an expression means the field, which hides the type, so static members of the
     * type would need the package-qualified name here.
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
    private Object AccountSubCategory;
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
    @SerializedName("AvailableBalance")
    @Expose
    private Double AvailableBalance;
    @SerializedName("Channel")
    @Expose
    private Object Channel;
    @SerializedName("CreditInterestRegion")
    @Expose
    private String CreditInterestRegion;
    @SerializedName("CurrentBalance")
    @Expose
    private Double CurrentBalance;
    @SerializedName("CurrentTermIssueDate")
    @Expose
    private String CurrentTermIssueDate;
    /**
     * The JSON key OpenedDate differs from the field name DateOpened. Gson matches on the
     * annotation, so the field and its accessors can be renamed freely, but the key string must
     * stay as the JSON spells it. The date is kept as a raw String and is never parsed.
     */
    @SerializedName("OpenedDate")
    @Expose
    private String DateOpened;
    @SerializedName("Description")
    @Expose
    private Object Description;
    @SerializedName("ErrorInfo")
    @Expose
    private Object ErrorInfo;
    @SerializedName("Header")
    @Expose
    private Object Header;
    @SerializedName("InterestPaidPriorYear")
    @Expose
    private Double InterestPaidPriorYear;
    @SerializedName("InterestPaidYtd")
    @Expose
    private Double InterestPaidYtd;
    @SerializedName("IsViewInMobile")
    @Expose
    private Boolean IsViewInMobile;
    @SerializedName("Name")
    @Expose
    private String Name;
    @SerializedName("Preferences")
    @Expose
    private Preferences Preferences;
    @SerializedName("PriorDayBalancesData")
    @Expose
    private Object PriorDayBalancesData;
    @SerializedName("ProductCode")
    @Expose
    private String ProductCode;
    @SerializedName("RTN")
    @Expose
    private String RTN;
    @SerializedName("StatementType")
    @Expose
    private String StatementType;
    /**
     * This lower-case field sits under an upper-case key, and the binding rests on the annotation
     * alone, as it does for currentTermMaturityDate below.
     */
    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    @SerializedName("SubProductCode")
    @Expose
    private String SubProductCode;
    @SerializedName("TotalBalance")
    @Expose
    private Double TotalBalance;
    @SerializedName("CurrentTermMaturityDate")
    @Expose
    private String currentTermMaturityDate;
    private String displayableBalance;

    /**
     * Returns the boxed value as parsed, so an absent AccountBalance key yields null, and
     * assigning the result straight to a double throws NullPointerException.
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

    /**
     * Satisfies the abstract getter in GenericAccountResult. It returns null when the JSON had no
     * AccountIndex, so unboxing it to an int needs a null check first.
     */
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

    public Object getAccountSubCategory() {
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

    public Double getAvailableBalance() {
        return AvailableBalance;
    }

    public Object getChannel() {
        return Channel;
    }

    public String getCreditInterestRegion() {
        return CreditInterestRegion;
    }

    public Double getCurrentBalance() {
        return CurrentBalance;
    }

    public String getCurrentTermIssueDate() {
        return CurrentTermIssueDate;
    }

    public String getCurrentTermMaturityDate() {
        return currentTermMaturityDate;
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

    public Object getErrorInfo() {
        return ErrorInfo;
    }

    public Object getHeader() {
        return Header;
    }

    public Double getInterestPaidPriorYear() {
        return InterestPaidPriorYear;
    }

    public Double getInterestPaidYtd() {
        return InterestPaidYtd;
    }

    /**
     * The flag is a Boolean rather than a boolean, so it has three states and null means the key
     * was absent. Test it with Boolean.TRUE.equals instead of unboxing it in a condition.
     */
    public Boolean getIsViewInMobile() {
        return IsViewInMobile;
    }

    public String getName() {
        return Name;
    }

    public Preferences getPreferences() {
        return Preferences;
    }

    public Object getPriorDayBalancesData() {
        return PriorDayBalancesData;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public String getRTN() {
        return RTN;
    }

    public String getStatementType() {
        return StatementType;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getSubProductCode() {
        return SubProductCode;
    }

    public Double getTotalBalance() {
        return TotalBalance;
    }

    /**
     * Setters assign the field directly with no validation. The parameter's lower-case first
     * letter is what keeps it apart from the upper-case field name, so no this qualifier is
     * needed. Renaming a parameter to match its field would make the assignment a no-op.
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

    public void setAccountSubCategory(Object accountSubCategory) {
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

    public void setAvailableBalance(Double availableBalance) {
        AvailableBalance = availableBalance;
    }

    public void setChannel(Object channel) {
        Channel = channel;
    }

    public void setCreditInterestRegion(String creditInterestRegion) {
        CreditInterestRegion = creditInterestRegion;
    }

    public void setCurrentBalance(Double currentBalance) {
        CurrentBalance = currentBalance;
    }

    public void setCurrentTermIssueDate(String currentTermIssueDate) {
        CurrentTermIssueDate = currentTermIssueDate;
    }

    public void setCurrentTermMaturityDate(String currentTermMaturityDate) {
        this.currentTermMaturityDate = currentTermMaturityDate;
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

    public void setErrorInfo(Object errorInfo) {
        ErrorInfo = errorInfo;
    }

    public void setHeader(Object header) {
        Header = header;
    }

    public void setInterestPaidPriorYear(Double interestPaidPriorYear) {
        InterestPaidPriorYear = interestPaidPriorYear;
    }

    public void setInterestPaidYtd(Double interestPaidYtd) {
        InterestPaidYtd = interestPaidYtd;
    }

    public void setIsViewInMobile(Boolean isViewInMobile) {
        IsViewInMobile = isViewInMobile;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPreferences(Preferences preferences) {
        Preferences = preferences;
    }

    public void setPriorDayBalancesData(Object priorDayBalancesData) {
        PriorDayBalancesData = priorDayBalancesData;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public void setRTN(String rtn) {
        RTN = rtn;
    }

    public void setStatementType(String statementType) {
        StatementType = statementType;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setSubProductCode(String subProductCode) {
        SubProductCode = subProductCode;
    }

    public void setTotalBalance(Double totalBalance) {
        TotalBalance = totalBalance;
    }
}
