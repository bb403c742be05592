/*
 * Holds one loan account decoded by Gson from a JSON account record. It adds loan terms, interest,
 * payoff, tax, escrow and payment-schedule values to the account fields shared with
 * GenericAccountResult. Each annotated field takes the JSON key in its @SerializedName. Dates stay
 * raw strings, and most amounts are boxed Double that read null when absent. EscrowBalance and
 * TotalAmountDue are primitive doubles that read 0.0 instead. Unlike the investment result,
 * account number and product code are plain String fields returned as stored, so these overrides
 * can return null. displayableBalance has no JSON annotations.
 */
package com.welriren.mobilebanking.model.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoanAccountsResult extends GenericAccountResult implements Serializable {
    /**
     * Boxed Integer: it is null when the key is absent. A fractional JSON value such as 2.5 makes
     * Gson reject the record with a JsonSyntaxException.
     */
    @SerializedName("AccountIndex")
    @Expose
    private Integer AccountIndex;

    @SerializedName("AccountNickname")
    @Expose
    private String AccountNickname;

    /**
     * Gson's String handling also accepts a JSON number and stores its literal text. For example,
     * 12345 is kept as "12345", not "12345.0".
     */
    @SerializedName("AccountNumber")
    @Expose
    private String AccountNumber;

    @SerializedName("AccountCategory")
    @Expose
    private String AccountCategory;

    @SerializedName("AccountSubCategory")
    @Expose
    private String AccountSubCategory;

    /**
     * Boxed Double, so an absent or null value stays null rather than 0.0. This holds for every
     * Double field in this class, and each must be null-checked before unboxing.
     */
    @SerializedName("AvailableBalance")
    @Expose
    private Double AvailableBalance;

    @SerializedName("CurrentBalance")
    @Expose
    private Double CurrentBalance;

    @SerializedName("AnnualPercentageYield")
    @Expose
    private Double AnnualPercentageYield;

    @SerializedName("TotalBalance")
    @Expose
    private Double TotalBalance;

    /**
     * Typed Object, so under Gson's defaults this holds a String, a Double, a LinkedTreeMap, an
     * ArrayList or null, matching the JSON shape. Callers must check the type before casting. The
     * same applies to the other Object fields.
     */
    @SerializedName("ErrorInfo")
    @Expose
    private Object ErrorInfo;

    @SerializedName("Preferences")
    @Expose
    private Preferences Preferences;

    @SerializedName("AccountKey")
    @Expose
    private AccountKey AccountKey;

    @SerializedName("Header")
    @Expose
    private Object Header;

    @SerializedName("AccountTypeOfx")
    @Expose
    private String AccountTypeOfx;

    @SerializedName("RTN")
    @Expose
    private String RTN;

    @SerializedName("SubProductCode")
    @Expose
    private String SubProductCode;

    @SerializedName("AccountBalance")
    @Expose
    private Double AccountBalance;

    @SerializedName("AccountTransactions")
    @Expose
    private Object AccountTransactions;

    @SerializedName("AccountTypeName")
    @Expose
    private String AccountTypeName;

    @SerializedName("AccountFriendlyName")
    @Expose
    private Object AccountFriendlyName;

    /**
     * As an Object field, a numeric term is held as a Double. For example, 360 in the JSON reads
     * back as 360.0, and a text term stays a String.
     */
    @SerializedName("OriginalTerm")
    @Expose
    private Object OriginalTerm;

    @SerializedName("OutStandingBalance")
    @Expose
    private Double OutStandingBalance;

    @SerializedName("CurrentTermIssueDate")
    @Expose
    private String CurrentTermIssueDate;

    @SerializedName("EffectiveInterestRate")
    @Expose
    private Double EffectiveInterestRate;

    @SerializedName("PriorInterestPaid")
    @Expose
    private Double PriorInterestPaid;

    @SerializedName("InterestPaidYtd")
    @Expose
    private Double InterestPaidYtd;

    @SerializedName("InterestRate")
    @Expose
    private Double InterestRate;

    @SerializedName("OriginalBalance")
    @Expose
    private Double OriginalBalance;

    /**
     * Gson matches the key text exactly, so this annotation string must keep the server's spelling
     * even if the field or its accessors are renamed.
     */
    @SerializedName("PayOffUntillDate")
    @Expose
    private String PayOffUntillDate;

    @SerializedName("PayoffAmount")
    @Expose
    private Double PayoffAmount;

    /**
     * Primitive double: a missing key leaves it at 0.0, and Gson skips a JSON null for primitive
     * fields, which also leaves 0.0. A reader therefore cannot tell "no escrow data" from a zero
     * balance.
     */
    @SerializedName("EscrowBalance")
    @Expose
    private double EscrowBalance;

    @SerializedName("NextPaymentDueDate")
    @Expose
    private String NextPaymentDueDate;

    @SerializedName("PaymentAmount")
    @Expose
    private Double PaymentAmount;

    @SerializedName("PriorTaxesPaid")
    @Expose
    private Double PriorTaxesPaid;

    @SerializedName("YtdTaxesPaid")
    @Expose
    private Double YtdTaxesPaid;

    @SerializedName("DueDate")
    @Expose
    private String DueDate;

    /**
     * Primitive double like EscrowBalance. An absent or null value reads as 0.0, not null.
     */
    @SerializedName("TotalAmountDue")
    @Expose
    private double TotalAmountDue;

    @SerializedName("Channel")
    @Expose
    private Object Channel;

    @SerializedName("Name")
    @Expose
    private String Name;

    /**
     * Boxed Boolean with three states; a missing key gives null, and using it directly in a
     * condition then throws a NullPointerException.
     */
    @SerializedName("AutoIndicator")
    @Expose
    private Boolean AutoIndicator;

    /**
     * The JSON key OpenedDate fills the field named DateOpened, which getDateOpened and
     * setDateOpened use. The date text is stored unparsed.
     */
    @SerializedName("OpenedDate")
    @Expose
    private String DateOpened;

    @SerializedName("ProductCode")
    @Expose
    private String ProductCode;

    @SerializedName("StatementType")
    @Expose
    private Object StatementType;

    @SerializedName("MaturityDate")
    @Expose
    private String MaturityDate;

    @SerializedName("IsViewInMobile")
    @Expose
    private Boolean IsViewInMobile;

    /**
     * Boxed Integer: null when absent. A fractional value fails decoding for the whole record.
     */
    @SerializedName("PaymentsMadeCount")
    @Expose
    private Integer PaymentsMadeCount;

    @SerializedName("OutstandingFees")
    @Expose
    private Double OutstandingFees;

    /**
     * Stored as text although it is named as a flag. Gson's String handling turns a JSON true into
     * the string "true", so callers compare text. Boolean.parseBoolean gives false for null and
     * for any text other than a case-insensitive "true".
     */
    @SerializedName("IsAutoPayEnabled")
    @Expose
    private String IsAutoPayEnabled;

    @SerializedName("CreditInterestRegion")
    @Expose
    private Object CreditInterestRegion;

    @SerializedName("AccountPreferences")
    @Expose
    private Object AccountPreferences;

    @SerializedName("Description")
    @Expose
    private Object Description;

    private String displayableBalance;

    public Double getAccountBalance() {
        return AccountBalance;
    }

    public String getAccountCategory() {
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

    @Override
    public String getAccountNumber() {
        // Returns the stored String directly. When the JSON has no AccountNumber key, the result
        // is null rather than the empty string that the investment result returns.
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

    public Object getChannel() {
        return Channel;
    }

    public Object getCreditInterestRegion() {
        return CreditInterestRegion;
    }

    public Double getCurrentBalance() {
        return CurrentBalance;
    }

    public String getCurrentTermIssueDate() {
        return CurrentTermIssueDate;
    }

    public String getDateOpened() {
        return DateOpened;
    }

    public Object getDescription() {
        return Description;
    }

    /**
     * Returns the last text passed to setDisplayableBalance, or null if none was set. No balance
     * field feeds into it here.
     */
    public String getDisplayableBalance() {
        return displayableBalance;
    }

    public String getDueDate() {
        return DueDate;
    }

    public Double getEffectiveInterestRate() {
        return EffectiveInterestRate;
    }

    public Object getErrorInfo() {
        return ErrorInfo;
    }

    public Object getHeader() {
        return Header;
    }

    public Double getInterestPaidYtd() {
        return InterestPaidYtd;
    }

    public Double getInterestRate() {
        return InterestRate;
    }

    /**
     * Returns the raw text of IsAutoPayEnabled, such as "true" or "false", or null when the key
     * was absent. It is not converted to a Boolean.
     */
    public String getIsAutoPayEnabled() {
        return IsAutoPayEnabled;
    }

    public Boolean getIsViewInMobile() {
        return IsViewInMobile;
    }

    public String getMaturityDate() {
        return MaturityDate;
    }

    public String getName() {
        return Name;
    }

    public String getNextPaymentDueDate() {
        return NextPaymentDueDate;
    }

    public Double getOriginalBalance() {
        return OriginalBalance;
    }

    public Object getOriginalTerm() {
        return OriginalTerm;
    }

    public Double getOutStandingBalance() {
        return OutStandingBalance;
    }

    public Double getOutstandingFees() {
        return OutstandingFees;
    }

    /**
     * Returns the date text exactly as received under the PayOffUntillDate key, or null when it
     * was absent.
     */
    public String getPayOffUntillDate() {
        return PayOffUntillDate;
    }

    public Double getPaymentAmount() {
        return PaymentAmount;
    }

    public Integer getPaymentsMadeCount() {
        return PaymentsMadeCount;
    }

    public Double getPayoffAmount() {
        return PayoffAmount;
    }

    @Override
    public Preferences getPreferences() {
        return Preferences;
    }

    public Double getPriorInterestPaid() {
        return PriorInterestPaid;
    }

    public Double getPriorTaxesPaid() {
        return PriorTaxesPaid;
    }

    @Override
    public String getProductCode() {
        // Returns the stored String, which can be null. Callers of the base-type method must
        // handle null here, whereas the investment result substitutes "".
        return ProductCode;
    }

    public String getRTN() {
        return RTN;
    }

    public Object getStatementType() {
        return StatementType;
    }

    public String getSubProductCode() {
        return SubProductCode;
    }

    /**
     * Never null; it returns 0.0 when the JSON carried no amount, because the field is a primitive
     * double.
     */
    public double getTotalAmountDue() {
        return TotalAmountDue;
    }

    public Double getTotalBalance() {
        return TotalBalance;
    }

    /**
     * Never null; a missing or null escrow value reads back as 0.0.
     */
    public double getEscrowBalance() {
        return EscrowBalance;
    }

    public Double getYtdTaxesPaid() {
        return YtdTaxesPaid;
    }

    public void setAccountBalance(Double AccountBalance) {
        this.AccountBalance = AccountBalance;
    }

    public void setAccountCategory(String AccountCategory) {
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

    public void setAccountNumber(String AccountNumber) {
        this.AccountNumber = AccountNumber;
    }

    public void setAccountPreferences(Object AccountPreferences) {
        this.AccountPreferences = AccountPreferences;
    }

    public void setAccountSubCategory(String AccountSubCategory) {
        this.AccountSubCategory = AccountSubCategory;
    }

    public void setAccountTransactions(Object AccountTransactions) {
        this.AccountTransactions = AccountTransactions;
    }

    public void setAccountTypeName(String AccountTypeName) {
        this.AccountTypeName = AccountTypeName;
    }

    public void setAccountTypeOfx(String AccountTypeOfx) {
        this.AccountTypeOfx = AccountTypeOfx;
    }

    public void setAnnualPercentageYield(Double AnnualPercentageYield) {
        this.AnnualPercentageYield = AnnualPercentageYield;
    }

    public void setAutoIndicator(Boolean AutoIndicator) {
        this.AutoIndicator = AutoIndicator;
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

    public void setDisplayableBalance(String displayableBalance) {
        this.displayableBalance = displayableBalance;
    }

    public void setDueDate(String DueDate) {
        this.DueDate = DueDate;
    }

    public void setEffectiveInterestRate(Double EffectiveInterestRate) {
        this.EffectiveInterestRate = EffectiveInterestRate;
    }

    public void setErrorInfo(Object ErrorInfo) {
        this.ErrorInfo = ErrorInfo;
    }

    /**
     * Takes a primitive double, so the escrow balance can be set to 0.0 but never cleared to null.
     */
    public void setEscrowBalance(double EscrowBalance) {
        this.EscrowBalance = EscrowBalance;
    }

    public void setHeader(Object Header) {
        this.Header = Header;
    }

    public void setInterestPaidYtd(Double InterestPaidYtd) {
        this.InterestPaidYtd = InterestPaidYtd;
    }

    public void setInterestRate(Double InterestRate) {
        this.InterestRate = InterestRate;
    }

    public void setIsAutoPayEnabled(String IsAutoPayEnabled) {
        this.IsAutoPayEnabled = IsAutoPayEnabled;
    }

    public void setIsViewInMobile(Boolean IsViewInMobile) {
        this.IsViewInMobile = IsViewInMobile;
    }

    public void setMaturityDate(String MaturityDate) {
        this.MaturityDate = MaturityDate;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setNextPaymentDueDate(String NextPaymentDueDate) {
        this.NextPaymentDueDate = NextPaymentDueDate;
    }

    public void setOriginalBalance(Double OriginalBalance) {
        this.OriginalBalance = OriginalBalance;
    }

    public void setOriginalTerm(Object OriginalTerm) {
        this.OriginalTerm = OriginalTerm;
    }

    public void setOutStandingBalance(Double OutStandingBalance) {
        this.OutStandingBalance = OutStandingBalance;
    }

    public void setOutstandingFees(Double OutstandingFees) {
        this.OutstandingFees = OutstandingFees;
    }

    public void setPayOffUntillDate(String PayOffUntillDate) {
        this.PayOffUntillDate = PayOffUntillDate;
    }

    public void setPaymentAmount(Double PaymentAmount) {
        this.PaymentAmount = PaymentAmount;
    }

    public void setPaymentsMadeCount(Integer PaymentsMadeCount) {
        this.PaymentsMadeCount = PaymentsMadeCount;
    }

    public void setPayoffAmount(Double PayoffAmount) {
        this.PayoffAmount = PayoffAmount;
    }

    public void setPreferences(Preferences Preferences) {
        this.Preferences = Preferences;
    }

    public void setPriorInterestPaid(Double PriorInterestPaid) {
        this.PriorInterestPaid = PriorInterestPaid;
    }

    public void setPriorTaxesPaid(Double PriorTaxesPaid) {
        this.PriorTaxesPaid = PriorTaxesPaid;
    }

    public void setProductCode(String ProductCode) {
        this.ProductCode = ProductCode;
    }

    public void setRTN(String RTN) {
        this.RTN = RTN;
    }

    public void setStatementType(Object StatementType) {
        this.StatementType = StatementType;
    }

    public void setSubProductCode(String SubProductCode) {
        this.SubProductCode = SubProductCode;
    }

    /**
     * Takes a primitive double, so no null state exists for the total amount due.
     */
    public void setTotalAmountDue(double TotalAmountDue) {
        this.TotalAmountDue = TotalAmountDue;
    }

    public void setTotalBalance(Double TotalBalance) {
        this.TotalBalance = TotalBalance;
    }

    /**
     * Takes a primitive double that is boxed into the Double field, so getYtdTaxesPaid may return
     * null only when the value came from decoding, never after this setter has run.
     */
    public void setYtdTaxesPaid(double YtdTaxesPaid) {
        this.YtdTaxesPaid = YtdTaxesPaid;
    }
}
