/*
 * Carries the data gathered while adding a payee as one Serializable object: the company payee
 * list, a search location, and three PayeeModelObject slots for search details and two payload
 * variants. It has no Gson annotations and no logic. Each field starts null and is filled only
 * through its setter, so a reader must check for null on any slot not yet set.
 */
package com.welriren.mobilebanking.model.billpay;

import com.welriren.mobilebanking.model.SearchLocationModel;

import java.io.Serializable;

public class AddPayeeDataBundle implements Serializable {
    private PayeeModel companyPayees;
    private SearchLocationModel locationModel;
    /**
     * All three slots share the PayeeModelObject type but nothing ties them together, so setting
     * one leaves the others unchanged.
     */
    private PayeeModelObject payeeSearchDetails, sixFactorPayloadData, threeFactorPayloadData;

    public PayeeModel getCompanyPayees() {
        return companyPayees;
    }

    public SearchLocationModel getLocationModel() {
        return locationModel;
    }

    public PayeeModelObject getPayeeSearchDetails() {
        return payeeSearchDetails;
    }

    public PayeeModelObject getSixFactorPayloadData() {
        return sixFactorPayloadData;
    }

    public PayeeModelObject getThreeFactorPayloadData() {
        return threeFactorPayloadData;
    }

    public void setCompanyPayees(PayeeModel companyPayees) {
        this.companyPayees = companyPayees;
    }

    public void setLocationModel(SearchLocationModel locationModel) {
        this.locationModel = locationModel;
    }

    public void setPayeeSearchDetails(PayeeModelObject payeeSearchDetails) {
        this.payeeSearchDetails = payeeSearchDetails;
    }

    public void setSixFactorPayloadData(PayeeModelObject sixFactorPayloadData) {
        this.sixFactorPayloadData = sixFactorPayloadData;
    }

    public void setThreeFactorPayloadData(PayeeModelObject threeFactorPayloadData) {
        this.threeFactorPayloadData = threeFactorPayloadData;
    }
}
