/*
 * Holds one account's detail record, laid out for Gson to fill from a JSON object whose keys are
 * the @SerializedName strings, plus one display string that app code sets itself. When Gson reads
 * JSON it sets the fields directly by reflection, so the public setters and getters only serve app
 * code, and no method here computes, checks or links one field to another. Boxed fields stay null
 * when their key is absent, while the primitive booleans fall back to false. Object-typed fields
 * keep whatever generic structure Gson builds for untyped JSON. The nested CreditCardOptions type
 * is read from its own key and exposes just two flags.
 */
package com.welriren.mobilebanking.model.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Because the class is Serializable, Java serialization writes every non-transient field,
 * including displayableBalance and the nested objects. AccountKey, AccDetailPreferences,
 * CreditCardOptions and whatever Gson placed in the Object fields must therefore also be
 * serializable, or writing an instance throws NotSerializableException. There is no explicit
 * serialVersionUID, so the JVM derives one from the class shape, and adding or removing a member
 * changes it.
 */
public class AccountDetailAccInfo implements Serializable {

    @Expose
    @SerializedName("AccountBalance")
    private Double AccountBalance;
    @Expose
    @SerializedName("AccountCategory")
    private String AccountCategory;
    /**
     * Gson fills an Object-typed field with its generic form of the JSON value: a String for text,
     * a Double for any number, a Boolean, a list for an array, a map for an object, or null.
     * Callers must test with instanceof before casting, because the runtime type follows the
     * payload rather than the declaration.
     */
    @Expose
    @SerializedName("AccountFriendlyName")
    private Object AccountFriendlyName;
    /**
     * Gson reads a JSON number into this Integer. A value with a fraction part, such as 2.5, fails
     * parsing with an exception instead of being rounded, and an absent key leaves null.
     */
    @Expose
    @SerializedName("AccountIndex")
    private Integer AccountIndex;
    /**
     * The field has the same name as its type. Inside this class, a simple name in an expression
     * position resolves to the field first, so a static member of the AccountKey type must be
     * reached through its qualified name.
     */
    @Expose
    @SerializedName("AccountKey")
    private AccountKey AccountKey;
    @Expose
    @SerializedName("AccountNickname")
    private String AccountNickname;
    /**
     * Kept as text rather than a number, so leading zeros and any formatting in the JSON value
     * come through unchanged.
     */
    @Expose
    @SerializedName("AccountNumber")
    private String AccountNumber;
    @Expose
    @SerializedName("AccountPreferences")
    private Object AccountPreferences;
    @Expose
    @SerializedName("AccountSubCategory")
    private Object AccountSubCategory;
    @Expose
    @SerializedName("AccountTransactions")
    private Object AccountTransactions;
    @Expose
    @SerializedName("AccountTypeName")
    private String AccountTypeName;
    @Expose
    @SerializedName("AccountTypeOfx")
    private String AccountTypeOfx;
    /**
     * The four past-due amounts arrive as separate keys, and nothing here sums or cross-checks
     * them. A caller that wants a total has to add all four itself and treat each null as missing,
     * for example 10.0 + null + 5.0 + null needs two null checks before it yields 15.0.
     */
    @Expose
    @SerializedName("AmountPastDue1To30")
    private Double AmountPastDue1To30;
    @Expose
    @SerializedName("AmountPastDue31To60")
    private Double AmountPastDue31To60;
    @Expose
    @SerializedName("AmountPastDue61To90")
    private Double AmountPastDue61To90;
    @Expose
    @SerializedName("AmountPastDue91Plus")
    private Double AmountPastDue91Plus;
    @Expose
    @SerializedName("AnnualPercentageYield")
    private Double AnnualPercentageYield;
    /**
     * Dates in this class are held as the raw JSON strings with no parsing or validation.
     * Comparing or formatting them requires parsing in the calling code against whatever format
     * the server sends.
     */
    @Expose
    @SerializedName("AsOfDate")
    private String AsOfDate;
    /**
     * As a Boolean this is three-valued: true, false, or null when the key is missing or JSON
     * null, so a direct if-test on it can throw NullPointerException on unboxing.
     */
    @Expose
    @SerializedName("AutoIndicator")
    private Boolean AutoIndicator;
    @Expose
    @SerializedName("AvailableBalance")
    private Double AvailableBalance;
    @Expose
    @SerializedName("AvailableCash")
    private Double AvailableCash;
    @Expose
    @SerializedName("AvailableCreditAmount")
    private Double AvailableCreditAmount;
    /**
     * Stored apart from AvailableCreditAmount. No code here ties the two, so an amount can be
     * present while this flag is false or null, and the reverse.
     */
    @Expose
    @SerializedName("AvailableCreditSpecified")
    private Boolean AvailableCreditSpecified;
    @Expose
    @SerializedName("BalanceTransferAnnualPercentageRate")
    private Double BalanceTransferAnnualPercentageRate;
    @Expose
    @SerializedName("CashAdvancesAnnulaPercentageRate")
    private Double CashAdvancesAnnulaPercentageRate;
    @Expose
    @SerializedName("CashLimit")
    private Double CashLimit;
    @Expose
    @SerializedName("ClnDemandLoanIndicator")
    private Object ClnDemandLoanIndicator;
    @Expose
    @SerializedName("CreditInterestRegion")
    private Object CreditInterestRegion;
    @Expose
    @SerializedName("CreditLimit")
    private Double CreditLimit;
    @Expose
    @SerializedName("CreditLine")
    private Double CreditLine;
    @Expose
    @SerializedName("CurrentBalance")
    private Double CurrentBalance;
    @Expose
    @SerializedName("CurrentTermIssueDate")
    private String CurrentTermIssueDate;
    @Expose
    @SerializedName("CurrentTermMaturityDate")
    private String CurrentTermMaturityDate;
    @Expose
    @SerializedName("DateLastPaymentReceived")
    private String DateLastPaymentReceived;
    /**
     * The JSON key is OpenedDate while the field and its accessors say DateOpened. A payload key
     * spelled DateOpened would not reach this field.
     */
    @Expose
    @SerializedName("OpenedDate")
    private String DateOpened;
    @Expose
    @SerializedName("Description")
    private Object Description;
    @Expose
    @SerializedName("DueDate")
    private String DueDate;
    @Expose
    @SerializedName("EffectiveInterestRate")
    private Double EffectiveInterestRate;
    @Expose
    @SerializedName("EscrowBalance")
    private Double EscrowBalance;
    @Expose
    @SerializedName("InterestPaidPriorYear")
    private Double InterestPaidPriorYear;
    @Expose
    @SerializedName("InterestPaidYtd")
    private Double InterestPaidYtd;
    @Expose
    @SerializedName("InterestRate")
    private Double InterestRate;
    @Expose
    @SerializedName("InvoiceNumber")
    private Object InvoiceNumber;
    /**
     * Unlike the other Is-prefixed flags, which are Boolean, this one is a String. It holds the
     * JSON value as text, and callers must compare the string themselves rather than unbox it.
     */
    @Expose
    @SerializedName("IsAutoPayEnabled")
    private String IsAutoPayEnabled;
    @Expose
    @SerializedName("IsCheckViewable")
    private Boolean IsCheckViewable;
    /**
     * A primitive, so an absent key, or a JSON null which Gson skips for primitives, leaves false.
     * A record without IsPrimary therefore reads as not primary through isPrimary(), while the
     * boxed Is-flags would read null.
     */
    @Expose
    @SerializedName("IsPrimary")
    private boolean IsPrimary;
    @Expose
    @SerializedName("IsServiceChargeAccount")
    private Boolean IsServiceChargeAccount;
    @Expose
    @SerializedName("IsStatementViewable")
    private Boolean IsStatementViewable;
    @Expose
    @SerializedName("IsViewInMobile")
    private Boolean IsViewInMobile;
    @Expose
    @SerializedName("LastStatementBalance")
    private Double LastStatementBalance;
    @Expose
    @SerializedName("LateCharges")
    private Double LateCharges;
    @Expose
    @SerializedName("MaturityDate")
    private String MaturityDate;
    @Expose
    @SerializedName("MinimumPaymentDue")
    private Double MinimumPaymentDue;
    @Expose
    @SerializedName("Miscellaneous")
    private Double Miscellaneous;
    @Expose
    @SerializedName("Name")
    private String Name;
    @Expose
    @SerializedName("NextPaymentDueDate")
    private String NextPaymentDueDate;
    @Expose
    @SerializedName("OriginalBalance")
    private Double OriginalBalance;
    @Expose
    @SerializedName("OriginalLeaseAmount")
    private Double OriginalLeaseAmount;
    @Expose
    @SerializedName("OriginalLoanAmount")
    private Double OriginalLoanAmount;
    /**
     * Held as text even though the related Term field is untyped, so a numeric-looking value still
     * comes back as a String.
     */
    @Expose
    @SerializedName("OriginalTerm")
    private String OriginalTerm;
    @Expose
    @SerializedName("OutStandingBalance")
    private Double OutStandingBalance;
    @Expose
    @SerializedName("OutstandingFees")
    private Double OutstandingFees;
    @Expose
    @SerializedName("OverdraftAnnualPercentageRate")
    private Double OverdraftAnnualPercentageRate;
    @Expose
    @SerializedName("PayOffUntillDate")
    private String PayOffUntillDate;
    @Expose
    @SerializedName("PaymentAmount")
    private Double PaymentAmount;
    @Expose
    @SerializedName("PaymentsMadeCount")
    private Integer PaymentsMadeCount;
    @Expose
    @SerializedName("PayoffAmount")
    private Double PayoffAmount;
    /**
     * The typed counterpart sits under the Preferences key, while AccountPreferences above is a
     * separate, untyped key. The two are filled independently, and either may be null.
     */
    @Expose
    @SerializedName("Preferences")
    private AccDetailPreferences Preferences;
    @Expose
    @SerializedName("PriorDayBalancesData")
    private Object PriorDayBalancesData;
    @Expose
    @SerializedName("PriorInterestPaid")
    private Double PriorInterestPaid;
    @Expose
    @SerializedName("PriorTaxesPaid")
    private Double PriorTaxesPaid;
    @Expose
    @SerializedName("ProductCode")
    private String ProductCode;
    @Expose
    @SerializedName("PurchaseAnnualPercentageRate")
    private Double PurchaseAnnualPercentageRate;
    /**
     * Kept as a String, like AccountNumber, so leading zeros are not lost.
     */
    @Expose
    @SerializedName("RTN")
    private String RTN;
    @Expose
    @SerializedName("Region")
    private Object Region;
    @Expose
    @SerializedName("ResultCode")
    private Object ResultCode;
    @Expose
    @SerializedName("ResultMessage")
    private Object ResultMessage;
    @Expose
    @SerializedName("SharePricePerUnit")
    private Double SharePricePerUnit;
    /**
     * Read into an Integer, so a fractional share count in the JSON fails parsing instead of being
     * truncated.
     */
    @Expose
    @SerializedName("SharesCount")
    private Integer SharesCount;
    @Expose
    @SerializedName("StatementType")
    private Object StatementType;
    @Expose
    @SerializedName("StatusCode")
    private Object StatusCode;
    @Expose
    @SerializedName("SubProductCode")
    private String SubProductCode;
    @Expose
    @SerializedName("Taxes")
    private Double Taxes;
    @Expose
    @SerializedName("Term")
    private Object Term;
    @Expose
    @SerializedName("TiedToLocAccount")
    private Object TiedToLocAccount;
    @Expose
    @SerializedName("TotalAmountDue")
    private Double TotalAmountDue;
    @Expose
    @SerializedName("TotalBalance")
    private Double TotalBalance;
    @Expose
    @SerializedName("TotalMarketValue")
    private Double TotalMarketValue;
    @Expose
    @SerializedName("YtdTaxesPaid")
    private Double YtdTaxesPaid;
    @SerializedName("CreditCardOptions")
    private CreditCardOptions creditCardOptions;
    @SerializedName("IsRewardsCard")
    private boolean isRewardsCard;
    /**
     * Unlike most fields here, the name is lower-case while the key is PrincipalBalance. Only a
     * getter exists, so app code cannot change it after parsing.
     */
    @Expose
    @SerializedName("PrincipalBalance")
    private Double principalBalance;


