/*
 * Collects the values of one alert setting to be saved: product code, amount, check number,
 * frequency and the chosen delivery targets. Every field starts null and is filled only through
 * setters. Amount and check number are kept as text and are not parsed or checked.
 */
package com.welriren.mobilebanking.model.alertsettings;

import java.util.ArrayList;

public class AlertSettingsSaveModel {

    private String productCode;
    private String amount;
    private String checkNumber;
    private ArrayList<AlertDeliveryTypeModel> deliveryTypeModel;
    private String frequency;


    public String getAmount() {
        return amount;
    }

    public String getCheckNumber() {
        return checkNumber;
    }

    public ArrayList<AlertDeliveryTypeModel> getDeliveryTypeModel() {
        return deliveryTypeModel;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCheckNumber(String checkNumber) {
        this.checkNumber = checkNumber;
    }

    /**
     * Stores the list reference itself, so later changes to the caller's list show up through
     * getDeliveryTypeModel.
     */
    public void setDeliveryTypeModel(ArrayList<AlertDeliveryTypeModel> deliveryTypeModel) {
        this.deliveryTypeModel = deliveryTypeModel;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
