package com.welriren.mobilebanking.model.alertsettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of this device's registration for push alerts: whose device it is (a
 * PaymentRecipientType value), its description and the nickname the customer gave it.
 */
public class DeviceRegistrationModel implements Serializable {

    @Expose
    @SerializedName("Id")
    private String id;

    @Expose
    @SerializedName("Description")
    private String description;

    @Expose
    @SerializedName("NickName")
    private String nickName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
