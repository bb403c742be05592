/*
 * Holds one investment account as Gson decodes it from a JSON account record, and exposes it to
 * code that works with the GenericAccountResult type. Each annotated field is filled from the JSON
 * key in its @SerializedName, and the same key is used when the object is written back out. Many
 * fields are typed Object, so they keep whatever shape the JSON value had. The overridden
 * getAccountNumber and getProductCode turn those values into text, using an empty string for null,
 * while every other accessor returns its field untouched. displayableBalance is the only field
 * without JSON annotations.
 */
package com.welriren.mobilebanking.model.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InvestmentAccountsResult extends GenericAccountResult implements Serializable {

    /**
     * Boxed Integer, so a missing or null key leaves it null. A fractional JSON number such as 1.5
     * makes Gson reject the whole record with a JsonSyntaxException.
     */
    @SerializedName("AccountIndex")
    @Expose
    private Integer AccountIndex;

    /**
     * Under Gson's default handling, an Object field keeps whatever JSON value arrives. Text
     * becomes a String, any number becomes a Double, an object becomes a LinkedTreeMap, an array
     * becomes an ArrayList, and null or an absent key becomes null. The same rule holds for every
     * Object field below, so callers must check the runtime type before casting.
     */
    @SerializedName("AccountTransactions")
    @Expose
    private Object AccountTransactions;

    @SerializedName("AccountKey")
    @Expose
    private AccountKey AccountKey;

    @SerializedName("Header")
    @Expose
    private Object Header;

    @SerializedName("AccountFriendlyName")
    @Expose
    private Object AccountFriendlyName;

    @SerializedName("ErrorInfo")
    @Expose
    private Object ErrorInfo;

    @SerializedName("ProductCode")
    @Expose
    private Object ProductCode;

    @SerializedName("AccountNumber")
    @Expose
    private Object AccountNumber;

    /**
     * The JSON key OpenedDate fills the field named DateOpened, which getDateOpened and
     * setDateOpened read and write. The text is kept exactly as received and is never parsed into
     * a date.
     */
    @SerializedName("OpenedDate")
    @Expose
    private String DateOpened;

    @SerializedName("AccountCategory")
    @Expose
    private Object AccountCategory;

    @SerializedName("AccountSubCategory")
    @Expose
    private Object AccountSubCategory;

    /**
     * Amounts and rates are boxed Double, so an absent value reads back as null rather than 0.0.
     * Unboxing one without a null check throws a NullPointerException.
     */
    @SerializedName("AvailableBalance")
    @Expose
    private Double AvailableBalance;

    @SerializedName("CurrentBalance")
    @Expose
    private Double CurrentBalance;

    @SerializedName("Description")
    @Expose
    private Object Description;

    @SerializedName("AnnualPercentageYield")
    @Expose
    private Double AnnualPercentageYield;

    @SerializedName("TotalBalance")
    @Expose
    private Double TotalBalance;

    @SerializedName("AsOfDate")
    @Expose
    private String AsOfDate;

    @SerializedName("Preferences")
    @Expose
    private Preferences Preferences;

    @SerializedName("SharePricePerUnit")
    @Expose
    private Double SharePricePerUnit;

    @SerializedName("AccountBalance")
    @Expose
    private Double AccountBalance;

    @SerializedName("AccountTypeOfx")
    @Expose
    private Object AccountTypeOfx;

    @SerializedName("RTN")
    @Expose
    private Object RTN;

    @SerializedName("SubProductCode")
    @Expose
    private Object SubProductCode;

    @SerializedName("TotalMarketValue")
    @Expose
    private Double TotalMarketValue;

    @SerializedName("AccountNickname")
    @Expose
    private String AccountNickname;

    @SerializedName("SharesCount")
    @Expose
    private Double SharesCount;

    @SerializedName("CreditInterestRegion")
    @Expose
    private Object CreditInterestRegion;

    @SerializedName("StatementType")
    @Expose
    private Object StatementType;

    /**
     * Boxed Boolean with three states: true, false, or null when the key is missing. Writing if
     * (getIsViewInMobile()) throws when it is null.
     */
    @SerializedName("IsViewInMobile")
    @Expose
    private Boolean IsViewInMobile;

    @SerializedName("Channel")
    @Expose
    private Object Channel;

    @SerializedName("Name")
    @Expose
    private Object Name;

    @SerializedName("AccountTypeName")
    @Expose
    private Object AccountTypeName;

    @SerializedName("AccountPreferences")
    @Expose
    private Object AccountPreferences;

    private String displayableBalance;

    public Double getAccountBalance() {
        return AccountBalance;
    }

    public Object getAccountCategory() {
        return AccountCategory;
    }

    public Object getAccountFriendlyName() {
        return AccountFriendlyName;
    }

    @Override
    public Integer getAccountIndex() {
        return AccountIndex;
    }

    public AccountKey getAccountKey() {
        return AccountKey;
    }

    @Override
    public String getAccountNickname() {
        return AccountNickname;
    }

    /**
     * The account number arrives as an untyped value and is rendered with toString. A JSON string
     * such as "00123" returns unchanged. A JSON number such as 123 is held as the Double 123.0 and
     * returns as "123.0". A missing value returns "" instead of null, so callers can test isEmpty
     * without a null check.
     */
    @Override
    public String getAccountNumber() {
        return AccountNumber == null ? "" : AccountNumber.toString();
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

    public Object getAccountTypeName() {
        return AccountTypeName;
    }

    public Object getAccountTypeOfx() {
        return AccountTypeOfx;
    }

    public Double getAnnualPercentageYield() {
        return AnnualPercentageYield;
    }

    public String getAsOfDate() {
        return AsOfDate;
    }

    public Double getAvailableBalance() {
        return AvailableBalance;
    }

    public Object getChannel() {
        return Channel;
    }

    public Object getCreditInterestRegion() {
        return CreditInterestRegion;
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

    /**
     * Returns whatever setDisplayableBalance last stored, or null if it was never called. Nothing
     * here derives this value from the balance fields.
     */
    public String getDisplayableBalance() {
        return displayableBalance;
    }

    public Object getErrorInfo() {
        return ErrorInfo;
    }

    public Object getHeader() {
        return Header;
    }

    public Boolean getIsViewInMobile() {
        return IsViewInMobile;
    }

    public Object getName() {
        return Name;
    }

    @Override
    public Preferences getPreferences() {
        return Preferences;
    }

    /**
     * Uses the same rule as getAccountNumber: null becomes "" and any other value goes through
     * toString. A numeric JSON code therefore gains a ".0" suffix.
     */
    @Override
    public String getProductCode() {
        return ProductCode == null ? "" : ProductCode.toString();
    }

    public Object getRTN() {
        return RTN;
    }

    public Double getSharePricePerUnit() {
        return SharePricePerUnit;
    }

    public Double getSharesCount() {
        return SharesCount;
    }

    public Object getStatementType() {
        return StatementType;
    }

    public Object getSubProductCode() {
        return SubProductCode;
    }

    public Double getTotalBalance() {
        return TotalBalance;
    }

    public Double getTotalMarketValue() {
        return TotalMarketValue;
    }

    public void setAccountBalance(Double AccountBalance) {
        this.AccountBalance = AccountBalance;
    }

    public void setAccountCategory(Object AccountCategory) {
        this.AccountCategory = AccountCategory;
    }

    public void setAccountFriendlyName(Object AccountFriendlyName) {
        this.AccountFriendlyName = AccountFriendlyName;
    }

    public void setAccountIndex(Integer AccountIndex) {
        this.AccountIndex = AccountIndex;
    }

    public void setAccountKey(AccountKey AccountKey) {
        this.AccountKey = AccountKey;
    }

    public void setAccountNickname(String AccountNickname) {
        this.AccountNickname = AccountNickname;
    }

    /**
     * Accepts any object, because getAccountNumber reads it back only through toString. For
     * example, passing Integer 7 later reads back as "7".
     */
    public void setAccountNumber(Object AccountNumber) {
        this.AccountNumber = AccountNumber;
    }

    public void setAccountPreferences(Object AccountPreferences) {
        this.AccountPreferences = AccountPreferences;
    }

    public void setAccountSubCategory(Object AccountSubCategory) {
        this.AccountSubCategory = AccountSubCategory;
    }

    public void setAccountTransactions(Object AccountTransactions) {
        this.AccountTransactions = AccountTransactions;
    }

    public void setAccountTypeName(Object AccountTypeName) {
        this.AccountTypeName = AccountTypeName;
    }

    public void setAccountTypeOfx(Object AccountTypeOfx) {
        this.AccountTypeOfx = AccountTypeOfx;
    }

    public void setAnnualPercentageYield(Double AnnualPercentageYield) {
        this.AnnualPercentageYield = AnnualPercentageYield;
    }

    public void setAsOfDate(String AsOfDate) {
        this.AsOfDate = AsOfDate;
    }

    public void setAvailableBalance(Double AvailableBalance) {
        this.AvailableBalance = AvailableBalance;
    }

    public void setChannel(Object Channel) {
        this.Channel = Channel;
    }

    public void setCreditInterestRegion(Object CreditInterestRegion) {
        this.CreditInterestRegion = CreditInterestRegion;
    }

    public void setCurrentBalance(Double CurrentBalance) {
        this.CurrentBalance = CurrentBalance;
    }

    public void setDateOpened(String DateOpened) {
        this.DateOpened = DateOpened;
    }

    public void setDescription(Object Description) {
        this.Description = Description;
    }

    /**
     * Stores the text as given. No setter in this class updates it when a balance changes, so the
     * caller must keep it in step with the balance fields.
     */
    public void setDisplayableBalance(String displayableBalance) {
        this.displayableBalance = displayableBalance;
    }

    public void setErrorInfo(Object ErrorInfo) {
        this.ErrorInfo = ErrorInfo;
    }

    public void setHeader(Object Header) {
        this.Header = Header;
    }

    public void setIsViewInMobile(Boolean IsViewInMobile) {
        this.IsViewInMobile = IsViewInMobile;
    }

    public void setName(Object Name) {
        this.Name = Name;
    }

    public void setPreferences(Preferences Preferences) {
        this.Preferences = Preferences;
    }

    public void setProductCode(Object ProductCode) {
        this.ProductCode = ProductCode;
    }

    public void setRTN(Object RTN) {
        this.RTN = RTN;
    }

    public void setSharePricePerUnit(Double SharePricePerUnit) {
        this.SharePricePerUnit = SharePricePerUnit;
    }

    public void setSharesCount(Double SharesCount) {
        this.SharesCount = SharesCount;
    }

    public void setStatementType(Object StatementType) {
        this.StatementType = StatementType;
    }

    public void setSubProductCode(Object SubProductCode) {
        this.SubProductCode = SubProductCode;
    }

    public void setTotalBalance(Double TotalBalance) {
        this.TotalBalance = TotalBalance;
    }

    /**
     * Like the other setters, this stores the boxed value as is, including null. It does not
     * recompute TotalBalance or any other field.
     */
    public void setTotalMarketValue(Double TotalMarketValue) {
        this.TotalMarketValue = TotalMarketValue;
    }


}
