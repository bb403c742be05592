/*
 * Plain holder for an account index and two contact identifiers, all strings, with no Gson
 * annotations. If Gson writes it with default settings, the JSON keys are the field names
 * themselves.
 */
package com.welriren.mobilebanking.model.p2p;

public class P2PTokenDefaultAccountSubmitModel {
    /**
     * Held as a String, whereas AccountDetails keeps accountIndex as an Integer. Copying across
     * needs a conversion, such as String.valueOf(3), which gives "3".
     */
    private String accountIndex;
    private String contactId;
    private String contactTypeId;

    public String getAccountIndex() {
        return accountIndex;
    }

    public String getContactId() {
        return contactId;
    }

    public String getContactTypeId() {
        return contactTypeId;
    }

    public void setAccountIndex(String accountIndex) {
        this.accountIndex = accountIndex;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setContactTypeId(String contactTypeId) {
        this.contactTypeId = contactTypeId;
    }
}