    /*
    Display string of the balance.
     */
    private String displayableBalance;


    /*
    Setters.
     */
    public void setAccountBalance(Double AccountBalance) {
        // Each setter only assigns, with no null check and no conversion. Gson does not call these
        // methods when it reads JSON, so any logic added to a setter will not run for parsed data.
        this.AccountBalance = AccountBalance;
    }

    /**
     * @param AccountCategory The AccountCategory
     */
    public void setAccountCategory(String AccountCategory) {
        this.AccountCategory = AccountCategory;
    }

    /**
     * @param AccountFriendlyName The AccountFriendlyName
     */
    public void setAccountFriendlyName(Object AccountFriendlyName) {
        this.AccountFriendlyName = AccountFriendlyName;
    }

    /**
     * @param AccountIndex The AccountIndex
     */
    public void setAccountIndex(Integer AccountIndex) {
        this.AccountIndex = AccountIndex;
    }

    /**
     * @param AccountKey The AccountKey
     */
    public void setAccountKey(AccountKey AccountKey) {
        // Stores the caller's reference as is. Later changes made through that AccountKey object
        // are visible here, and the reverse.
        this.AccountKey = AccountKey;
    }

    /**
     * @param AccountNickname The AccountNickname
     */
    public void setAccountNickname(String AccountNickname) {
        this.AccountNickname = AccountNickname;
    }

