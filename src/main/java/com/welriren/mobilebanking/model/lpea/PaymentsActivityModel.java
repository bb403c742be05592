/*
 * Wraps a response whose JSON has two top-level keys: "_object", which Gson reads into an
 * ExternalAccounts, and "_metadata", which it reads into the TransferActivityMetadata type. Either
 * part is null when its key is missing, and the accessors just return or replace the stored
 * references.
 */
package com.welriren.mobilebanking.model.lpea;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriren.mobilebanking.model.transfer.TransferActivityMetadata;

public class PaymentsActivityModel {

    @SerializedName("_object")
    @Expose
    private ExternalAccounts externalAccounts;
    @SerializedName("_metadata")
    @Expose
    private TransferActivityMetadata metadata;

    /**
     * @return The externalAccounts
     */
    public ExternalAccounts getExternalAccounts() {
        return externalAccounts;
    }

    /**
     * @return The metadata
     */
    public TransferActivityMetadata getMetadata() {
        return metadata;
    }

    /**
     * @param externalAccounts The _object
     */
    public void setExternalAccounts(ExternalAccounts externalAccounts) {
        this.externalAccounts = externalAccounts;
    }

    /**
     * @param metadata The _metadata
     */
    public void setMetadata(TransferActivityMetadata metadata) {
        this.metadata = metadata;
    }

}
