/*
 * Java-serializable id/description pair read from JSON. Its description getter swaps null for an
 * empty string, while the id is returned as received and may be null.
 */
package com.welriren.mobilebanking.model.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransType implements Serializable{
    @Expose
    @SerializedName("Id")
    private Integer id;

    @Expose
    @SerializedName("Description")
    private String description;

    /**
     * Returns "" instead of null when the JSON omits "Description", so callers can display or
     * compare it without a null check.
     */
    public String getDescription() {
        return description == null ? "" : description;
    }

    public Integer getId() {
        return id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
