/*
 * One entry of a sectioned spinner, either a section header or an account row with a name and an
 * amount; isSectionHeader tells them apart, and the class does not enforce which other fields are
 * filled.
 */
package com.welriren.mobilebanking.model;

public class SectionSpinnerModel {

    /**
     * Kept as a String, exactly as received.
     */
    private String amount;
    private String accountName;
    private String headerName;
    private boolean isSectionHeader;

    public String getAmount() {
        return amount;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getHeaderName() {
        return headerName;
    }

    public boolean isSectionHeader() {
        return isSectionHeader;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public void setSectionHeader(boolean sectionHeader) {
        isSectionHeader = sectionHeader;
    }
}
