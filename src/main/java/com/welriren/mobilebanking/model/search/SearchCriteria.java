/*
 * Holds the inputs of a search form: account choices as both list indexes and spinner positions,
 * amount and date bounds, keyword, payee and search type. Being Serializable, the whole object can
 * be passed on as one value. Values are stored exactly as given, and nothing here parses or checks
 * them.
 */
package com.welriren.mobilebanking.model.search;

import java.io.Serializable;

public class SearchCriteria implements Serializable {
    /**
     * The three account index fields start at -1, which no list position can take, so an object
     * never given an account can be told apart from one that picked position 0; the spinner
     * positions, by contrast, default to 0.
     */
    private int accountIndex = -1;
    private int accountSpinnerIndex;
    private int fromAccountIndex = -1;
    private int fromAccountSpinnerIndex;
    /**
     * Amounts and dates are kept as strings, unparsed and unchecked, so empty or malformed input
     * passes through unchanged.
     */
    private String fromAmount;
    private String fromDate;
    private String keywordText;
    private String payeeName;
    private int payeeSpinnerIndex;
    /**
     * Primitive boolean, false until set; its getter is getSearchOrigin rather than the usual
     * isSearchOrigin.
     */
    private boolean searchOrigin;
    private String searchType;
    private int toAccountIndex = -1;
    private int toAccountSpinnerIndex;
    private String toAmount;
    private String toDate;

    public int getAccountIndex() {
        return this.accountIndex;
    }

    public int getAccountSpinnerIndex() {
        return this.accountSpinnerIndex;
    }

    public int getFromAccountIndex() {
        return this.fromAccountIndex;
    }

    public int getFromAccountSpinnerIndex() {
        return this.fromAccountSpinnerIndex;
    }

    public String getFromAmount() {
        return this.fromAmount;
    }

    public String getFromDate() {
        return this.fromDate;
    }

    public String getKeywordText() {
        return this.keywordText;
    }

    public String getPayeeName() {
        return this.payeeName;
    }

    public int getPayeeSpinnerIndex() {
        return this.payeeSpinnerIndex;
    }

    public boolean getSearchOrigin() {
        return this.searchOrigin;
    }

    public String getSearchType() {
        return this.searchType;
    }

    /**
     * Alias of getAccountSpinnerIndex: both read accountSpinnerIndex.
     */
    public int getSpinnerAccountIndex() {
        return this.accountSpinnerIndex;
    }

    public int getToAccountIndex() {
        return this.toAccountIndex;
    }

    public int getToAccountSpinnerIndex() {
        return this.toAccountSpinnerIndex;
    }

    public String getToAmount() {
        return this.toAmount;
    }

    public String getToDate() {
        return this.toDate;
    }

    public void setAccountIndex(int i) {
        this.accountIndex = i;
    }

    public void setAccountSpinnerIndex(int i) {
        this.accountSpinnerIndex = i;
    }

    public void setFromAccountIndex(int i) {
        this.fromAccountIndex = i;
    }

    public void setFromAccountSpinnerIndex(int positionOfSelectedAccount) {
        this.fromAccountSpinnerIndex = positionOfSelectedAccount;
    }

    public void setFromAmount(String str) {
        this.fromAmount = str;
    }

    public void setFromDate(String str) {
        this.fromDate = str;
    }

    public void setKeywordText(String str) {
        this.keywordText = str;
    }

    public void setPayeeName(String str) {
        this.payeeName = str;
    }

    public void setPayeeSpinnerIndex(int i) {
        this.payeeSpinnerIndex = i;
    }

    public void setSearchOrigin(boolean z) {
        this.searchOrigin = z;
    }

    public void setSearchType(String str) {
        this.searchType = str;
    }

    /**
     * Alias of setAccountSpinnerIndex; either setter overwrites the same field, so the last call
     * wins.
     */
    public void setSpinnerAccountIndex(int i) {
        this.accountSpinnerIndex = i;
    }

    /**
     * Stores a raw position with no bounds check; passing -1 restores the unset state.
     */
    public void setToAccountIndex(int positionOfSelectedAccount) {
        this.toAccountIndex = positionOfSelectedAccount;
    }

    public void setToAccountSpinnerIndex(int positionOfSelectedAccount) {
        this.toAccountSpinnerIndex = positionOfSelectedAccount;
    }

    public void setToAmount(String str) {
        this.toAmount = str;
    }

    public void setToDate(String str) {
        this.toDate = str;
    }
}
