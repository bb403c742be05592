/*
 * Serializable carrier for an account index, a number, an initial page and a type, passed as one
 * object; the values are stored as given without checks.
 */
package com.welriren.mobilebanking.model.sso;

import java.io.Serializable;

public class SSODataModel implements Serializable {
    /**
     * Starts at -1, outside any list position, so an index never set can be told apart from
     * position 0.
     */
    private int accountIndex = -1;
    private String number;
    private String ssoInitPage;
    private String ssoType;

    public int getAccountIndex() {
        return this.accountIndex;
    }

    public String getNumber() {
        return this.number;
    }

    public String getSsoInitPage() {
        return this.ssoInitPage;
    }

    public String getSsoType() {
        return this.ssoType;
    }

    public void setAccountIndex(int i) {
        this.accountIndex = i;
    }

    public void setNumber(String str) {
        this.number = str;
    }

    public void setSsoInitPage(String str) {
        this.ssoInitPage = str;
    }

    public void setSsoType(String str) {
        this.ssoType = str;
    }
}
