/*
 * Plain, Java-serializable row for a branch list, with name, address, status, timings and distance
 * all held as display-ready strings and set one at a time. It can also hold a reference to another
 * LocationListModel through setObject and getObject. It exposes a list of the same type through
 * getLocationList.
 */
package com.welriren.mobilebanking.model.location;

import java.io.Serializable;
import java.util.List;

public class LocationListModel implements Serializable {

    private String branchName;
    private String branchAddress;
    private String branchStatus;
    private String branchTimings;
    private String branchDistance;
    /**
     * Reference to another instance of this class; Java serialization follows it, so any instance
     * linked here is written along with its owner.
     */
    private LocationListModel listModel;
    private List<LocationListModel> requiredList;

    public String getBranchAddress() {
        return branchAddress;
    }

    public String getBranchDistance() {
        return branchDistance;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getBranchStatus() {
        return branchStatus;
    }

    public String getBranchTimings() {
        return branchTimings;
    }

    /**
     * Returns the requiredList field itself, without copying it.
     */
    public List<LocationListModel> getLocationList() {
        return requiredList;
    }

    public LocationListModel getObject() {
        return listModel;
    }

    public void setBranchAddress(String branchAddress) {
        this.branchAddress = branchAddress;
    }

    public void setBranchDistance(String branchDistance) {
        this.branchDistance = branchDistance;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setBranchStatus(String branchStatus) {
        this.branchStatus = branchStatus;
    }

    public void setBranchTimings(String branchTimings) {
        this.branchTimings = branchTimings;
    }

    public void setObject(LocationListModel listModel) {
        this.listModel = listModel;
    }
}
