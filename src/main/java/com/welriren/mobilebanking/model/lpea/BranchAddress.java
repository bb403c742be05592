/*
 * Maps a branch address JSON object into one field per key given in @SerializedName, with plain
 * getters and setters and no logic. Address lines one and two, city, state, ZIP code and the full
 * address are Strings. The other fields are typed Object and take whatever shape the JSON value
 * has.
 */
package com.welriren.mobilebanking.model.lpea;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BranchAddress implements Serializable {

    @SerializedName("Address1")
    @Expose
    private String address1;
    @SerializedName("Address2")
    @Expose
    private String address2;
    /**
     * Typed Object, so Gson fills it with whatever JSON value arrives: a String for text, a Double
     * for any number, a Boolean, a List or a map, or null. Callers must check the runtime type
     * before casting.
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
    /**
     * Unlike City and State, Country is an Object. Code that shows it as text must convert it, and
     * String.valueOf turns a missing value into the text null.
     */
    @SerializedName("Country")
    @Expose
    private Object country;
    @SerializedName("ForeignCountry")
    @Expose
    private Object foreignCountry;
    /**
     * Holds the address exactly as the server sent it in one string. This class never builds it
     * from address1 to address5, so the two can disagree.
     */
    @SerializedName("FullAddress")
    @Expose
    private String fullAddress;
    @SerializedName("State")
    @Expose
    private String state;
    /**
     * Both status fields are untyped, so a numeric score arrives as a Double such as 85.0, not as
     * an Integer.
     */
    @SerializedName("StatusInfoMailabilityScore")
    @Expose
    private Object statusInfoMailabilityScore;
    @SerializedName("StatusInfoMatchCode")
    @Expose
    private Object statusInfoMatchCode;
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

    public Object getCountry() {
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

    /**
     * Kept as a String, which preserves leading zeros such as 02110 when the JSON sends it as
     * text.
     */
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

    public void setCountry(Object country) {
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
