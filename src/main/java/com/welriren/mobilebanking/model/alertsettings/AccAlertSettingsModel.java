/*
 * Groups the alerts for one account. It holds the account key and nickname, plus the alert list
 * read from the "Alerts" key (savedAlerts). It also holds a second, unmapped list (mappedAlerts)
 * that callers fill through its setter. savedAlerts has no setter, so it changes only through
 * deserialization.
 */
package com.welriren.mobilebanking.model.alertsettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriren.mobilebanking.model.accounts.AccountKey;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings({"SameParameterValue"})
public class AccAlertSettingsModel implements Serializable{
    @Expose
    @SerializedName("Accountkey")
    private AccountKey accountkey;

    @Expose
    @SerializedName("AccountNickName")
    private String accountNickName;

    @Expose
    @SerializedName("Alerts")
    private ArrayList<Alert> savedAlerts=null;

    // Not annotated, so Gson leaves it out; it stays null until setMappedAlerts is called.
    private ArrayList<Alert> mappedAlerts=null;

    // This is the only constructor, and it takes an argument. Gson therefore creates instances
    // without running it, and a parsed model gets its nickname only from "AccountNickName".
    public AccAlertSettingsModel(String accountNickName) {
        this.accountNickName = accountNickName;
    }


    public String getAccountNickName() {
        return accountNickName;
    }

    public AccountKey getAccountkey() {
        return accountkey;
    }

    public ArrayList<Alert> getMappedAlerts() {
        return mappedAlerts;
    }

    public ArrayList<Alert> getSavedAlerts() {
        return savedAlerts;
    }

    public void setAccountkey(AccountKey accountkey) {
        this.accountkey = accountkey;
    }

    public void setMappedAlerts(ArrayList<Alert> mappedAlerts) {
        this.mappedAlerts = mappedAlerts;
    }
}
