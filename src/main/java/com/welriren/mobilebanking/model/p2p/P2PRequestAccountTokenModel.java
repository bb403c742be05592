/*
 * Carries a response payload that pairs one account record with a contact and a status string,
 * bound by Gson through the @SerializedName keys. The outer class holds three references, and the
 * inner AccountDetails class holds the account record. Almost every field in it is a boxed or
 * Object value, so a key missing from the JSON leaves that field null. No method computes
 * anything: every getter returns the stored reference and every setter replaces it, so data enters
 * only through Gson or these setters. Both classes implement Serializable, so an instance can also
 * travel through Java object streams.
 */
package com.welriren.mobilebanking.model.p2p;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriren.mobilebanking.model.accounts.AccountKey;
import com.welriren.mobilebanking.model.accounts.Preferences;

import java.io.Serializable;

public class P2PRequestAccountTokenModel implements Serializable
{
    /**
     * Nested account record read from the "AccountDetails" object. It is null when that key is
     * missing or holds null, so callers must check it before calling any of its getters.
     */
    @Expose
    @SerializedName("AccountDetails")
    private P2PRequestAccountTokenModel.AccountDetails accountDetails;
    /**
     * Contact read from the "Contact" object; its shape is defined by its own class, and this
     * class neither copies nor validates it.
     */
    @Expose
    @SerializedName("Contact")
    private ZelleContacts contact;
    /**
     * Status text stored exactly as received, with no set of allowed values enforced here.
     * Comparisons should be written with the literal first, as in "X".equals(getStatus()), so that
     * a null status does not throw.
     */
    @Expose
    @SerializedName("Status")
    private String status;

    /**
     * Returns the live inner object rather than a copy, so changes made through its setters show
     * up in this model and in any later serialization of it.
     */
    public P2PRequestAccountTokenModel.AccountDetails getAccountDetails()
    {
        return accountDetails;
    }

    public ZelleContacts getContact()
    {
        return contact;
    }

    public String getStatus()
    {
        return status;
    }

    /**
     * Stores the caller's instance by reference. Passing null removes the account record, and
     * Gson's default toJson then leaves the "AccountDetails" key out entirely.
     */
    public void setAccountDetails(P2PRequestAccountTokenModel.AccountDetails accountDetails)
    {
        this.accountDetails = accountDetails;
    }

    public void setContact(ZelleContacts contact)
    {
        this.contact = contact;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }
    /**
     * Declared as a non-static inner class, so code that builds one needs an enclosing instance,
     * as in model.new AccountDetails(). Each instance keeps a hidden reference to that enclosing
     * model, so Java serialization of an AccountDetails also writes the enclosing
     * P2PRequestAccountTokenModel.
     */
    public class AccountDetails implements Serializable
    {

