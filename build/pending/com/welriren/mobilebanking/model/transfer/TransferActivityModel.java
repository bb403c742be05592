package com.welriren.mobilebanking.model.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/* Placeholder until its part brings the real class in (see build/prepare.py): a copy of the real one. */
public class TransferActivityModel implements Serializable {

    /**
     * The JSON keys start with an underscore. Only the annotation ties "_metadata" and "_object"
     * to these fields.
     */
    @SerializedName("_metadata")
    @Expose
    private TransferActivityMetadata Metadata;
    @SerializedName("_object")
    @Expose
    private TransfersModel Object;

    public TransferActivityMetadata getMetadata() {
        return Metadata;
    }

    public TransfersModel getObject() {
        return Object;
    }

    public void setMetadata(TransferActivityMetadata metadata) {
        Metadata = metadata;
    }

    public void setObject(TransfersModel object) {
        Object = object;
    }
}
