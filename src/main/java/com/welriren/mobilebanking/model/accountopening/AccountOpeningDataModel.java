/*
 * Immutable holder of four strings set once by the constructor and read back by getters; nothing
 * is validated, so null arguments pass straight through.
 */
package com.welriren.mobilebanking.model.accountopening;

public class AccountOpeningDataModel {
    private final String accountName;
    private final String redirectURL;
    private final String buttonText;
    private final String action;

    /**
     * All four parameters are String, so swapping two of them still compiles; the order is name,
     * redirect URL, button text, then action.
     */
    public AccountOpeningDataModel(String accountName, String redirectURL,
                                   String buttonText, String action){
        this.accountName = accountName;
        this.redirectURL = redirectURL;
        this.buttonText = buttonText;
        this.action = action;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAction() {
        return action;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getRedirectURL() {
        return redirectURL;
    }
}
