/*
 * Bundles an int type, a SpendLimitViewModel, a SpendLimitViewListModel and a sub-user flag into
 * one immutable value; all four are fixed in the constructor and only read afterwards.
 */
package com.welriren.mobilebanking.model.bcc;

public class SpendLimitRecycleAdapterModel {

    private final int type;
    private final SpendLimitViewModel spendLimitViewModel;
    private final SpendLimitViewListModel spendLimitViewListModel;
    private final boolean isSubUser;

    /**
     * References are stored as passed, not copied, and no argument is checked, so either model may
     * be null and later changes to a model object show through this one.
     */
    public SpendLimitRecycleAdapterModel(int type,
                                         SpendLimitViewModel spendLimitViewModel,
                                         SpendLimitViewListModel spendLimitViewListModel,
                                         boolean isSubUser) {
        this.type = type;
        this.spendLimitViewModel = spendLimitViewModel;
        this.spendLimitViewListModel = spendLimitViewListModel;
        this.isSubUser = isSubUser;
    }

    public SpendLimitViewListModel getSpendLimitViewListModel() {
        return spendLimitViewListModel;
    }

    public SpendLimitViewModel getSpendLimitViewModel() {
        return spendLimitViewModel;
    }

    public int getType() {
        return type;
    }

    public boolean isSubUser() {
        return isSubUser;
    }
}
