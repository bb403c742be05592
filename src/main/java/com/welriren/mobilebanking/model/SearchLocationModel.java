package com.welriren.mobilebanking.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** A zip code's location look-up: each result's parts (city, state) with their types and short names. */
public class SearchLocationModel implements Serializable {
    @SerializedName("results")
    private List<Result> resultsList;

    public List<Result> getResultsList() {
        return resultsList;
    }

    public static class Result implements Serializable {
        @SerializedName("address_components")
        private List<LocationDetails> locationDetailsList;

        public List<LocationDetails> getLocationDetailsList() {
            return locationDetailsList;
        }
    }

    public static class LocationDetails implements Serializable {
        private String short_name;
        private List<String> types;

        public String getShort_name() {
            return short_name;
        }

        public List<String> getTypes() {
            return types;
        }
    }
}
