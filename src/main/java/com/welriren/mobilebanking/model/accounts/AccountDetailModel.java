/*
 * Carries the detail response for one account, with fields mapped by Gson from JSON keys of the
 * same names: scalar figures next to posted, pending and draw-down lists. Nested values use
 * classes from the same package, while keys whose shape is open are kept as plain Object. The
 * count methods read list sizes through the getters, so they report whatever list is installed at
 * the time, whether it came from the initializer, from parsing or from a setter.
 */
package com.welriren.mobilebanking.model.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of an instance works only if every value it holds at runtime is itself
 * serializable, including the contents of the Object-typed fields and the list elements.
 */
public class AccountDetailModel implements Serializable {

    @Expose
    @SerializedName("AccountInfo")
    private AccountDetailAccInfo AccountInfo;
    /**
     * Typed as Object, so after parsing it holds whatever Gson builds for untyped JSON (a map,
     * list, string, number or boolean); the same holds for AvailableCredit, CreditLimit,
     * ResultCode and ResultMessage, and callers must check the type before casting.
     */
    @Expose
    @SerializedName("Address")
    private Object Address;
    @Expose
    @SerializedName("Apy")
    private Double Apy;
    @Expose
    @SerializedName("AvailableCredit")
    private Object AvailableCredit;
    @Expose
    @SerializedName("Cards")
    private ArrayList<String> Cards;
    @Expose
    @SerializedName("CreditLimit")
    private Object CreditLimit;
    /**
     * A boxed Double rather than double, so a key missing from the response leaves null, and
     * unboxing it into a primitive throws NullPointerException.
     */
    @Expose
    @SerializedName("InterestPaidPriorYear")
    private Double InterestPaidPriorYear;
    @Expose
    @SerializedName("InterestPaidYtd")
    private Double InterestPaidYtd;
    @Expose
    @SerializedName("PriorYrTaxesPaid")
    private Double PriorYrTaxesPaid;
    @Expose
    @SerializedName("ResultCode")
    private Object ResultCode;
    @Expose
    @SerializedName("ResultMessage")
    private Object ResultMessage;
    @Expose
    @SerializedName("UnappliedFunds")
    private Double UnappliedFunds;
    @Expose
    @SerializedName("YtdTaxesPaid")
    private Double YtdTaxesPaid;

    /**
     * Starts as an empty list so the count methods return 0 when no list has been supplied; if a
     * setter installs null, those counts throw NullPointerException.
     */
    @Expose
    @SerializedName("PostedTransactions")
    private List<AccDetailPostedTransaction> PostedTransactions = new ArrayList<>();

    @Expose
    @SerializedName("PendingTransactions")
    private List<AccDetailPostedTransaction> PendingTransactions = new ArrayList<>();

    @Expose
    @SerializedName("DrawDownHistory")
    private List<AccDetailDrawDownHistory> drawDownHistory = new ArrayList<>();


    public AccountDetailAccInfo getAccountInfo() {
        return AccountInfo;
    }

    public Object getAddress() {
        return Address;
    }

    public Double getApy() {
        return Apy;
    }

    public Object getAvailableCredit() {
        return AvailableCredit;
    }

    /**
     * Cards has a getter but no setter, so outside code can fill it only by parsing or by changing
     * the returned list in place.
     */
    public ArrayList<String> getCards() {
        return Cards;
    }

    public Object getCreditLimit() {
        return CreditLimit;
    }

    public List<AccDetailDrawDownHistory> getDrawDownHistory() {
        return drawDownHistory;
    }

    public Double getInterestPaidPriorYear() {
        return InterestPaidPriorYear;
    }

    public Double getInterestPaidYtd() {
        return InterestPaidYtd;
    }

    public List<AccDetailPostedTransaction> getPendingTransactions() {
        return PendingTransactions;
    }

    /**
     * Returns size() of the current list, so three parsed pending entries give 3.
     */
    public int getPendingTransactionsCounts() {
        return this.getPendingTransactions().size();
    }


    public List<AccDetailPostedTransaction> getPostedTransactions() {
        return PostedTransactions;
    }

    public int getPostedTransactionsCounts() {
        return this.getPostedTransactions().size();
    }

    public Double getPriorYrTaxesPaid() {
        return PriorYrTaxesPaid;
    }

    public Object getResultCode() {
        return ResultCode;
    }

    public Object getResultMessage() {
        return ResultMessage;
    }

    public Double getUnappliedFunds() {
        return UnappliedFunds;
    }

    public Double getYtdTaxesPaid() {
        return YtdTaxesPaid;
    }

    /**
     * Uses the same size-based count for draw-down history; the method name has a lower-case d
     * after "get".
     */
    public int getdrawDownHistoryCounts() {
        return this.getDrawDownHistory().size();
    }

    public void setAccountInfo(AccountDetailAccInfo AccountInfo) {
        this.AccountInfo = AccountInfo;
    }

    public void setAddress(Object Address) {
        this.Address = Address;
    }

    public void setApy(Double Apy) {
        this.Apy = Apy;
    }

    public void setAvailableCredit(Object AvailableCredit) {
        this.AvailableCredit = AvailableCredit;
    }

    public void setCreditLimit(Object CreditLimit) {
        this.CreditLimit = CreditLimit;
    }

    public void setDrawDownHistory(List<AccDetailDrawDownHistory> drawDownHistory) {
        this.drawDownHistory = drawDownHistory;
    }

    public void setInterestPaidPriorYear(Double InterestPaidPriorYear) {
        this.InterestPaidPriorYear = InterestPaidPriorYear;
    }

    public void setInterestPaidYtd(Double InterestPaidYtd) {
        this.InterestPaidYtd = InterestPaidYtd;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes the caller makes to that
     * list show up in this model and in its counts.
     */
    public void setPendingTransactions(List<AccDetailPostedTransaction> pendingTransactions) {
        PendingTransactions = pendingTransactions;
    }

    public void setPostedTransactions(List<AccDetailPostedTransaction> postedTransactions) {
        PostedTransactions = postedTransactions;
    }

    public void setPriorYrTaxesPaid(Double PriorYrTaxesPaid) {
        this.PriorYrTaxesPaid = PriorYrTaxesPaid;
    }

    public void setResultCode(Object ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultMessage(Object ResultMessage) {
        this.ResultMessage = ResultMessage;
    }

    public void setUnappliedFunds(Double UnappliedFunds) {
        this.UnappliedFunds = UnappliedFunds;
    }

    public void setYtdTaxesPaid(Double YtdTaxesPaid) {
        this.YtdTaxesPaid = YtdTaxesPaid;
    }
}
