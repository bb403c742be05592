/*
 * Holds a postal address as Gson maps it from the response: up to five address lines, city, state,
 * zip code, country, a ready-made full address and two status values. Only the fields with a known
 * text shape are typed String. The third to fifth lines, the foreign country and both status
 * values are plain Object. The class only stores values, so nothing here builds FullAddress from
 * the parts or checks that they agree.
 */
package com.welriren.mobilebanking.model.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Unlike AccountKey, this class does not implement Serializable, so an Address cannot itself be
 * written with Java object serialization.
 */
public class Address {

    @Expose
    @SerializedName("Address1")
    private String address1;
    @Expose
    @SerializedName("Address2")
    private String address2;
    /**
     * As an Object it receives whatever Gson builds for the JSON value, such as a string, number
     * or map, so callers must test its type before casting.
     */
    @Expose
    @SerializedName("Address3")
    private Object address3;
    @Expose
    @SerializedName("Address4")
    private Object address4;
    @Expose
    @SerializedName("Address5")
    private Object address5;
    @Expose
    @SerializedName("City")
    private String city;
    @Expose
    @SerializedName("Country")
    private String country;
    @Expose
    @SerializedName("ForeignCountry")
    private Object foreignCountry;
    @Expose
    @SerializedName("FullAddress")
    private String fullAddress;
    @Expose
    @SerializedName("State")
    private String state;
    @Expose
    @SerializedName("StatusInfoMailabilityScore")
    private Object statusInfoMailabilityScore;
    @Expose
    @SerializedName("StatusInfoMatchCode")
    private Object statusInfoMatchCode;
    /**
     * The zip code is kept as a String, which preserves leading zeros that a numeric type would
     * drop.
     */
    @Expose
    @SerializedName("ZipCode")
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

    public Object getStatusInfoMailabilityScore() {
        return statusInfoMailabilityScore;
    }

    public Object getStatusInfoMatchCode() {
        return statusInfoMatchCode;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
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
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setForeignCountry(Object foreignCountry) {
        this.foreignCountry = foreignCountry;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatusInfoMailabilityScore(Object statusInfoMailabilityScore) {
        this.statusInfoMailabilityScore = statusInfoMailabilityScore;
    }

    public void setStatusInfoMatchCode(Object statusInfoMatchCode) {
        this.statusInfoMatchCode = statusInfoMatchCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
