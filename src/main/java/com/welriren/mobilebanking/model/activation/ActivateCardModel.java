/*
 * Top-level envelope for a card-activation response: a "_metadata" block plus an "_object" array
 * that Gson fills with CardObject entries.
 */
package com.welriren.mobilebanking.model.activation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ActivateCardModel {

    @Expose
    @SerializedName("_metadata")
    private Metadata metadata;

    /**
     * Starts as an empty list. Gson's default constructor runs this initializer, so a missing
     * "_object" key leaves an empty list. An explicit JSON null, or a call to setObject(null),
     * replaces it with null.
     */
    @Expose
    @SerializedName("_object")
    private ArrayList<CardObject> object = new ArrayList<>();

    public Metadata getMetadata() {
        return metadata;
    }

    public ArrayList<CardObject> getObject() {
        return object;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    public void setObject(ArrayList<CardObject> object) {
        this.object = object;
    }
}