    /**
     * @param AccountNumber The AccountNumber
     */
    public void setAccountNumber(String AccountNumber) {
        this.AccountNumber = AccountNumber;
    }

    /**
     * @param AccountPreferences The AccountPreferences
     */
    public void setAccountPreferences(Object AccountPreferences) {
        this.AccountPreferences = AccountPreferences;
    }

    /**
     * @param AccountSubCategory The AccountSubCategory
     */
    public void setAccountSubCategory(Object AccountSubCategory) {
        this.AccountSubCategory = AccountSubCategory;
    }

    /**
     * @param AccountTransactions The AccountTransactions
     */
    public void setAccountTransactions(Object AccountTransactions) {
        this.AccountTransactions = AccountTransactions;
    }

    /**
     * @param AccountTypeName The AccountTypeName
     */
    public void setAccountTypeName(String AccountTypeName) {
        this.AccountTypeName = AccountTypeName;
    }

    /**
     * @param AccountTypeOfx The AccountTypeOfx
     */
    public void setAccountTypeOfx(String AccountTypeOfx) {
        this.AccountTypeOfx = AccountTypeOfx;
    }

    /**
     * @param AmountPastDue1To30 The AmountPastDue1To30
     */
    public void setAmountPastDue1To30(Double AmountPastDue1To30) {
        this.AmountPastDue1To30 = AmountPastDue1To30;
    }

    /**
     * @param AmountPastDue31To60 The AmountPastDue31To60
     */
    public void setAmountPastDue31To60(Double AmountPastDue31To60) {
        this.AmountPastDue31To60 = AmountPastDue31To60;
    }

    /**
     * @param AmountPastDue61To90 The AmountPastDue61To90
     */
    public void setAmountPastDue61To90(Double AmountPastDue61To90) {
        this.AmountPastDue61To90 = AmountPastDue61To90;
    }

    /**
     * @param AmountPastDue91Plus The AmountPastDue91Plus
     */
    public void setAmountPastDue91Plus(Double AmountPastDue91Plus) {
        this.AmountPastDue91Plus = AmountPastDue91Plus;
    }

    /**
     * @param AnnualPercentageYield The AnnualPercentageYield
     */
    public void setAnnualPercentageYield(Double AnnualPercentageYield) {
        this.AnnualPercentageYield = AnnualPercentageYield;
    }

    /**
     * @param AsOfDate The AsOfDate
     */
    public void setAsOfDate(String AsOfDate) {
        this.AsOfDate = AsOfDate;
    }

    /**
     * @param AutoIndicator The AutoIndicator
     */
    public void setAutoIndicator(Boolean AutoIndicator) {
        this.AutoIndicator = AutoIndicator;
    }

    /**
     * @param AvailableBalance The AvailableBalance
     */
    public void setAvailableBalance(Double AvailableBalance) {
        this.AvailableBalance = AvailableBalance;
    }

    /**
     * @param AvailableCash The AvailableCash
     */
    public void setAvailableCash(Double AvailableCash) {
        this.AvailableCash = AvailableCash;
    }

