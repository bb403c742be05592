package com.welriren.mobilebanking.model.bsa;

import java.io.Serializable;

/**
 * Data holder for the customer profile submit info request.
 */
public class CustomerProfileSubmitModel implements Serializable {

    /**
     * These fields carry no SerializedName annotations, so any Gson serialization uses the Java
     * field names as keys, and renaming a field changes the key sent. No value is checked here,
     * and null is stored as given.
     */
    private String citizenship;
    private String occupation;
    private String customerAlienStatus;

    /**
     *
     * @return
     *     The citizenship
     */
    public String getCitizenship() {
        return citizenship;
    }

    /**
     *
     * @param citizenship
     *     The citizenship
     */
    public void setCitizenship(String citizenship) {
        this.citizenship = citizenship;
    }

    /**
     *
     * @return
     *     The occupation
     */
    public String getOccupation() {
        return occupation;
    }

    /**
     *
     * @param occupation
     *     The occupation
     */
    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    /**
     *
     * @return
     *     The customerAlienStatus
     */
    public String getCustomerAlienStatus() {
        return customerAlienStatus;
    }

    /**
     *
     * @param customerAlienStatus
     *     The customerAlienStatus
     */
    public void setCustomerAlienStatus(String customerAlienStatus) {
        this.customerAlienStatus = customerAlienStatus;
    }

}