        /**
         * Category and type names are free text taken from the JSON; nothing here maps them to an
         * enum or checks them against known values.
         */
        @Expose
        @SerializedName("AccountCategory")
        private String accountCategory;
        /**
         * Fields typed Object receive whatever JSON value arrives: Gson fills them with a String,
         * a Double, a Boolean, a List, a map or null. A JSON 5 therefore comes back as the Double
         * 5.0, not an Integer, so callers must test the runtime type with instanceof before
         * casting.
         */
        @Expose
        @SerializedName("AccountFriendlyName")
        private Object accountFriendlyName;
        @Expose
        @SerializedName("AccountId")
        private String accountId;
        /**
         * Gson reads this through its Integer adapter. JSON 3 becomes Integer 3 and a missing key
         * leaves null, while a fractional value such as 3.5 fails the whole parse with a
         * JsonSyntaxException.
         */
        @Expose
        @SerializedName("AccountIndex")
        private Integer accountIndex;
        /**
         * Nested key object under "AccountKey"; P2PSettingsTokenModel binds the same AccountKey
         * type to its "AccountDetails" key instead.
         */
        @Expose
        @SerializedName("AccountKey")
        private AccountKey accountKey;
        @Expose
        @SerializedName("AccountNickname")
        private String accountNickname;
        /**
         * Kept as a String, so leading zeros survive: "0012" stays "0012", whereas a numeric type
         * would turn it into 12.
         */
        @Expose
        @SerializedName("AccountNumber")
        private String accountNumber;
        @Expose
        @SerializedName("AccountSubCategory")
        private Object accountSubCategory;
        @Expose
        @SerializedName("AccountTypeName")
        private String accountTypeName;
        @Expose
        @SerializedName("AccountTypeOfx")
        private String accountTypeOfx;
        /**
         * The four past-due buckets are independent values. This class computes no total from them
         * and does not check that they add up to totalAmountDue.
         */
        @Expose
        @SerializedName("AmountPastDue1To30")
        private Double amountPastDue1To30;
        @Expose
        @SerializedName("AmountPastDue31To60")
        private Double amountPastDue31To60;
        @Expose
        @SerializedName("AmountPastDue61To90")
        private Double amountPastDue61To90;
        @Expose
        @SerializedName("AmountPastDue91Plus")
        private Double amountPastDue91Plus;
        @Expose
        @SerializedName("AnnualPercentageYield")
        private Double annualPercentageYield;
        /**
         * Date values such as asOfDate, dueDate and openedDate are kept as raw strings. This class
         * does not parse or validate them, so any date arithmetic or formatting has to parse them
         * first.
         */
        @Expose
        @SerializedName("AsOfDate")
        private String asOfDate;
        /**
         * Boolean flags are three-valued: TRUE, FALSE, or null when the key is absent. Writing if
         * (d.getAutoIndicator()) unboxes and throws NullPointerException on null, while
         * Boolean.TRUE.equals(d.getAutoIndicator()) treats null as false.
         */
        @Expose
        @SerializedName("AutoIndicator")
        private Boolean autoIndicator;
        /**
         * Amounts are boxed Doubles that stay null when the key is absent. Assigning one to a
         * primitive, as in double b = d.getAvailableBalance(), throws NullPointerException in that
         * case.
         */
        @Expose
        @SerializedName("AvailableBalance")
        private Double availableBalance;
        @Expose
        @SerializedName("AvailableCreditAmount")
        private Double availableCreditAmount;
        /**
         * Stored separately from availableCreditAmount; setting either one does not change the
         * other, so the two can disagree if only one is updated.
         */
        @Expose
        @SerializedName("AvailableCreditSpecified")
        private Boolean availableCreditSpecified;
        @Expose
        @SerializedName("ClnDemandLoanIndicator")
        private Object clnDemandLoanIndicator;
        @Expose
        @SerializedName("CreditInterestRegion")
        private Object creditInterestRegion;
        @Expose
        @SerializedName("CreditLimit")
        private Double creditLimit;
        @Expose
        @SerializedName("CreditLine")
        private Double creditLine;
        @Expose
        @SerializedName("CurrentBalance")
        private Double currentBalance;
        @Expose
        @SerializedName("CurrentTermIssueDate")
        private String currentTermIssueDate;
        @Expose
        @SerializedName("CurrentTermMaturityDate")
        private String currentTermMaturityDate;
        @Expose
        @SerializedName("DateLastPaymentReceived")
        private String dateLastPaymentReceived;
        @Expose
        @SerializedName("Description")
        private Object description;
        @Expose
        @SerializedName("DueDate")
        private String dueDate;
        @Expose
        @SerializedName("EscrowBalance")
        private Double escrowBalance;
        @Expose
        @SerializedName("InterestPaidPriorYear")
        private Double interestPaidPriorYear;
        @Expose
        @SerializedName("InterestPaidYtd")
        private Double interestPaidYtd;
        @Expose
        @SerializedName("InvoiceNumber")
        private Object invoiceNumber;
        /**
         * The field names themselves start with is, so the accessors come out as
         * getIsCheckViewable and setIsCheckViewable. Gson goes by the fields, so these method
         * names have no effect on the JSON.
         */
        @Expose
        @SerializedName("IsCheckViewable")
        private Boolean isCheckViewable;
        @Expose
        @SerializedName("IsServiceChargeAccount")
        private Boolean isServiceChargeAccount;
        @Expose
        @SerializedName("IsStatementViewable")
        private Boolean isStatementViewable;
        @Expose
        @SerializedName("IsViewInMobile")
        private Boolean isViewInMobile;
        @Expose
        @SerializedName("LateCharges")
        private Double lateCharges;
        @Expose
        @SerializedName("Miscellaneous")
        private Double miscellaneous;
        /**
         * Name is a separate field from accountNickname and accountFriendlyName. The friendly name
         * is typed Object, so of the three only name and accountNickname are sure to be strings
         * when present.
         */
        @Expose
        @SerializedName("Name")
        private String name;
        @Expose
        @SerializedName("OpenedDate")
        private String openedDate;
        @Expose
        @SerializedName("OriginalLeaseAmount")
        private Double originalLeaseAmount;
        @Expose
        @SerializedName("OriginalLoanAmount")
        private Double originalLoanAmount;
        /**
         * The balance fields (current, available, outstanding, principal, total, escrow) are each
         * read on their own; none is derived from another here.
         */
        @Expose
        @SerializedName("OutStandingBalance")
        private Double outStandingBalance;
        /**
         * Nested preferences object under "Preferences"; getPreferences hands out this same
         * instance, so edits made through it change this record.
         */
        @Expose
        @SerializedName("Preferences")
        private Preferences preferences;
        @Expose
        @SerializedName("PrincipalBalance")
        private Double principalBalance;
        @Expose
        @SerializedName("PriorDayBalancesData")
        private Object priorDayBalancesData;
        /**
         * Product and sub-product codes are kept as strings, so a code such as "007" keeps its
         * leading zeros and is compared as text.
         */
        @Expose
        @SerializedName("ProductCode")
        private String productCode;
        /**
         * Filled from the JSON key "RTN"; the field starts with a lower-case r while its accessors
         * are getRTN and setRTN.
         */
        @Expose
        @SerializedName("RTN")
        private String rTN;
        @Expose
        @SerializedName("Region")
        private String region;
        @Expose
        @SerializedName("StatementDeliveryOption")
        private Object statementDeliveryOption;
        @Expose
        @SerializedName("StatementType")
        private String statementType;
        @Expose
        @SerializedName("StatusCode")
        private Object statusCode;
        @Expose
        @SerializedName("SubProductCode")
        private String subProductCode;
        @Expose
        @SerializedName("Taxes")
        private Double taxes;
        @Expose
        @SerializedName("Term")
        private Object term;
        @Expose
        @SerializedName("TiedToLocAccount")
        private Object tiedToLocAccount;
        @Expose
        @SerializedName("TotalAmountDue")
        private Double totalAmountDue;
        @Expose
        @SerializedName("TotalBalance")
        private Double totalBalance;
        @Expose
        @SerializedName("YtdTaxesPaid")
        private Double ytdTaxesPaid;

