/*
 * Wraps a bill-pay activity response: Gson maps the JSON key "_object" to a BillPayObject and
 * "_metadata" to TransferActivityMetadata.
 */
package com.welriren.mobilebanking.model.billpay;

import com.welriren.mobilebanking.model.transfer.TransferActivityMetadata;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillPayActivityModel implements Serializable {

    @SerializedName("_object")
    @Expose
    private BillPayObject object;
    @SerializedName("_metadata")
    @Expose
    private TransferActivityMetadata metadata;

    public BillPayObject getBillPayObject() {
        return object;
    }

    public TransferActivityMetadata getMetadata() {
        return metadata;
    }

    public void setBillPayObject(BillPayObject object) {
        this.object = object;
    }

    public void setMetadata(TransferActivityMetadata metadata) {
        this.metadata = metadata;
    }


}
