/*
 * Gson-mapped, Java-serializable model for one map location. It holds names and address pieces,
 * region and country, coordinates, phone and URL, a structured Address, specialties, primary hours
 * and a list of AvailableHour entries. Keys mix snake_case, camelCase and PascalCase, each fixed
 * by its SerializedName. Two fields, serviceLocationType and isFavorite, carry no key and are
 * filled through their setters. Every member is a getter or setter with no logic, so formatting
 * and null handling are left to callers.
 */
package com.welriren.mobilebanking.model.location;

import com.google.gson.annotations.Expose;
import com.welriren.mobilebanking.model.accounts.Address;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MapMarkerModel implements Serializable {
    @SerializedName("city")
    private String city;

    @SerializedName("specialties")
    private Specialties specialties;

    @SerializedName("region")
    private String region;

    @SerializedName("suite")
    private String suite;
    /**
     * Structured Address object under the PascalCase Address key, kept alongside the flat
     * address_1, address_2, city, region and post_code strings; both may be present, and nothing
     * here keeps them in step.
     */
    @Expose
    @SerializedName("Address")
    private Address address;

    @SerializedName("country")
    private String country;

    /**
     * The key is the literal string shown, including its colon and pipe, so the JSON must use
     * exactly that name for this field to be filled.
     */
    @Expose
    @SerializedName("hours:primary|exceptions")
    private PrimaryHours primaryHours;

    /**
     * Starts as an empty list, so an object created with the no-argument constructor, or parsed
     * without this key, returns an empty list instead of null; setAvailableHours can still replace
     * it with null.
     */
    @Expose
    @SerializedName("AvailableHours")
    private List<AvailableHour> availableHours = new ArrayList<AvailableHour>();

    @Expose
    @SerializedName("fid")
    private String locationId;

    @Expose
    @SerializedName("location_name")
    private String name;

    @Expose
    @SerializedName("address_2")
    private String address2;

    @Expose
    @SerializedName("address_1")
    private String address1;

    @Expose
    @SerializedName("post_code")
    private String postCode;

    @SerializedName("url")
    private String url;

    /**
     * Double wrappers, so longitude and latitude are null when lng or lat is missing, and unboxing
     * them for a map position would then throw NullPointerException.
     */
    @Expose
    @SerializedName("lng")
    private Double longitude;

    @Expose
    @SerializedName("lat")
    private Double latitude;

    @Expose
    @SerializedName("local_phone")
    private String phone;

    /**
     * Neither this field nor isFavorite has a SerializedName, so their values come from the
     * setters.
     */
    private String serviceLocationType;

    /**
     * A primitive, so it reads false until setFavorite is called.
     */
    private boolean isFavorite;

    public Address getAddress() {
        return address;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public List<AvailableHour> getAvailableHours() {
        return availableHours;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public Double getLatitude() {
        return latitude;
    }

    public String getLocationId() {
        return locationId;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPostCode() {
        return postCode;
    }

    public PrimaryHours getPrimaryHours() {
        return primaryHours;
    }

    public String getRegion() {
        return region;
    }

    public String getServiceLocationType() {
        return serviceLocationType;
    }

    public Specialties getSpecialties() {
        return specialties;
    }

    public String getSuite() {
        return suite;
    }

    public String getUrl() {
        return url;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setAvailableHours(List<AvailableHour> availableHours) {
        this.availableHours = availableHours;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setPrimaryHours(PrimaryHours primaryHours) {
        this.primaryHours = primaryHours;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setServiceLocationType(String serviceLocationType) {
        this.serviceLocationType = serviceLocationType;
    }

    public void setSpecialties(Specialties specialties) {
        this.specialties = specialties;
    }

    public void setSuite(String suite) {
        this.suite = suite;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