        /**
         * Every getter returns its field directly; for nested objects and Object-typed values the
         * caller receives the live instance, not a copy.
         */
        public String getAccountCategory()
        {
            return accountCategory;
        }

        public Object getAccountFriendlyName()
        {
            return accountFriendlyName;
        }

        public String getAccountId()
        {
            return accountId;
        }

        public Integer getAccountIndex()
        {
            return accountIndex;
        }

        public AccountKey getAccountKey()
        {
            return accountKey;
        }

        public String getAccountNickname()
        {
            return accountNickname;
        }

        public String getAccountNumber()
        {
            return accountNumber;
        }

        public Object getAccountSubCategory()
        {
            return accountSubCategory;
        }

        public String getAccountTypeName()
        {
            return accountTypeName;
        }

        public String getAccountTypeOfx()
        {
            return accountTypeOfx;
        }

        public Double getAmountPastDue1To30()
        {
            return amountPastDue1To30;
        }

        public Double getAmountPastDue31To60()
        {
            return amountPastDue31To60;
        }

        public Double getAmountPastDue61To90()
        {
            return amountPastDue61To90;
        }

        public Double getAmountPastDue91Plus()
        {
            return amountPastDue91Plus;
        }

        public Double getAnnualPercentageYield()
        {
            return annualPercentageYield;
        }

