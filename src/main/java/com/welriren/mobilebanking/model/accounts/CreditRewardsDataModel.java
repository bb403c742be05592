/*
 * Holds an account index as a String along with a group position and a child position, which are
 * ints that default to 0 until set. The setters and getters pass values through unchanged, with no
 * range or null checks.
 */
package com.welriren.mobilebanking.model.accounts;

public class CreditRewardsDataModel {
    private String accountIndex;
    private int groupPosition;
    private int childPosition;

    public String getAccountIndex() {
        return accountIndex;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    public void setAccountIndex(String accountIndex) {
        this.accountIndex = accountIndex;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }
}