    /**
     * @param AvailableCreditAmount The AvailableCreditAmount
     */
    public void setAvailableCreditAmount(Double AvailableCreditAmount) {
        this.AvailableCreditAmount = AvailableCreditAmount;
    }

    /**
     * @param AvailableCreditSpecified The AvailableCreditSpecified
     */
    public void setAvailableCreditSpecified(Boolean AvailableCreditSpecified) {
        this.AvailableCreditSpecified = AvailableCreditSpecified;
    }

    /**
     * @param BalanceTransferAnnualPercentageRate The BalanceTransferAnnualPercentageRate
     */
    public void setBalanceTransferAnnualPercentageRate(Double BalanceTransferAnnualPercentageRate) {
        this.BalanceTransferAnnualPercentageRate = BalanceTransferAnnualPercentageRate;
    }

    /**
     * @param CashAdvancesAnnulaPercentageRate The CashAdvancesAnnulaPercentageRate
     */
    public void setCashAdvancesAnnulaPercentageRate(Double CashAdvancesAnnulaPercentageRate) {
        this.CashAdvancesAnnulaPercentageRate = CashAdvancesAnnulaPercentageRate;
    }

    /**
     * @param CashLimit The CashLimit
     */
    public void setCashLimit(Double CashLimit) {
        this.CashLimit = CashLimit;
    }

    /**
     * @param ClnDemandLoanIndicator The ClnDemandLoanIndicator
     */
    public void setClnDemandLoanIndicator(Object ClnDemandLoanIndicator) {
        this.ClnDemandLoanIndicator = ClnDemandLoanIndicator;
    }

    /**
     * @param CreditInterestRegion The CreditInterestRegion
     */
    public void setCreditInterestRegion(Object CreditInterestRegion) {
        this.CreditInterestRegion = CreditInterestRegion;
    }

    /**
     * @param CreditLimit The CreditLimit
     */
    public void setCreditLimit(Double CreditLimit) {
        this.CreditLimit = CreditLimit;
    }

    /**
     * @param CreditLine The CreditLine
     */
    public void setCreditLine(Double CreditLine) {
        this.CreditLine = CreditLine;
    }

    /**
     * @param CurrentBalance The CurrentBalance
     */
    public void setCurrentBalance(Double CurrentBalance) {
        this.CurrentBalance = CurrentBalance;
    }

    /**
     * @param CurrentTermIssueDate The CurrentTermIssueDate
     */
    public void setCurrentTermIssueDate(String CurrentTermIssueDate) {
        this.CurrentTermIssueDate = CurrentTermIssueDate;
    }

    /**
     * @param CurrentTermMaturityDate The CurrentTermMaturityDate
     */
    public void setCurrentTermMaturityDate(String CurrentTermMaturityDate) {
        this.CurrentTermMaturityDate = CurrentTermMaturityDate;
    }

    /**
     * @param DateLastPaymentReceived The DateLastPaymentReceived
     */
    public void setDateLastPaymentReceived(String DateLastPaymentReceived) {
        this.DateLastPaymentReceived = DateLastPaymentReceived;
    }

    /**
     * @param DateOpened The DateOpened
     */
    public void setDateOpened(String DateOpened) {
        // Fills the field that Gson reads from the OpenedDate key, despite the method's name.
        this.DateOpened = DateOpened;
    }

    /**
     * @param Description The Description
     */
    public void setDescription(Object Description) {
        this.Description = Description;
    }

    /**
     * @param DueDate The DueDate
     */
    public void setDueDate(String DueDate) {
        this.DueDate = DueDate;
    }

    /**
     * @param EffectiveInterestRate The EffectiveInterestRate
     */
    public void setEffectiveInterestRate(Double EffectiveInterestRate) {
        this.EffectiveInterestRate = EffectiveInterestRate;
    }

    /**
     * @param EscrowBalance The EscrowBalance
     */
    public void setEscrowBalance(Double EscrowBalance) {
        this.EscrowBalance = EscrowBalance;
    }

    /**
     * @param InterestPaidPriorYear The InterestPaidPriorYear
     */
    public void setInterestPaidPriorYear(Double InterestPaidPriorYear) {
        this.InterestPaidPriorYear = InterestPaidPriorYear;
    }

    /**
     * @param InterestPaidYtd The InterestPaidYtd
     */
    public void setInterestPaidYtd(Double InterestPaidYtd) {
        this.InterestPaidYtd = InterestPaidYtd;
    }

    /**
     * @param InterestRate The InterestRate
     */
    public void setInterestRate(Double InterestRate) {
        this.InterestRate = InterestRate;
    }

    /**
     * @param InvoiceNumber The InvoiceNumber
     */
    public void setInvoiceNumber(Object InvoiceNumber) {
        this.InvoiceNumber = InvoiceNumber;
    }

    /**
     * @param IsAutoPayEnabled The IsAutoPayEnabled
     */
    public void setIsAutoPayEnabled(String IsAutoPayEnabled) {
        // Accepts any text, since the field is a String. No check limits it to values that a
        // caller may later compare against.
        this.IsAutoPayEnabled = IsAutoPayEnabled;
    }

    /**
     * @param IsCheckViewable The IsCheckViewable
     */
    public void setIsCheckViewable(Boolean IsCheckViewable) {
        this.IsCheckViewable = IsCheckViewable;
    }


    /**
     * @param IsServiceChargeAccount The IsServiceChargeAccount
     */
    public void setIsServiceChargeAccount(Boolean IsServiceChargeAccount) {
        this.IsServiceChargeAccount = IsServiceChargeAccount;
    }