        public String getAsOfDate()
        {
            return asOfDate;
        }

        public Boolean getAutoIndicator()
        {
            return autoIndicator;
        }

        public Double getAvailableBalance()
        {
            return availableBalance;
        }

        public Double getAvailableCreditAmount()
        {
            return availableCreditAmount;
        }

        public Boolean getAvailableCreditSpecified()
        {
            return availableCreditSpecified;
        }

        public Object getClnDemandLoanIndicator()
        {
            return clnDemandLoanIndicator;
        }

        public Object getCreditInterestRegion()
        {
            return creditInterestRegion;
        }

        public Double getCreditLimit()
        {
            return creditLimit;
        }

        public Double getCreditLine()
        {
            return creditLine;
        }

        public Double getCurrentBalance()
        {
            return currentBalance;
        }

        public String getCurrentTermIssueDate()
        {
            return currentTermIssueDate;
        }

        public String getCurrentTermMaturityDate()
        {
            return currentTermMaturityDate;
        }

        public String getDateLastPaymentReceived()
        {
            return dateLastPaymentReceived;
        }

        public Object getDescription()
        {
            return description;
        }

        public String getDueDate()
        {
            return dueDate;
        }

        public Double getEscrowBalance()
        {
            return escrowBalance;
        }

        public Double getInterestPaidPriorYear()
        {
            return interestPaidPriorYear;
        }

        public Double getInterestPaidYtd()
        {
            return interestPaidYtd;
        }

        public Object getInvoiceNumber()
        {
            return invoiceNumber;
        }

        public Boolean getIsCheckViewable()
        {
            return isCheckViewable;
        }

        public Boolean getIsServiceChargeAccount()
        {
            return isServiceChargeAccount;
        }

        public Boolean getIsStatementViewable()
        {
            return isStatementViewable;
        }

        public Boolean getIsViewInMobile()
        {
            return isViewInMobile;
        }

        public Double getLateCharges()
        {
            return lateCharges;
        }

        public Double getMiscellaneous()
        {
            return miscellaneous;
        }

        public String getName()
        {
            return name;
        }

        public String getOpenedDate()
        {
            return openedDate;
        }

        public Double getOriginalLeaseAmount()
        {
            return originalLeaseAmount;
        }

        public Double getOriginalLoanAmount()
        {
            return originalLoanAmount;
        }

        public Double getOutStandingBalance()
        {
            return outStandingBalance;
        }

        public Preferences getPreferences()
        {
            return preferences;
        }

        public Double getPrincipalBalance()
        {
            return principalBalance;
        }

        public Object getPriorDayBalancesData()
        {
            return priorDayBalancesData;
        }

        public String getProductCode()
        {
            return productCode;
        }

        public String getRTN()
        {
            return rTN;
        }

        public String getRegion()
        {
            return region;
        }

        public Object getStatementDeliveryOption()
        {
            return statementDeliveryOption;
        }

        public String getStatementType()
        {
            return statementType;
        }

        public Object getStatusCode()
        {
            return statusCode;
        }

        public String getSubProductCode()
        {
            return subProductCode;
        }

        public Double getTaxes()
        {
            return taxes;
        }

        public Object getTerm()
        {
            return term;
        }

        public Object getTiedToLocAccount()
        {
            return tiedToLocAccount;
        }

        public Double getTotalAmountDue()
        {
            return totalAmountDue;
        }

        public Double getTotalBalance()
        {
            return totalBalance;
        }

        public Double getYtdTaxesPaid()
        {
            return ytdTaxesPaid;
        }

        /**
         * Setters do no validation and accept null. With Gson's default settings a null field is
         * omitted from toJson output rather than written as null.
         */
        public void setAccountCategory(String accountCategory)
        {
            this.accountCategory = accountCategory;
        }

