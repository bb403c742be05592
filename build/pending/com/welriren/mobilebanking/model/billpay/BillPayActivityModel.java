package com.welriren.mobilebanking.model.billpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/* Placeholder until its part brings the real class in (see build/prepare.py): a copy of the real one. */
public class BillPayActivityModel implements Serializable {

    /**
     * Gson matches the "_object" and "_metadata" keys, not the field or accessor names, so the key
     * strings must stay exactly as they are while the fields may be renamed.
     */
    @SerializedName("_object")
    @Expose
    private BillPayObject object;
    @SerializedName("_metadata")
    @Expose
    private Object metadata;

    public BillPayObject getBillPayObject() {
        return object;
    }

    public Object getMetadata() {
        return metadata;
    }

    public void setBillPayObject(BillPayObject object) {
        this.object = object;
    }

    public void setMetadata(Object metadata) {
        this.metadata = metadata;
    }


}
