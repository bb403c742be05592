/*
 * Pairs an account index with a list of alerts. The index starts at 0 and the list at null until
 * setAlertsList runs, which stores the caller's list itself.
 */
package com.welriren.mobilebanking.model.alertsettings;

import java.util.ArrayList;

public class MandatoryAlertModel {


    private int accountIndex;
    private ArrayList<Alert> alertsList;

    public int getAccountIndex() {
        return accountIndex;
    }

    public ArrayList<Alert> getAlertsList() {
        return alertsList;
    }

    public void setAccountIndex(int accountIndex) {
        this.accountIndex = accountIndex;
    }

    public void setAlertsList(ArrayList<Alert> alertsList) {
        this.alertsList = alertsList;
    }
}
