/*
 * Holds one account record as Gson reads it from JSON, each field bound to a capitalised key by
 * @SerializedName, and lets it travel by Java serialization. Data enters only through Gson or the
 * setters and leaves through the getters; no method computes, checks or links one field to
 * another. Money amounts are Double, dates are unparsed String, flags are Boolean, and keys whose
 * JSON type varies are Object. Every field is a reference or boxed type, so any key missing from
 * the JSON leaves that field null.
 */
package com.welriren.mobilebanking.model.p2p;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriren.mobilebanking.model.accounts.AccDetailPreferences;
import com.welriren.mobilebanking.model.accounts.AccountKey;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and reading bytes written by the earlier shape throws
 * InvalidClassException. Writing also needs every non-null value, including AccountKey,
 * AccDetailPreferences and whatever the Object fields hold, to be serializable, or
 * NotSerializableException is thrown.
 */
public class DefaultAccount implements Serializable {
    @SerializedName("AccountCategory")
    @Expose
    private String accountCategory;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON token: a string gives String,
     * a number gives Double, an object gives a map, an array gives a list and null gives null.
     */
    @SerializedName("AccountFriendlyName")
    @Expose
    private Object accountFriendlyName;
    /**
     * A whole number such as 3 parses, but a fractional value such as 3.5 makes Gson fail the
     * whole parse with JsonSyntaxException rather than rounding it.
     */
    @SerializedName("AccountIndex")
    @Expose
    private Integer accountIndex;
    @SerializedName("AccountKey")
    @Expose
    private AccountKey accountKey;
    @SerializedName("AccountNickname")
    @Expose
    private String accountNickname;
    /**
     * Also Object, so an account number sent as the string "0012" keeps its leading zeros, while
     * the same number sent as JSON 12 arrives as the Double 12.0.
     */
    @SerializedName("AccountNumber")
    @Expose
    private Object accountNumber;
    @SerializedName("AccountSubCategory")
    @Expose
    private Object accountSubCategory;
    @SerializedName("AccountTypeName")
    @Expose
    private String accountTypeName;
    @SerializedName("AccountTypeOfx")
    @Expose
    private String accountTypeOfx;
    /**
     * The amount fields are Doubles like the balances, so 150 and 150.25 both parse.
     */
    @SerializedName("AmountPastDue1To30")
    @Expose
    private Double amountPastDue1To30;
    /**
     * One of four past-due amounts, each read from its own key; nothing here adds them, so a total
     * past due has to be summed by the caller, treating a null bucket as absent.
     */
    @SerializedName("AmountPastDue31To60")
    @Expose
    private Double amountPastDue31To60;
    @SerializedName("AmountPastDue61To90")
    @Expose
    private Double amountPastDue61To90;
    /**
     * Like every amount here this is binary floating point: 0.1 + 0.2 gives 0.30000000000000004,
     * so totals built from these fields need rounding or BigDecimal before display or equality
     * checks.
     */
    @SerializedName("AmountPastDue91Plus")
    @Expose
    private Double amountPastDue91Plus;
    /**
     * A Double too, so a yield such as 0.50 parses.
     */
    @SerializedName("AnnualPercentageYield")
    @Expose
    private Double annualPercentageYield;
    /**
     * Dates are kept as the raw JSON strings with no format applied or checked, so comparing two
     * of them as strings orders them by date only if the sender's format sorts that way.
     */
    @SerializedName("AsOfDate")
    @Expose
    private String asOfDate;
    @SerializedName("AutoIndicator")
    @Expose
    private Boolean autoIndicator;
    @SerializedName("AvailableBalance")
    @Expose
    private Double availableBalance;
    @SerializedName("AvailableCreditAmount")
    @Expose
    private Double availableCreditAmount;
    /**
     * Independent of AvailableCreditAmount: nothing ties the two, so a null amount and a false
     * flag can each occur without the other.
     */
    @SerializedName("AvailableCreditSpecified")
    @Expose
    private Boolean availableCreditSpecified;
    @SerializedName("ClnDemandLoanIndicator")
    @Expose
    private Object clnDemandLoanIndicator;
    @SerializedName("CreditInterestRegion")
    @Expose
    private Object creditInterestRegion;
    @SerializedName("CreditLimit")
    @Expose
    private Double creditLimit;
    @SerializedName("CreditLine")
    @Expose
    private Double creditLine;
    /**
     * A JSON null or a missing key leaves this null, so unboxing it into a double, as plain
     * arithmetic does, throws NullPointerException; check for null before use.
     */
    @SerializedName("CurrentBalance")
    @Expose
    private Double currentBalance;
    @SerializedName("CurrentTermIssueDate")
    @Expose
    private String currentTermIssueDate;
    @SerializedName("CurrentTermMaturityDate")
    @Expose
    private String currentTermMaturityDate;
    @SerializedName("DateLastPaymentReceived")
    @Expose
    private String dateLastPaymentReceived;
    @SerializedName("Description")
    @Expose
    private Object description;
    @SerializedName("DueDate")
    @Expose
    private String dueDate;
    @SerializedName("EscrowBalance")
    @Expose
    private Double escrowBalance;
    @SerializedName("InterestPaidPriorYear")
    @Expose
    private Double interestPaidPriorYear;
    @SerializedName("InterestPaidYtd")
    @Expose
    private Double interestPaidYtd;
    @SerializedName("InvoiceNumber")
    @Expose
    private Object invoiceNumber;
    /**
     * Boolean flags are boxed too: if (getIsCheckViewable()) throws NullPointerException when the
     * key was absent, whereas Boolean.TRUE.equals(getIsCheckViewable()) treats absent as false.
     */
    @SerializedName("IsCheckViewable")
    @Expose
    private Boolean isCheckViewable;
    @SerializedName("IsServiceChargeAccount")
    @Expose
    private Boolean isServiceChargeAccount;
    @SerializedName("IsStatementViewable")
    @Expose
    private Boolean isStatementViewable;
    @SerializedName("IsViewInMobile")
    @Expose
    private Boolean isViewInMobile;
    @SerializedName("LateCharges")
    @Expose
    private Double lateCharges;
    @SerializedName("Miscellaneous")
    @Expose
    private Double miscellaneous;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("OpenedDate")
    @Expose
    private String openedDate;
    @SerializedName("OriginalLeaseAmount")
    @Expose
    private Double originalLeaseAmount;
    @SerializedName("OriginalLoanAmount")
    @Expose
    private Double originalLoanAmount;
    @SerializedName("OutStandingBalance")
    @Expose
    private Double outStandingBalance;
    @SerializedName("Preferences")
    @Expose
    private AccDetailPreferences preferences;
    @SerializedName("PrincipalBalance")
    @Expose
    private Double principalBalance;
    /**
     * When the JSON holds an object here, Gson yields a map with String keys and any nested
     * numbers as Double.
     */
    @SerializedName("PriorDayBalancesData")
    @Expose
    private Object priorDayBalancesData;
    @SerializedName("ProductCode")
    @Expose
    private String productCode;
    @SerializedName("RTN")
    @Expose
    private String rTN;
    @SerializedName("Region")
    @Expose
    private String region;
    @SerializedName("StatementType")
    @Expose
    private String statementType;
    @SerializedName("StatusCode")
    @Expose
    private Object statusCode;
    @SerializedName("SubProductCode")
    @Expose
    private String subProductCode;
    @SerializedName("Taxes")
    @Expose
    private Double taxes;
    /**
     * A term sent as the JSON number 12 arrives as the Double 12.0, not Integer 12, so casting the
     * result of getTerm to Integer throws ClassCastException.
     */
    @SerializedName("Term")
    @Expose
    private Object term;
    @SerializedName("TiedToLocAccount")
    @Expose
    private Object tiedToLocAccount;
    @SerializedName("TotalAmountDue")
    @Expose
    private Double totalAmountDue;
    @SerializedName("TotalBalance")
    @Expose
    private Double totalBalance;
    @SerializedName("YtdTaxesPaid")
    @Expose
    private Double ytdTaxesPaid;