        public void setAccountFriendlyName(Object accountFriendlyName)
        {
            this.accountFriendlyName = accountFriendlyName;
        }

        public void setAccountId(String accountId)
        {
            this.accountId = accountId;
        }

        /**
         * Accepts null, which clears the index; with Gson's defaults the "AccountIndex" key is
         * then omitted when written.
         */
        public void setAccountIndex(Integer accountIndex)
        {
            this.accountIndex = accountIndex;
        }

        public void setAccountKey(AccountKey accountKey)
        {
            this.accountKey = accountKey;
        }

        public void setAccountNickname(String accountNickname)
        {
            this.accountNickname = accountNickname;
        }

        public void setAccountNumber(String accountNumber)
        {
            this.accountNumber = accountNumber;
        }

        public void setAccountSubCategory(Object accountSubCategory)
        {
            this.accountSubCategory = accountSubCategory;
        }

        public void setAccountTypeName(String accountTypeName)
        {
            this.accountTypeName = accountTypeName;
        }

        public void setAccountTypeOfx(String accountTypeOfx)
        {
            this.accountTypeOfx = accountTypeOfx;
        }

        public void setAmountPastDue1To30(Double amountPastDue1To30)
        {
            this.amountPastDue1To30 = amountPastDue1To30;
        }

        public void setAmountPastDue31To60(Double amountPastDue31To60)
        {
            this.amountPastDue31To60 = amountPastDue31To60;
        }

        public void setAmountPastDue61To90(Double amountPastDue61To90)
        {
            this.amountPastDue61To90 = amountPastDue61To90;
        }

        public void setAmountPastDue91Plus(Double amountPastDue91Plus)
        {
            this.amountPastDue91Plus = amountPastDue91Plus;
        }

        public void setAnnualPercentageYield(Double annualPercentageYield)
        {
            this.annualPercentageYield = annualPercentageYield;
        }

        /**
         * No format check is made, so any string, including an empty one, is stored as given.
         */
        public void setAsOfDate(String asOfDate)
        {
            this.asOfDate = asOfDate;
        }

        public void setAutoIndicator(Boolean autoIndicator)
        {
            this.autoIndicator = autoIndicator;
        }

        public void setAvailableBalance(Double availableBalance)
        {
            this.availableBalance = availableBalance;
        }

        public void setAvailableCreditAmount(Double availableCreditAmount)
        {
            this.availableCreditAmount = availableCreditAmount;
        }

        public void setAvailableCreditSpecified(Boolean availableCreditSpecified)
        {
            this.availableCreditSpecified = availableCreditSpecified;
        }

        public void setClnDemandLoanIndicator(Object clnDemandLoanIndicator)
        {
            this.clnDemandLoanIndicator = clnDemandLoanIndicator;
        }

        public void setCreditInterestRegion(Object creditInterestRegion)
        {
            this.creditInterestRegion = creditInterestRegion;
        }

        public void setCreditLimit(Double creditLimit)
        {
            this.creditLimit = creditLimit;
        }

        public void setCreditLine(Double creditLine)
        {
            this.creditLine = creditLine;
        }

        public void setCurrentBalance(Double currentBalance)
        {
            this.currentBalance = currentBalance;
        }

        public void setCurrentTermIssueDate(String currentTermIssueDate)
        {
            this.currentTermIssueDate = currentTermIssueDate;
        }

        public void setCurrentTermMaturityDate(String currentTermMaturityDate)
        {
            this.currentTermMaturityDate = currentTermMaturityDate;
        }

        public void setDateLastPaymentReceived(String dateLastPaymentReceived)
        {
            this.dateLastPaymentReceived = dateLastPaymentReceived;
        }

        /**
         * Accepts any object, but on reading Gson rebuilds this field only as a String, Double,
         * Boolean, List, map or null. A value set here with another type does not come back as
         * that type after a round trip.
         */
        public void setDescription(Object description)
        {
            this.description = description;
        }

        public void setDueDate(String dueDate)
        {
            this.dueDate = dueDate;
        }

        public void setEscrowBalance(Double escrowBalance)
        {
            this.escrowBalance = escrowBalance;
        }

