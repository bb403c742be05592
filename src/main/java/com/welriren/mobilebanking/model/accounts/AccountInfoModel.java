/*
 * Maps an account-information response whose JSON keys name one object for each account kind
 * (checking, credit, investment and loan), plus the account key, escrow data, preferences and
 * external-payment figures. Unlike the summary model, each account kind here is a single object
 * rather than a list. No field is initialized, so every reference getter returns null until
 * parsing or a setter fills it. EscrowInfo groups the escrow amounts and dates as an inner class
 * of this model.
 */
package com.welriren.mobilebanking.model.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountInfoModel {

    private AccountDetailAccInfo AccountInfo;
    @Expose
    @SerializedName("AccountKey")
    private AccountKey accountKey;
    @Expose
    @SerializedName("CheckingAccount")
    private CheckingAccountsResult checkingAccountsResult;
    /**
     * The accessors are named after the JSON key rather than the field, as in getCreditAccount and
     * setCreditAccount.
     */
    @Expose
    @SerializedName("CreditAccount")
    private CreditAccountsResult creditAccountsResult;
    /**
     * A boxed Integer, so an absent key gives null, and unboxing it into an int throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("DepositAccountCount")
    private Integer depositAccountCount;
    @Expose
    @SerializedName("EscrowInfo")
    private EscrowInfo escrowInfo;
    /**
     * Boolean rather than boolean, so null (key absent) differs from false; check for null before
     * unboxing.
     */
    @Expose
    @SerializedName("HasExternalPayments")
    private Boolean hasExternalPayments;
    @Expose
    @SerializedName("InvestmentAccount")
    private InvestmentAccountsResult investmentAccountsResult;
    @Expose
    @SerializedName("LoanAccount")
    private LoanAccountsResult loanAccountsResult;
    /**
     * Preferences has neither getter nor setter, so outside this class it can be set only by
     * parsing and cannot be read through an accessor.
     */
    @Expose
    @SerializedName("Preferences")
    private Preferences preferences;
    /**
     * An Integer holds only whole amounts, so a fractional value cannot be stored here.
     */
    @Expose
    @SerializedName("TotalExtPaymentAmount")
    private Integer totalExtPaymentAmount;

    public CheckingAccountsResult getCheckingAccount() {
        return checkingAccountsResult;
    }

    public CreditAccountsResult getCreditAccount() {
        return creditAccountsResult;
    }

    public Integer getDepositAccountCount() {
        return depositAccountCount;
    }

    public EscrowInfo getEscrowInfo() {
        return escrowInfo;
    }

    public Boolean getHasExternalPayments() {
        return hasExternalPayments;
    }

    public InvestmentAccountsResult getInvestmentAccount() {
        return investmentAccountsResult;
    }

    public LoanAccountsResult getLoanAccount() {
        return loanAccountsResult;
    }

    public Integer getTotalExtPaymentAmount() {
        return totalExtPaymentAmount;
    }

    public void setCheckingAccount(CheckingAccountsResult checkingAccountsResult) {
        this.checkingAccountsResult = checkingAccountsResult;
    }

    public void setCreditAccount(CreditAccountsResult creditAccountsResult) {
        this.creditAccountsResult = creditAccountsResult;
    }

    public void setDepositAccountCount(Integer depositAccountCount) {
        this.depositAccountCount = depositAccountCount;
    }

    public void setEscrowInfo(EscrowInfo escrowInfo) {
        this.escrowInfo = escrowInfo;
    }

    public void setHasExternalPayments(Boolean hasExternalPayments) {
        this.hasExternalPayments = hasExternalPayments;
    }

    public void setInvestmentAccount(InvestmentAccountsResult investmentAccountsResult) {
        this.investmentAccountsResult = investmentAccountsResult;
    }

    public void setLoanAccount(LoanAccountsResult loanAccountsResult) {
        this.loanAccountsResult = loanAccountsResult;
    }

    public void setTotalExtPaymentAmount(Integer totalExtPaymentAmount) {
        this.totalExtPaymentAmount = totalExtPaymentAmount;
    }

    /**
     * A non-static inner class, so every EscrowInfo is tied to an enclosing AccountInfoModel
     * instance, and ordinary code must create one as outer.new EscrowInfo().
     */
    public class EscrowInfo {

        /**
         * Dates in this class stay as raw strings, with no parsing or format check here, so
         * callers must interpret the format themselves.
         */
        @Expose
        @SerializedName("AnalysisDate")
        private String analysisDate;
        @Expose
        @SerializedName("CoverageIndicator")
        private String coverageIndicator;
        /**
         * The amount fields are Integer whole numbers while YTDPaid is a Double, so only the
         * year-to-date paid figure keeps fractions.
         */
        @Expose
        @SerializedName("CurrentAmountDue")
        private Integer currentAmountDue;
        @Expose
        @SerializedName("CurrentBalanceAmt")
        private Integer currentBalanceAmt;
        @Expose
        @SerializedName("PaymentAmtDue")
        private Integer paymentAmtDue;
        @Expose
        @SerializedName("PaymentAmtPastDue")
        private Integer paymentAmtPastDue;
        @Expose
        @SerializedName("PaymentPastDueDate")
        private String paymentPastDueDate;
        @Expose
        @SerializedName("PriorYTD")
        private Integer priorYTD;
        @Expose
        @SerializedName("YTDPaid")
        private Double yTDPaid;

        public String getAnalysisDate() {
            return analysisDate;
        }

        public String getCoverageIndicator() {
            return coverageIndicator;
        }

        public Integer getCurrentAmountDue() {
            return currentAmountDue;
        }

        public Integer getCurrentBalanceAmt() {
            return currentBalanceAmt;
        }

        public Integer getPaymentAmtDue() {
            return paymentAmtDue;
        }

        public Integer getPaymentAmtPastDue() {
            return paymentAmtPastDue;
        }

        public String getPaymentPastDueDate() {
            return paymentPastDueDate;
        }

        public Integer getPriorYTD() {
            return priorYTD;
        }

        public Double getYTDPaid() {
            return yTDPaid;
        }

        public void setAnalysisDate(String analysisDate) {
            this.analysisDate = analysisDate;
        }

        public void setCoverageIndicator(String coverageIndicator) {
            this.coverageIndicator = coverageIndicator;
        }

        public void setCurrentAmountDue(Integer currentAmountDue) {
            this.currentAmountDue = currentAmountDue;
        }

        public void setCurrentBalanceAmt(Integer currentBalanceAmt) {
            this.currentBalanceAmt = currentBalanceAmt;
        }

        public void setPaymentAmtDue(Integer paymentAmtDue) {
            this.paymentAmtDue = paymentAmtDue;
        }

        public void setPaymentAmtPastDue(Integer paymentAmtPastDue) {
            this.paymentAmtPastDue = paymentAmtPastDue;
        }

        public void setPaymentPastDueDate(String paymentPastDueDate) {
            this.paymentPastDueDate = paymentPastDueDate;
        }

        public void setPriorYTD(Integer priorYTD) {
            this.priorYTD = priorYTD;
        }

        public void setYTDPaid(Double yTDPaid) {
            this.yTDPaid = yTDPaid;
        }

    }

}