    public String getAccountCategory() {
        return accountCategory;
    }

    /**
     * Returns whatever runtime type Gson produced or a setter stored, so callers should test with
     * instanceof before casting.
     */
    public Object getAccountFriendlyName() {
        return accountFriendlyName;
    }

    public Integer getAccountIndex() {
        return accountIndex;
    }

    /**
     * Returns the stored reference without copying, so changes made through it show in this
     * account and in anything serialized from it later.
     */
    public AccountKey getAccountKey() {
        return accountKey;
    }

    public String getAccountNickname() {
        return accountNickname;
    }

    public Object getAccountNumber() {
        return accountNumber;
    }

    public Object getAccountSubCategory() {
        return accountSubCategory;
    }

    public String getAccountTypeName() {
        return accountTypeName;
    }

    public String getAccountTypeOfx() {
        return accountTypeOfx;
    }

    public Double getAmountPastDue1To30() {
        return amountPastDue1To30;
    }

    public Double getAmountPastDue31To60() {
        return amountPastDue31To60;
    }

    public Double getAmountPastDue61To90() {
        return amountPastDue61To90;
    }

    public Double getAmountPastDue91Plus() {
        return amountPastDue91Plus;
    }

    public Double getAnnualPercentageYield() {
        return annualPercentageYield;
    }

