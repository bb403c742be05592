/*
 * Holds a payee list response: Gson maps "_object" to a list of PayeeModelObject and "_metadata"
 * to TransferActivityMetadata, and a favourite count is kept alongside.
 */
package com.welriren.mobilebanking.model.billpay;

import com.welriren.mobilebanking.model.transfer.TransferActivityMetadata;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PayeeModel implements Serializable {

    /**
     * Has no annotation and is not computed from the list. It stays 0 until setFavouriteCount is
     * called.
     */
    private int favouriteCount;
    @SerializedName("_metadata")
    @Expose
    private TransferActivityMetadata metadata;
    /**
     * Starts empty, so a response without "_object" gives an empty list, while an explicit JSON
     * null replaces it with null.
     */
    @SerializedName("_object")
    @Expose
    private List<PayeeModelObject> object = new ArrayList<>();

    public int getFavouriteCount() {
        return favouriteCount;
    }

    public TransferActivityMetadata getMetadata() {
        return metadata;
    }

    public List<PayeeModelObject> getObject() {
        return object;
    }

    public void setFavouriteCount(int favouriteCount) {
        this.favouriteCount = favouriteCount;
    }

    public void setMetadata(TransferActivityMetadata metadata) {
        this.metadata = metadata;
    }

    public void setObject(List<PayeeModelObject> object) {
        this.object = object;
    }
}
