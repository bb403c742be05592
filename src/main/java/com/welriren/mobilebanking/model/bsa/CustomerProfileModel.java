/*
 * Holds the occupation, country and citizenship lists that Gson fills from the OccupationList,
 * CountryList and CitizenshipList keys of a JSON response. A key missing from the JSON leaves its
 * list null, so callers must null-check each getter. The @Expose marks only matter when Gson is
 * built to exclude unexposed fields. Java serialization of this object also needs the list element
 * types to be Serializable.
 */
package com.welriren.mobilebanking.model.bsa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Data holder for the customer profile query info response.
 */
public class CustomerProfileModel implements Serializable {

    @SerializedName("OccupationList")
    @Expose
    private List<OccupationList> occupationList = null;
    @SerializedName("CountryList")
    @Expose
    private List<CountryList> countryList = null;
    @SerializedName("CitizenshipList")
    @Expose
    private List<CitizenshipList> citizenshipList = null;

    /**
     *
     * @return
     *     The occupationList
     */
    public List<OccupationList> getOccupationList() {
        // Returns the stored list itself, so changes made by a caller are seen by every later
        // reader.
        return occupationList;
    }

    /**
     *
     * @param occupationList
     *     The occupationList
     */
    public void setOccupationList(List<OccupationList> occupationList) {
        // Keeps the caller's list reference rather than a copy.
        this.occupationList = occupationList;
    }

    /**
     *
     * @return
     *     The countryList
     */
    public List<CountryList> getCountryList() {
        return countryList;
    }

    /**
     *
     * @param countryList
     *     The countryList
     */
    public void setCountryList(List<CountryList> countryList) {
        this.countryList = countryList;
    }

    /**
     *
     * @return
     *     The citizenshipList
     */
    public List<CitizenshipList> getCitizenshipList() {
        return citizenshipList;
    }

    /**
     *
     * @param citizenshipList
     *     The citizenshipList
     */
    public void setCitizenshipList(List<CitizenshipList> citizenshipList) {
        this.citizenshipList = citizenshipList;
    }

}
