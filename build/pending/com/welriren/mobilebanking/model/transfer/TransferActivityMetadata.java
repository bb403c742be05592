package com.welriren.mobilebanking.model.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/* Placeholder until its part brings the real class in (see build/prepare.py): a copy of the real one. */
/**
 * Paging values read from the _metadata block.
 */
public class TransferActivityMetadata implements Serializable {

    /**
     * All three fields are Integer, so any key missing from the response leaves a null. Unboxing
     * that to int throws NullPointerException.
     */
    @SerializedName("Count")
    @Expose

    private  Integer Count;
    @SerializedName("Limit")
    @Expose

    private  Integer Limit;
    @SerializedName("Offset")
    @Expose

    private  Integer Offset;


    public Integer getCount() {
        return Count;
    }

    public Integer getLimit() {
        return Limit;
    }

    public Integer getOffset() {
        return Offset;
    }

    public void setCount(Integer count) {
        Count = count;
    }

    public void setLimit(Integer limit) {
        Limit = limit;
    }

    public void setOffset(Integer offset) {
        Offset = offset;
    }


}
