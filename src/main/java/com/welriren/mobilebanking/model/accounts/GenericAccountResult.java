/*
 * Lets callers read index, number, nickname, product code and preferences from checking and credit
 * results without knowing which kind they hold.
 */
package com.welriren.mobilebanking.model.accounts;

public abstract class GenericAccountResult {

    public abstract Integer getAccountIndex();
    public abstract String getAccountNumber();
    public abstract String getAccountNickname();
    public abstract String getProductCode();
    public abstract Preferences getPreferences();
}