    /**
     * @param IsStatementViewable The IsStatementViewable
     */
    public void setIsStatementViewable(Boolean IsStatementViewable) {
        this.IsStatementViewable = IsStatementViewable;
    }

    /**
     * @param IsViewInMobile The IsViewInMobile
     */
    public void setIsViewInMobile(Boolean IsViewInMobile) {
        this.IsViewInMobile = IsViewInMobile;
    }

    /**
     * @param LastStatementBalance The LastStatementBalance
     */
    public void setLastStatementBalance(Double LastStatementBalance) {
        this.LastStatementBalance = LastStatementBalance;
    }


    /**
     * @param LateCharges The LateCharges
     */
    public void setLateCharges(Double LateCharges) {
        this.LateCharges = LateCharges;
    }

    /**
     * @param MaturityDate The MaturityDate
     */
    public void setMaturityDate(String MaturityDate) {
        this.MaturityDate = MaturityDate;
    }

    /**
     * @param MinimumPaymentDue The MinimumPaymentDue
     */
    public void setMinimumPaymentDue(Double MinimumPaymentDue) {
        this.MinimumPaymentDue = MinimumPaymentDue;
    }

    /**
     * @param Miscellaneous The Miscellaneous
     */
    public void setMiscellaneous(Double Miscellaneous) {
        this.Miscellaneous = Miscellaneous;
    }

    /**
     * @param Name The Name
     */
    public void setName(String Name) {
        this.Name = Name;
    }

    /**
     * @param NextPaymentDueDate The NextPaymentDueDate
     */
    public void setNextPaymentDueDate(String NextPaymentDueDate) {
        this.NextPaymentDueDate = NextPaymentDueDate;
    }


    /**
     * @param OriginalBalance The OriginalBalance
     */
    public void setOriginalBalance(Double OriginalBalance) {
        this.OriginalBalance = OriginalBalance;
    }

    /**
     * @param OriginalLeaseAmount The OriginalLeaseAmount
     */
    public void setOriginalLeaseAmount(Double OriginalLeaseAmount) {
        this.OriginalLeaseAmount = OriginalLeaseAmount;
    }

    /**
     * @param OriginalLoanAmount The OriginalLoanAmount
     */
    public void setOriginalLoanAmount(Double OriginalLoanAmount) {
        this.OriginalLoanAmount = OriginalLoanAmount;
    }

    /**
     * @param OriginalTerm The OriginalTerm
     */
    public void setOriginalTerm(String OriginalTerm) {
        this.OriginalTerm = OriginalTerm;
    }

    /**
     * @param OutStandingBalance The OutStandingBalance
     */
    public void setOutStandingBalance(Double OutStandingBalance) {
        this.OutStandingBalance = OutStandingBalance;
    }

    /**
     * @param OutstandingFees The OutstandingFees
     */
    public void setOutstandingFees(Double OutstandingFees) {
        this.OutstandingFees = OutstandingFees;
    }

    /**
     * @param OverdraftAnnualPercentageRate The OverdraftAnnualPercentageRate
     */
    public void setOverdraftAnnualPercentageRate(Double OverdraftAnnualPercentageRate) {
        this.OverdraftAnnualPercentageRate = OverdraftAnnualPercentageRate;
    }

    /**
     * @param PayOffUntillDate The PayOffUntillDate
     */
    public void setPayOffUntillDate(String PayOffUntillDate) {
        this.PayOffUntillDate = PayOffUntillDate;
    }

    /**
     * @param PaymentAmount The PaymentAmount
     */
    public void setPaymentAmount(Double PaymentAmount) {
        this.PaymentAmount = PaymentAmount;
    }

    /**
     * @param PaymentsMadeCount The PaymentsMadeCount
     */
    public void setPaymentsMadeCount(Integer PaymentsMadeCount) {
        this.PaymentsMadeCount = PaymentsMadeCount;
    }

    /**
     * @param PayoffAmount The PayoffAmount
     */
    public void setPayoffAmount(Double PayoffAmount) {
        this.PayoffAmount = PayoffAmount;
    }

    /**
     * @param Preferences The Preferences
     */
    public void setPreferences(AccDetailPreferences Preferences) {
        // Replaces only the typed Preferences and leaves the untyped AccountPreferences untouched.
        this.Preferences = Preferences;
    }

    /**
     * @param PriorDayBalancesData The PriorDayBalancesData
     */
    public void setPriorDayBalancesData(Object PriorDayBalancesData) {
        this.PriorDayBalancesData = PriorDayBalancesData;
    }

    /**
     * @param PriorInterestPaid The PriorInterestPaid
     */
    public void setPriorInterestPaid(Double PriorInterestPaid) {
        this.PriorInterestPaid = PriorInterestPaid;
    }

    /**
     * @param PriorTaxesPaid The PriorTaxesPaid
     */
    public void setPriorTaxesPaid(Double PriorTaxesPaid) {
        this.PriorTaxesPaid = PriorTaxesPaid;
    }

    /**
     * @param ProductCode The ProductCode
     */
    public void setProductCode(String ProductCode) {
        this.ProductCode = ProductCode;
    }

    /**
     * @param PurchaseAnnualPercentageRate The PurchaseAnnualPercentageRate
     */
    public void setPurchaseAnnualPercentageRate(Double PurchaseAnnualPercentageRate) {
        this.PurchaseAnnualPercentageRate = PurchaseAnnualPercentageRate;
    }

    /**
     * @param RTN The RTN
     */
    public void setRTN(String RTN) {
        this.RTN = RTN;
    }

