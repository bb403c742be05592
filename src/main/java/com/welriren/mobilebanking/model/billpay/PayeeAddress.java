/*
 * Holds a payee's address as Gson parses it: five address lines, city, state, zip, country and a
 * prebuilt full address. The setters for Address1, Address2, City and ZipCode strip line breaks,
 * while the other setters store values as given.
 */
package com.welriren.mobilebanking.model.billpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayeeAddress implements Serializable {

    @SerializedName("Address1")
    @Expose
    private String address1;
    @SerializedName("Address2")
    @Expose
    private String address2;
    /**
     * Address3 to Address5 and ForeignCountry are Object, so Gson stores whatever JSON type
     * arrives, such as a String, a Double or a Map.
     */
    @SerializedName("Address3")
    @Expose
    private Object address3;
    @SerializedName("Address4")
    @Expose
    private Object address4;
    @SerializedName("Address5")
    @Expose
    private Object address5;
    @SerializedName("City")
    @Expose
    private String city;
    @SerializedName("Country")
    @Expose
    private String country;
    @SerializedName("ForeignCountry")
    @Expose
    private Object foreignCountry;
    @SerializedName("FullAddress")
    @Expose
    private String fullAddress;
    @SerializedName("State")
    @Expose
    private String state;
    @SerializedName("ZipCode")
    @Expose
    private String zipCode;

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public Object getAddress3() {
        return address3;
    }

    public Object getAddress4() {
        return address4;
    }

    public Object getAddress5() {
        return address5;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public Object getForeignCountry() {
        return foreignCountry;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public String getState() {
        return state;
    }

    public String getZipCode() {
        return zipCode;
    }

    /**
     * Removes every CRLF, CR and LF without leaving a space behind, so "12 Main St" followed by
     * CRLF and "Suite 4" becomes "12 Main StSuite 4". A null argument throws NullPointerException
     * from replaceAll.
     */
    public void setAddress1(String address1) {
        this.address1 = address1.replaceAll("\\r\\n|\\r|\\n", "");
    }

    public void setAddress2(String address2) {
        this.address2 = address2.replaceAll("\\r\\n|\\r|\\n", "");
    }

    public void setAddress3(Object address3) {
        this.address3 = address3;
    }

    public void setAddress4(Object address4) {
        this.address4 = address4;
    }

    public void setAddress5(Object address5) {
        this.address5 = address5;
    }

    public void setCity(String city) {
        this.city = city.replaceAll("\\r\\n|\\r|\\n", "");
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setForeignCountry(Object foreignCountry) {
        this.foreignCountry = foreignCountry;
    }

    /**
     * FullAddress is stored unchanged, so it can still contain line breaks that address1,
     * address2, city and zipCode have lost.
     */
    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setZipCode(String zipCode) {
        // Applies the same stripping as setAddress1. Gson parsing writes the field directly and
        // skips this setter, so only values set in code are stripped.
        this.zipCode = zipCode.replaceAll("\\r\\n|\\r|\\n", "");
    }
}