        public void setInterestPaidPriorYear(Double interestPaidPriorYear)
        {
            this.interestPaidPriorYear = interestPaidPriorYear;
        }

        public void setInterestPaidYtd(Double interestPaidYtd)
        {
            this.interestPaidYtd = interestPaidYtd;
        }

        public void setInvoiceNumber(Object invoiceNumber)
        {
            this.invoiceNumber = invoiceNumber;
        }

        public void setIsCheckViewable(Boolean isCheckViewable)
        {
            this.isCheckViewable = isCheckViewable;
        }

        public void setIsServiceChargeAccount(Boolean isServiceChargeAccount)
        {
            this.isServiceChargeAccount = isServiceChargeAccount;
        }

        public void setIsStatementViewable(Boolean isStatementViewable)
        {
            this.isStatementViewable = isStatementViewable;
        }

        public void setIsViewInMobile(Boolean isViewInMobile)
        {
            this.isViewInMobile = isViewInMobile;
        }

        public void setLateCharges(Double lateCharges)
        {
            this.lateCharges = lateCharges;
        }

        public void setMiscellaneous(Double miscellaneous)
        {
            this.miscellaneous = miscellaneous;
        }

        public void setName(String name)
        {
            this.name = name;
        }

        public void setOpenedDate(String openedDate)
        {
            this.openedDate = openedDate;
        }

        public void setOriginalLeaseAmount(Double originalLeaseAmount)
        {
            this.originalLeaseAmount = originalLeaseAmount;
        }

        public void setOriginalLoanAmount(Double originalLoanAmount)
        {
            this.originalLoanAmount = originalLoanAmount;
        }

        public void setOutStandingBalance(Double outStandingBalance)
        {
            this.outStandingBalance = outStandingBalance;
        }

        /**
         * Stores the given Preferences by reference, so later changes the caller makes to that
         * object also show up here.
         */
        public void setPreferences(Preferences preferences)
        {
            this.preferences = preferences;
        }

        public void setPrincipalBalance(Double principalBalance)
        {
            this.principalBalance = principalBalance;
        }

        public void setPriorDayBalancesData(Object priorDayBalancesData)
        {
            this.priorDayBalancesData = priorDayBalancesData;
        }

        public void setProductCode(String productCode)
        {
            this.productCode = productCode;
        }

        public void setRTN(String rTN)
        {
            this.rTN = rTN;
        }

        public void setRegion(String region)
        {
            this.region = region;
        }

        public void setStatementDeliveryOption(Object statementDeliveryOption)
        {
            this.statementDeliveryOption = statementDeliveryOption;
        }

        public void setStatementType(String statementType)
        {
            this.statementType = statementType;
        }

        /**
         * Accepts any object. When writing, Gson serializes it by its runtime type, so a String is
         * written as a JSON string and a Double 1.0 as the number 1.0.
         */
        public void setStatusCode(Object statusCode)
        {
            this.statusCode = statusCode;
        }

        public void setSubProductCode(String subProductCode)
        {
            this.subProductCode = subProductCode;
        }

        public void setTaxes(Double taxes)
        {
            this.taxes = taxes;
        }

        /**
         * Term is also an Object field; the caller setting it decides the JSON shape it will be
         * written as, since nothing here restricts the type.
         */
        public void setTerm(Object term)
        {
            this.term = term;
        }

        public void setTiedToLocAccount(Object tiedToLocAccount)
        {
            this.tiedToLocAccount = tiedToLocAccount;
        }

        /**
         * Replaces the stored total only; the past-due bucket fields are left as they are and
         * nothing recomputes one from the other.
         */
        public void setTotalAmountDue(Double totalAmountDue)
        {
            this.totalAmountDue = totalAmountDue;
        }

        public void setTotalBalance(Double totalBalance)
        {
            this.totalBalance = totalBalance;
        }

        public void setYtdTaxesPaid(Double ytdTaxesPaid)
        {
            this.ytdTaxesPaid = ytdTaxesPaid;
        }

    }
}