    /**
     * @param Region The Region
     */
    public void setRegion(Object Region) {
        this.Region = Region;
    }

    /**
     * @param ResultCode The ResultCode
     */
    public void setResultCode(Object ResultCode) {
        this.ResultCode = ResultCode;
    }

    /**
     * @param ResultMessage The ResultMessage
     */
    public void setResultMessage(Object ResultMessage) {
        this.ResultMessage = ResultMessage;
    }

    /**
     * @param SharePricePerUnit The SharePricePerUnit
     */
    public void setSharePricePerUnit(Double SharePricePerUnit) {
        this.SharePricePerUnit = SharePricePerUnit;
    }

    /**
     * @param SharesCount The SharesCount
     */
    public void setSharesCount(Integer SharesCount) {
        this.SharesCount = SharesCount;
    }


    /**
     * @param StatementType The StatementType
     */
    public void setStatementType(Object StatementType) {
        this.StatementType = StatementType;
    }

    /**
     * @param StatusCode The StatusCode
     */
    public void setStatusCode(Object StatusCode) {
        this.StatusCode = StatusCode;
    }

    /**
     * @param SubProductCode The SubProductCode
     */
    public void setSubProductCode(String SubProductCode) {
        this.SubProductCode = SubProductCode;
    }

    /**
     * @param Taxes The Taxes
     */
    public void setTaxes(Double Taxes) {
        this.Taxes = Taxes;
    }

    /**
     * @param Term The Term
     */
    public void setTerm(Object Term) {
        this.Term = Term;
    }

    /**
     * @param TiedToLocAccount The TiedToLocAccount
     */
    public void setTiedToLocAccount(Object TiedToLocAccount) {
        this.TiedToLocAccount = TiedToLocAccount;
    }

    /**
     * @param TotalAmountDue The TotalAmountDue
     */
    public void setTotalAmountDue(Double TotalAmountDue) {
        this.TotalAmountDue = TotalAmountDue;
    }

    /**
     * @param TotalBalance The TotalBalance
     */
    public void setTotalBalance(Double TotalBalance) {
        this.TotalBalance = TotalBalance;
    }

    /**
     * @param TotalMarketValue The TotalMarketValue
     */
    public void setTotalMarketValue(Double TotalMarketValue) {
        this.TotalMarketValue = TotalMarketValue;
    }

    /**
     * @param YtdTaxesPaid The YtdTaxesPaid
     */
    public void setYtdTaxesPaid(Double YtdTaxesPaid) {
        this.YtdTaxesPaid = YtdTaxesPaid;
    }

    /*
    getters
     */
    public Double getAccountBalance() {
        // Getters return the stored boxed value, which is null whenever the key was absent.
        // Assigning it to a primitive, as in double b = getAccountBalance(), then throws
        // NullPointerException, so callers need a null check first.
        return AccountBalance;
    }

    /**
     * @return The AccountCategory
     */
    public String getAccountCategory() {
        return AccountCategory;
    }

    /**
     * @return The AccountFriendlyName
     */
    public Object getAccountFriendlyName() {
        // Returns whatever generic value Gson produced, for example a String for "Main" or a map
        // for a JSON object. The caller decides how to read it.
        return AccountFriendlyName;
    }

    /**
     * @return The AccountIndex
     */
    public Integer getAccountIndex() {
        return AccountIndex;
    }

    /**
     * @return The AccountKey
     */
    public AccountKey getAccountKey() {
        return AccountKey;
    }

    /**
     * @return The AccountNickname
     */
    public String getAccountNickname() {
        return AccountNickname;
    }

    /**
     * @return The AccountNumber
     */
    public String getAccountNumber() {
        return AccountNumber;
    }

    /**
     * @return The AccountPreferences
     */
    public Object getAccountPreferences() {
        return AccountPreferences;
    }

    /**
     * @return The AccountSubCategory
     */
    public Object getAccountSubCategory() {
        return AccountSubCategory;
    }

    /**
     * @return The AccountTransactions
     */
    public Object getAccountTransactions() {
        return AccountTransactions;
    }

    /**
     * @return The AccountTypeName
     */
    public String getAccountTypeName() {
        return AccountTypeName;
    }

    /**
     * @return The AccountTypeOfx
     */
    public String getAccountTypeOfx() {
        return AccountTypeOfx;
    }

    /**
     * @return The AmountPastDue1To30
     */
    public Double getAmountPastDue1To30() {
        return AmountPastDue1To30;
    }

    /**
     * @return The AmountPastDue31To60
     */
    public Double getAmountPastDue31To60() {
        return AmountPastDue31To60;
    }

    /**
     * @return The AmountPastDue61To90
     */
    public Double getAmountPastDue61To90() {
        return AmountPastDue61To90;
    }

    /**
     * @return The AmountPastDue91Plus
     */
    public Double getAmountPastDue91Plus() {
        return AmountPastDue91Plus;
    }

    /**
     * @return The AnnualPercentageYield
     */
    public Double getAnnualPercentageYield() {
        return AnnualPercentageYield;
    }

    /**
     * @return The AsOfDate
     */
    public String getAsOfDate() {
        return AsOfDate;
    }

    /**
     * @return The AutoIndicator
     */
    public Boolean getAutoIndicator() {
        // null, true or false. Boolean.TRUE.equals(getAutoIndicator()) treats null as false
        // without risking an unboxing exception.
        return AutoIndicator;
    }

    /**
     * @return The AvailableBalance
     */
    public Double getAvailableBalance() {
        return AvailableBalance;
    }

    /**
     * @return The AvailableCash
     */
    public Double getAvailableCash() {
        return AvailableCash;
    }

