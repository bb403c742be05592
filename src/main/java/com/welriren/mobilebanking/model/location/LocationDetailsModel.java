/*
 * Public-field Gson target for one branch's details. It holds identity, address parts, a distance
 * with its unit, a phone number, coordinates, and lists of services, lobby hours and drive-up
 * hours.
 */
package com.welriren.mobilebanking.model.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LocationDetailsModel {

    @SerializedName("ID")
    @Expose
    public String ID;

    @SerializedName("BranchName")
    @Expose
    public String name;

    @SerializedName("City")
    @Expose
    public String city;


    @SerializedName("Street")
    @Expose
    public String street;


    @SerializedName("State")
    @Expose
    public String state;

    /**
     * Distance arrives as text, with its unit held separately in distanceMeasurementType, so any
     * numeric comparison or sorting needs parsing first.
     */
    @SerializedName("Distance")
    @Expose
    public String distance;

    @SerializedName("MeasurementType")
    @Expose
    public String distanceMeasurementType;

    /**
     * No JSON key maps here, so it is false until code assigns it after loading.
     */
    public boolean isOpen;


    @SerializedName("ZipCode")
    @Expose
    public String zipCode;

    @SerializedName("PhoneNumber")
    @Expose
    public String phoneNumber;

    @SerializedName("Latitude")
    @Expose
    public Double latitude;

    @SerializedName("Longitude")
    @Expose
    public Double longitude;


    /**
     * These three lists start empty, so a response that omits their keys still yields non-null
     * lists to iterate.
     */
    @SerializedName("Services")
    @Expose
    public List<ServicesModel> services = new ArrayList<ServicesModel>();

    @SerializedName("Lobby")
    @Expose
    public List<LobbyModel> lobbyHours = new ArrayList<LobbyModel>();

    @SerializedName("DriveUp")
    @Expose
    public List<DriveUpModel> driveupHours = new ArrayList<DriveUpModel>();
}