    public String getAsOfDate() {
        return asOfDate;
    }

    public Boolean getAutoIndicator() {
        return autoIndicator;
    }

    public Double getAvailableBalance() {
        return availableBalance;
    }

    public Double getAvailableCreditAmount() {
        return availableCreditAmount;
    }

    public Boolean getAvailableCreditSpecified() {
        return availableCreditSpecified;
    }

    public Object getClnDemandLoanIndicator() {
        return clnDemandLoanIndicator;
    }

    public Object getCreditInterestRegion() {
        return creditInterestRegion;
    }

    public Double getCreditLimit() {
        return creditLimit;
    }

    public Double getCreditLine() {
        return creditLine;
    }

    /**
     * May return null when the key was absent; nothing here substitutes zero.
     */
    public Double getCurrentBalance() {
        return currentBalance;
    }

    public String getCurrentTermIssueDate() {
        return currentTermIssueDate;
    }

    public String getCurrentTermMaturityDate() {
        return currentTermMaturityDate;
    }

    public String getDateLastPaymentReceived() {
        return dateLastPaymentReceived;
    }

    public Object getDescription() {
        return description;
    }

    public String getDueDate() {
        return dueDate;
    }

    public Double getEscrowBalance() {
        return escrowBalance;
    }

    public Double getInterestPaidPriorYear() {
        return interestPaidPriorYear;
    }

    public Double getInterestPaidYtd() {
        return interestPaidYtd;
    }

    public Object getInvoiceNumber() {
        return invoiceNumber;
    }

    public Boolean getIsCheckViewable() {
        return isCheckViewable;
    }

    public Boolean getIsServiceChargeAccount() {
        return isServiceChargeAccount;
    }

    public Boolean getIsStatementViewable() {
        return isStatementViewable;
    }

    public Boolean getIsViewInMobile() {
        return isViewInMobile;
    }

    public Double getLateCharges() {
        return lateCharges;
    }

    public Double getMiscellaneous() {
        return miscellaneous;
    }

    public String getName() {
        return name;
    }

    public String getOpenedDate() {
        return openedDate;
    }

    public Double getOriginalLeaseAmount() {
        return originalLeaseAmount;
    }

    public Double getOriginalLoanAmount() {
        return originalLoanAmount;
    }

    public Double getOutStandingBalance() {
        return outStandingBalance;
    }

    public AccDetailPreferences getPreferences() {
        return preferences;
    }

    public Double getPrincipalBalance() {
        return principalBalance;
    }