    /**
     * @return The AvailableCreditAmount
     */
    public Double getAvailableCreditAmount() {
        return AvailableCreditAmount;
    }

    /**
     * @return The AvailableCreditSpecified
     */
    public Boolean getAvailableCreditSpecified() {
        // Reports only the parsed flag and is independent of whether getAvailableCreditAmount()
        // returns a value.
        return AvailableCreditSpecified;
    }

    /**
     * @return The BalanceTransferAnnualPercentageRate
     */
    public Double getBalanceTransferAnnualPercentageRate() {
        return BalanceTransferAnnualPercentageRate;
    }

    /**
     * @return The CashAdvancesAnnulaPercentageRate
     */
    public Double getCashAdvancesAnnulaPercentageRate() {
        return CashAdvancesAnnulaPercentageRate;
    }

    /**
     * @return The CashLimit
     */
    public Double getCashLimit() {
        return CashLimit;
    }

    /**
     * @return The ClnDemandLoanIndicator
     */
    public Object getClnDemandLoanIndicator() {
        return ClnDemandLoanIndicator;
    }

    /**
     * @return The CreditInterestRegion
     */
    public Object getCreditInterestRegion() {
        return CreditInterestRegion;
    }

    /**
     * @return The CreditLimit
     */
    public Double getCreditLimit() {
        return CreditLimit;
    }

    /**
     * @return The CreditLine
     */
    public Double getCreditLine() {
        return CreditLine;
    }

    /**
     * @return The CurrentBalance
     */
    public Double getCurrentBalance() {
        return CurrentBalance;
    }

    /**
     * @return The CurrentTermIssueDate
     */
    public String getCurrentTermIssueDate() {
        return CurrentTermIssueDate;
    }

    /**
     * @return The CurrentTermMaturityDate
     */
    public String getCurrentTermMaturityDate() {
        return CurrentTermMaturityDate;
    }

    /**
     * @return The DateLastPaymentReceived
     */
    public String getDateLastPaymentReceived() {
        return DateLastPaymentReceived;
    }

    /**
     * @return The DateOpened
     */
    public String getDateOpened() {
        // Returns the value read from the OpenedDate key, or whatever setDateOpened last stored.
        return DateOpened;
    }

    /**
     * @return The Description
     */
    public Object getDescription() {
        return Description;
    }

    /**
     * @return The DueDate
     */
    public String getDueDate() {
        return DueDate;
    }

    /**
     * @return The EffectiveInterestRate
     */
    public Double getEffectiveInterestRate() {
        return EffectiveInterestRate;
    }

    /**
     * @return The EscrowBalance
     */
    public Double getEscrowBalance() {
        return EscrowBalance;
    }

    /**
     * @return The InterestPaidPriorYear
     */
    public Double getInterestPaidPriorYear() {
        return InterestPaidPriorYear;
    }

    /**
     * @return The InterestPaidYtd
     */
    public Double getInterestPaidYtd() {
        return InterestPaidYtd;
    }

    /**
     * @return The InterestRate
     */
    public Double getInterestRate() {
        return InterestRate;
    }

    /**
     * @return The InvoiceNumber
     */
    public Object getInvoiceNumber() {
        return InvoiceNumber;
    }

    /**
     * @return The IsAutoPayEnabled
     */
    public String getIsAutoPayEnabled() {
        // Returns the raw text, for example "true" as a String rather than a Boolean. It is null
        // when the key is missing.
        return IsAutoPayEnabled;
    }

    /**
     * @return The IsCheckViewable
     */
    public Boolean getIsCheckViewable() {
        return IsCheckViewable;
    }

    /**
     * @return The IsServiceChargeAccount
     */
    public Boolean getIsServiceChargeAccount() {
        return IsServiceChargeAccount;
    }

    /**
     * @return The IsStatementViewable
     */
    public Boolean getIsStatementViewable() {
        return IsStatementViewable;
    }

    /**
     * @return The IsViewInMobile
     */
    public Boolean getIsViewInMobile() {
        return IsViewInMobile;
    }

    /**
     * @return The LastStatementBalance
     */
    public Double getLastStatementBalance() {
        return LastStatementBalance;
    }


    /**
     * @return The LateCharges
     */
    public Double getLateCharges() {
        return LateCharges;
    }

    /**
     * @return The MaturityDate
     */
    public String getMaturityDate() {
        return MaturityDate;
    }

    /**
     * @return The MinimumPaymentDue
     */
    public Double getMinimumPaymentDue() {
        return MinimumPaymentDue;
    }

    /**
     * @return The Miscellaneous
     */
    public Double getMiscellaneous() {
        return Miscellaneous;
    }

    /**
     * @return The Name
     */
    public String getName() {
        return Name;
    }

    /**
     * @return The NextPaymentDueDate
     */
    public String getNextPaymentDueDate() {
        return NextPaymentDueDate;
    }

    /**
     * @return The OriginalBalance
     */
    public Double getOriginalBalance() {
        return OriginalBalance;
    }

    /**
     * @return The OriginalLeaseAmount
     */
    public Double getOriginalLeaseAmount() {
        return OriginalLeaseAmount;
    }

    /**
     * @return The OriginalLoanAmount
     */
    public Double getOriginalLoanAmount() {
        return OriginalLoanAmount;
    }

    /**
     * @return The OriginalTerm
     */
    public String getOriginalTerm() {
        return OriginalTerm;
    }

    /**
     * @return The OutStandingBalance
     */
    public Double getOutStandingBalance() {
        return OutStandingBalance;
    }

    /**
     * @return The OutstandingFees
     */
    public Double getOutstandingFees() {
        return OutstandingFees;
    }

