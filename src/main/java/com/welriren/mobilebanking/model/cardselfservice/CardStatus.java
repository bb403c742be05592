package com.welriren.mobilebanking.model.cardselfservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Data holder for the status of a card in the related cards list response.
 */
public class CardStatus {

    /**
     * The expiration date is kept as a raw String; no date format is parsed here.
     */
    @SerializedName("ExpirationDate")
    @Expose
    private String expirationDate;
    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    @SerializedName("StatusDescription")
    @Expose
    private String statusDescription;
    /**
     * StatusReason is typed Object, so Gson stores a JSON string as a String, a number as a Double
     * and an object as a map. Comparing it with a string such as "06" matches only when the JSON
     * value was a string.
     */
    @SerializedName("StatusReason")
    @Expose
    private Object statusReason;

    /**
     *
     * @return
     *     The expirationDate
     */
    public String getExpirationDate() {
        return expirationDate;
    }

    /**
     *
     * @param expirationDate
     *     The ExpirationDate
     */
    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    /**
     *
     * @return
     *     The statusCode
     */
    public String getStatusCode() {
        return statusCode;
    }

    /**
     *
     * @param statusCode
     *     The StatusCode
     */
    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     *
     * @return
     *     The statusDescription
     */
    public String getStatusDescription() {
        return statusDescription;
    }

    /**
     *
     * @param statusDescription
     *     The StatusDescription
     */
    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    /**
     *
     * @return
     *     The statusReason
     */
    public Object getStatusReason() {
        return statusReason;
    }

    /**
     *
     * @param statusReason
     *     The StatusReason
     */
    public void setStatusReason(Object statusReason) {
        this.statusReason = statusReason;
    }

}