    public Object getPriorDayBalancesData() {
        return priorDayBalancesData;
    }

    public String getProductCode() {
        return productCode;
    }

    /**
     * Returns the value of the JSON key RTN exactly as received, with no trimming or format check.
     */
    public String getRTN() {
        return rTN;
    }

    public String getRegion() {
        return region;
    }

    public String getStatementType() {
        return statementType;
    }

    public Object getStatusCode() {
        return statusCode;
    }

    public String getSubProductCode() {
        return subProductCode;
    }

    public Double getTaxes() {
        return taxes;
    }

    public Object getTerm() {
        return term;
    }

    public Object getTiedToLocAccount() {
        return tiedToLocAccount;
    }

    public Double getTotalAmountDue() {
        return totalAmountDue;
    }

    public Double getTotalBalance() {
        return totalBalance;
    }

    public Double getYtdTaxesPaid() {
        return ytdTaxesPaid;
    }

    /**
     * Setters assign without checks, so null, an empty string or a negative amount is stored as
     * given; a null set here is left out of Gson output by default, since Gson omits null fields
     * unless serializeNulls is enabled.
     */
    public void setAccountCategory(String accountCategory) {
        this.accountCategory = accountCategory;
    }

    /**
     * Accepts any object, and Gson writes it using its runtime type, so a String gives a JSON
     * string and a Double 12.0 gives the number 12.0.
     */
    public void setAccountFriendlyName(Object accountFriendlyName) {
        this.accountFriendlyName = accountFriendlyName;
    }

    public void setAccountIndex(Integer accountIndex) {
        this.accountIndex = accountIndex;
    }

    public void setAccountKey(AccountKey accountKey) {
        this.accountKey = accountKey;
    }

    public void setAccountNickname(String accountNickname) {
        this.accountNickname = accountNickname;
    }

