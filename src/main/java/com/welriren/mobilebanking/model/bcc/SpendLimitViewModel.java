/*
 * Groups a credit limit kept as a String, an account nickname and a list of per-card
 * SpendLimitViewListModel entries. Unlike the card model it has no Gson annotations and does not
 * implement Serializable, and it is filled through its constructor or setters.
 */
package com.welriren.mobilebanking.model.bcc;

import java.util.List;

public class SpendLimitViewModel {

    private String totalCreditLimit;
    private String accountNickName;
    private List<SpendLimitViewListModel> spendLimitViewList;

    public SpendLimitViewModel(String totalCreditLimit,
                               String accountNickName,
                               List<SpendLimitViewListModel> spendLimitViewList) {
        this.totalCreditLimit = totalCreditLimit;
        this.accountNickName = accountNickName;
        // The list is kept by reference, so the getter hands back the caller's own list and
        // changes made on either side are shared.
        this.spendLimitViewList = spendLimitViewList;
    }

    public String getAccountNickName() {
        return accountNickName;
    }

    public List<SpendLimitViewListModel> getSpendLimitViewList() {
        return spendLimitViewList;
    }

    public String getTotalCreditLimit() {
        return totalCreditLimit;
    }

    public void setAccountNickName(String accountNickName) {
        this.accountNickName = accountNickName;
    }

    public void setSpendLimitViewList(List<SpendLimitViewListModel> spendLimitViewList) {
        this.spendLimitViewList = spendLimitViewList;
    }

    public void setTotalCreditLimit(String totalCreditLimit) {
        this.totalCreditLimit = totalCreditLimit;
    }

}
