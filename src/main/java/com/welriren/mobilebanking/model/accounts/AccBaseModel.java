/*
 * Mutable, Serializable container that pairs three display values (a font size, a maximum balance
 * length and a service date) with three AccountSummaryModel instances, each reached through a
 * plain getter and setter.
 */
package com.welriren.mobilebanking.model.accounts;

import java.io.Serializable;

public class AccBaseModel implements Serializable {
    /**
     * The font size and maximum length are primitives, so they read as 0 until set; serviceDate
     * stays null until setServiceDate is called.
     */
    private float displayFontSize;
    private int balancesMaxLength;
    private String serviceDate;
    /**
     * The three summary fields start as fresh instances, so their getters return non-null until a
     * setter is passed null.
     */
    private AccountSummaryModel busModel = new AccountSummaryModel();
    private AccountSummaryModel retModel = new AccountSummaryModel();
    private AccountSummaryModel currentModel = new AccountSummaryModel();

    public int getBalancesMaxLength() {
        return balancesMaxLength;
    }

    public AccountSummaryModel getBusModel() {
        return busModel;
    }

    public AccountSummaryModel getCurrentModel() {
        return currentModel;
    }

    public float getDisplayFontSize() {
        return displayFontSize;
    }

    public AccountSummaryModel getRetModel() {
        return retModel;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public void setBalancesMaxLength(int balancesMaxLength) {
        this.balancesMaxLength = balancesMaxLength;
    }

    /**
     * These setters store the passed reference itself, so later changes made through the caller's
     * object show up here too.
     */
    public void setBusModel(AccountSummaryModel busModel) {
        this.busModel = busModel;
    }

    public void setCurrentModel(AccountSummaryModel currentModel) {
        this.currentModel = currentModel;
    }

    public void setDisplayFontSize(float displayFontSize) {
        this.displayFontSize = displayFontSize;
    }

    public void setRetModel(AccountSummaryModel retModel) {
        this.retModel = retModel;
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }
}