    public void setAccountNumber(Object accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountSubCategory(Object accountSubCategory) {
        this.accountSubCategory = accountSubCategory;
    }

    public void setAccountTypeName(String accountTypeName) {
        this.accountTypeName = accountTypeName;
    }

    public void setAccountTypeOfx(String accountTypeOfx) {
        this.accountTypeOfx = accountTypeOfx;
    }

    public void setAmountPastDue1To30(Double amountPastDue1To30) {
        this.amountPastDue1To30 = amountPastDue1To30;
    }

    public void setAmountPastDue31To60(Double amountPastDue31To60) {
        this.amountPastDue31To60 = amountPastDue31To60;
    }

    public void setAmountPastDue61To90(Double amountPastDue61To90) {
        this.amountPastDue61To90 = amountPastDue61To90;
    }

    public void setAmountPastDue91Plus(Double amountPastDue91Plus) {
        this.amountPastDue91Plus = amountPastDue91Plus;
    }

    public void setAnnualPercentageYield(Double annualPercentageYield) {
        this.annualPercentageYield = annualPercentageYield;
    }

    public void setAsOfDate(String asOfDate) {
        this.asOfDate = asOfDate;
    }

    public void setAutoIndicator(Boolean autoIndicator) {
        this.autoIndicator = autoIndicator;
    }

    public void setAvailableBalance(Double availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setAvailableCreditAmount(Double availableCreditAmount) {
        this.availableCreditAmount = availableCreditAmount;
    }

    public void setAvailableCreditSpecified(Boolean availableCreditSpecified) {
        this.availableCreditSpecified = availableCreditSpecified;
    }

    public void setClnDemandLoanIndicator(Object clnDemandLoanIndicator) {
        this.clnDemandLoanIndicator = clnDemandLoanIndicator;
    }

    public void setCreditInterestRegion(Object creditInterestRegion) {
        this.creditInterestRegion = creditInterestRegion;
    }

    public void setCreditLimit(Double creditLimit) {
        this.creditLimit = creditLimit;
    }

    public void setCreditLine(Double creditLine) {
        this.creditLine = creditLine;
    }

    /**
     * Setting one balance leaves every other balance field as it was; each is stored on its own
     * and none is recomputed.
     */
    public void setCurrentBalance(Double currentBalance) {
        this.currentBalance = currentBalance;
    }

    public void setCurrentTermIssueDate(String currentTermIssueDate) {
        this.currentTermIssueDate = currentTermIssueDate;
    }

    public void setCurrentTermMaturityDate(String currentTermMaturityDate) {
        this.currentTermMaturityDate = currentTermMaturityDate;
    }

    public void setDateLastPaymentReceived(String dateLastPaymentReceived) {
        this.dateLastPaymentReceived = dateLastPaymentReceived;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setEscrowBalance(Double escrowBalance) {
        this.escrowBalance = escrowBalance;
    }

    public void setInterestPaidPriorYear(Double interestPaidPriorYear) {
        this.interestPaidPriorYear = interestPaidPriorYear;
    }

    public void setInterestPaidYtd(Double interestPaidYtd) {
        this.interestPaidYtd = interestPaidYtd;
    }

    public void setInvoiceNumber(Object invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setIsCheckViewable(Boolean isCheckViewable) {
        this.isCheckViewable = isCheckViewable;
    }

    public void setIsServiceChargeAccount(Boolean isServiceChargeAccount) {
        this.isServiceChargeAccount = isServiceChargeAccount;
    }

    public void setIsStatementViewable(Boolean isStatementViewable) {
        this.isStatementViewable = isStatementViewable;
    }

    public void setIsViewInMobile(Boolean isViewInMobile) {
        this.isViewInMobile = isViewInMobile;
    }

    public void setLateCharges(Double lateCharges) {
        this.lateCharges = lateCharges;
    }

    public void setMiscellaneous(Double miscellaneous) {
        this.miscellaneous = miscellaneous;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenedDate(String openedDate) {
        this.openedDate = openedDate;
    }

    public void setOriginalLeaseAmount(Double originalLeaseAmount) {
        this.originalLeaseAmount = originalLeaseAmount;
    }

    public void setOriginalLoanAmount(Double originalLoanAmount) {
        this.originalLoanAmount = originalLoanAmount;
    }

    public void setOutStandingBalance(Double outStandingBalance) {
        this.outStandingBalance = outStandingBalance;
    }

    /**
     * Stores the reference, so later changes to the AccDetailPreferences passed in also show
     * through this account.
     */
    public void setPreferences(AccDetailPreferences preferences) {
        this.preferences = preferences;
    }

    public void setPrincipalBalance(Double principalBalance) {
        this.principalBalance = principalBalance;
    }

    public void setPriorDayBalancesData(Object priorDayBalancesData) {
        this.priorDayBalancesData = priorDayBalancesData;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setRTN(String rTN) {
        this.rTN = rTN;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setStatementType(String statementType) {
        this.statementType = statementType;
    }

    public void setStatusCode(Object statusCode) {
        this.statusCode = statusCode;
    }

    public void setSubProductCode(String subProductCode) {
        this.subProductCode = subProductCode;
    }

    public void setTaxes(Double taxes) {
        this.taxes = taxes;
    }

    /**
     * Like the other Object setters it takes any value, but Java serialization of this account
     * then fails if that value is not serializable.
     */
    public void setTerm(Object term) {
        this.term = term;
    }

    public void setTiedToLocAccount(Object tiedToLocAccount) {
        this.tiedToLocAccount = tiedToLocAccount;
    }

    public void setTotalAmountDue(Double totalAmountDue) {
        this.totalAmountDue = totalAmountDue;
    }

    public void setTotalBalance(Double totalBalance) {
        this.totalBalance = totalBalance;
    }

    /**
     * Like every setter it replaces the field outright: passing null clears it, and a value such
     * as 1234.567 is kept at double precision, not rounded to cents.
     */
    public void setYtdTaxesPaid(Double ytdTaxesPaid) {
        this.ytdTaxesPaid = ytdTaxesPaid;
    }
}
