/*
 * Groups an account summary response into four lists (checking, investment, credit and loan
 * accounts), each starting empty so its count is 0 until data arrives. The per-kind counts and the
 * total are computed from list sizes on every call and never cached. Three extra fields (business,
 * personal and a balance length) have setters but no Gson annotations.
 */
package com.welriren.mobilebanking.model.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AccountSummaryModel implements Serializable {

    @Expose
    @SerializedName("CheckingAccountsResults")
    private List<CheckingAccountsResult> CheckingAccountsResults = new ArrayList<>();
    /**
     * Channel, ErrorInfo and Header are untyped Object fields holding whatever Gson builds for
     * their JSON values, so callers must check the type before casting.
     */
    @Expose
    @SerializedName("Channel")
    private Object Channel;
    @Expose
    @SerializedName("ErrorInfo")
    private Object ErrorInfo;
    @Expose
    @SerializedName("Header")
    private Object Header;
    @Expose
    @SerializedName("InvestmentAccountsResults")
    private List<InvestmentAccountsResult> InvestmentAccountsResults = new ArrayList<>();
    @Expose
    @SerializedName("CreditAccountsResults")
    private List<CreditAccountsResult> CreditAccountsResults = new ArrayList<>();
    @Expose
    @SerializedName("LoanAccountsResults")
    private List<LoanAccountsResult> LoanAccountsResults = new ArrayList<>();

    private boolean isBusiness;
    private boolean isPersonal;
    /**
     * An int, so it reads 0 until setBalancesMaxLength is called.
     */
    private int balancesMaxLength;

    public int getBalancesMaxLength() {
        return balancesMaxLength;
    }

    public Object getChannel() {
        return Channel;
    }

    /**
     * Reads size() through the getter, so it reflects the list installed at the moment of the
     * call.
     */
    public int getCheckingAccountCounts() {
        return this.getCheckingAccountsResults().size();
    }

    public List<CheckingAccountsResult> getCheckingAccountsResults() {
        return CheckingAccountsResults;
    }

    public int getCreditAccountCounts() {
        return this.getCreditAccountsResults().size();
    }

    public List<CreditAccountsResult> getCreditAccountsResults() {
        return CreditAccountsResults;
    }

    public Object getErrorInfo() {
        return ErrorInfo;
    }

    public Object getHeader() {
        return Header;
    }

    public int getInvestmentAccountsCounts() {
        return this.getInvestmentAccountsResults().size();
    }

    public List<InvestmentAccountsResult> getInvestmentAccountsResults() {
        return InvestmentAccountsResults;
    }

    public int getLoanAccountsCounts() {
        return this.getLoanAccountsResults().size();
    }

    public List<LoanAccountsResult> getLoanAccountsResults() {
        return LoanAccountsResults;
    }

    /**
     * Adds the four list sizes, read fresh on each call: 2 checking, 1 credit, 0 investment and 3
     * loan give 6. If any list was set to null, it throws NullPointerException.
     */
    public int getTotalChildCount() {
        int CheckingCount = this.getCheckingAccountsResults().size();
        int CreditCount = this.getCreditAccountsResults().size();
        int InvestmentCount = this.getInvestmentAccountsResults().size();
        int LoanCount = this.getLoanAccountsResults().size();
        return CheckingCount + CreditCount + InvestmentCount + LoanCount;
    }

    public boolean isBusiness() {
        return isBusiness;
    }

    public boolean isPersonal() {
        return isPersonal;
    }

    public void setBalancesMaxLength(int balancesMaxLength) {
        this.balancesMaxLength = balancesMaxLength;
    }

    public void setBusiness(boolean business) {
        isBusiness = business;
    }

    public void setChannel(Object Channel) {
        this.Channel = Channel;
    }

    /**
     * Stores the given list reference, not a copy, so later edits by the caller change the counts
     * returned here.
     */
    public void setCheckingAccountsResults(List<CheckingAccountsResult> checkingAccountsResults) {
        CheckingAccountsResults = checkingAccountsResults;
    }

    public void setCreditAccountsResults(List<CreditAccountsResult> creditAccountsResults) {
        CreditAccountsResults = creditAccountsResults;
    }

    public void setErrorInfo(Object ErrorInfo) {
        this.ErrorInfo = ErrorInfo;
    }

    public void setHeader(Object Header) {
        this.Header = Header;
    }

    public void setInvestmentAccountsResults(List<InvestmentAccountsResult> investmentAccountsResults) {
        InvestmentAccountsResults = investmentAccountsResults;
    }

    public void setLoanAccountsResults(List<LoanAccountsResult> loanAccountsResults) {
        LoanAccountsResults = loanAccountsResults;
    }

    public void setPersonal(boolean personal) {
        isPersonal = personal;
    }
}