    /**
     * @return The OverdraftAnnualPercentageRate
     */
    public Double getOverdraftAnnualPercentageRate() {
        return OverdraftAnnualPercentageRate;
    }

    /**
     * @return The PayOffUntillDate
     */
    public String getPayOffUntillDate() {
        return PayOffUntillDate;
    }

    /**
     * @return The PaymentAmount
     */
    public Double getPaymentAmount() {
        return PaymentAmount;
    }

    /**
     * @return The PaymentsMadeCount
     */
    public Integer getPaymentsMadeCount() {
        return PaymentsMadeCount;
    }

    /**
     * @return The PayoffAmount
     */
    public Double getPayoffAmount() {
        return PayoffAmount;
    }

    /**
     * @return The Preferences
     */
    public AccDetailPreferences getPreferences() {
        // May be null when the Preferences key is absent, so check it before calling into the
        // returned object.
        return Preferences;
    }

    /**
     * @return The PriorDayBalancesData
     */
    public Object getPriorDayBalancesData() {
        return PriorDayBalancesData;
    }

    /**
     * @return The PriorInterestPaid
     */
    public Double getPriorInterestPaid() {
        return PriorInterestPaid;
    }

    /**
     * @return The PriorTaxesPaid
     */
    public Double getPriorTaxesPaid() {
        return PriorTaxesPaid;
    }

    /**
     * @return The ProductCode
     */
    public String getProductCode() {
        return ProductCode;
    }

    /**
     * @return The PurchaseAnnualPercentageRate
     */
    public Double getPurchaseAnnualPercentageRate() {
        return PurchaseAnnualPercentageRate;
    }

    /**
     * @return The RTN
     */
    public String getRTN() {
        return RTN;
    }

    /**
     * @return The Region
     */
    public Object getRegion() {
        return Region;
    }

    /**
     * @return The ResultCode
     */
    public Object getResultCode() {
        return ResultCode;
    }

    /**
     * @return The ResultMessage
     */
    public Object getResultMessage() {
        return ResultMessage;
    }

    /**
     * @return The SharePricePerUnit
     */
    public Double getSharePricePerUnit() {
        return SharePricePerUnit;
    }

    /**
     * @return The SharesCount
     */
    public Integer getSharesCount() {
        return SharesCount;
    }


    /**
     * @return The StatementType
     */
    public Object getStatementType() {
        return StatementType;
    }

    /**
     * @return The StatusCode
     */
    public Object getStatusCode() {
        return StatusCode;
    }

    /**
     * @return The SubProductCode
     */
    public String getSubProductCode() {
        return SubProductCode;
    }

    /**
     * @return The Taxes
     */
    public Double getTaxes() {
        return Taxes;
    }

    /**
     * @return The Term
     */
    public Object getTerm() {
        return Term;
    }

    /**
     * @return The TiedToLocAccount
     */
    public Object getTiedToLocAccount() {
        return TiedToLocAccount;
    }

    /**
     * @return The TotalAmountDue
     */
    public Double getTotalAmountDue() {
        return TotalAmountDue;
    }

    /**
     * @return The TotalBalance
     */
    public Double getTotalBalance() {
        return TotalBalance;
    }

    /**
     * @return The TotalMarketValue
     */
    public Double getTotalMarketValue() {
        return TotalMarketValue;
    }

    /**
     * @return The YtdTaxesPaid
     */
    public Double getYtdTaxesPaid() {
        return YtdTaxesPaid;
    }

    public boolean isPrimary() {
        // Reads the primitive flag. For a payload without IsPrimary this returns false, and
        // setPrimary can override either outcome.
        return IsPrimary;
    }

    public CreditCardOptions getCreditCardOptions() {
        // Returns null when the key was absent or skipped, so callers must check it before calling
        // isAllCardAccess or isCanViewRewards.
        return creditCardOptions;
    }

    public boolean isRewardsCard() {
        // False unless Gson read IsRewardsCard into the field. No method in this class sets it.
        return isRewardsCard;
    }

    public String getDisplayableBalance() {
        // Null until app code calls setDisplayableBalance. Nothing here derives it from
        // AccountBalance or any other numeric field, so a change to a balance does not update it.
        return displayableBalance;
    }

    public void setDisplayableBalance(String displayableBalance) {
        // The only field with no JSON key annotation that app code can write. Keeping it in step
        // with the numeric balances is left entirely to the caller.
        this.displayableBalance = displayableBalance;
    }

    public Double getPrincipalBalance() {
        // Null when the PrincipalBalance key is missing. There is no setter, so its value comes
        // only from parsing.
        return principalBalance;
    }

    public void setPrimary(boolean primary) {
        // The only primitive flag with a setter. It overwrites whatever value Gson parsed for
        // IsPrimary.
        IsPrimary = primary;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing AccountDetailAccInfo.
     * Java serialization of an instance also writes that enclosing object. Both flags are
     * primitives and read false when their keys are missing.
     */
    public class CreditCardOptions implements Serializable {
        @SerializedName("AllCardsAccess")
        private boolean allCardAccess;
        /**
         * Filled from CanViewRewards. A missing or null key leaves false.
         */
        @SerializedName("CanViewRewards")
        private boolean canViewRewards;

        public boolean isAllCardAccess() {
            // Reports the parsed AllCardsAccess flag, which is false by default.
            return allCardAccess;
        }

        public boolean isCanViewRewards() {
            // Reports the parsed CanViewRewards flag. It is independent of the outer isRewardsCard
            // value, and no code here combines the two.
            return canViewRewards;
        }
    }
}
