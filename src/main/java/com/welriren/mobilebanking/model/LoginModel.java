/*
 * Bundles what a login sends: user name, passcode, device information as a JSONObject, and whether
 * to remember the user, all set by the one constructor and replaceable through setters.
 */
package com.welriren.mobilebanking.model;

import org.json.JSONObject;

public class LoginModel {


    private String username;
    private String passcode;
    private JSONObject deviceInfo;
    private boolean rememberUser;


    /**
     * Note that rememberUser comes before deviceInfo here, unlike the field order.
     */
    public LoginModel(String username, String passcode, boolean rememberUser, JSONObject deviceInfo) {
        this.username = username;
        this.passcode = passcode;
        // Keeps the reference passed in, so later edits to that JSONObject show through
        // getDeviceInfo.
        this.deviceInfo = deviceInfo;
        this.rememberUser = rememberUser;
    }


    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPasscode() {
        return passcode;
    }

    public void setPasscode(String passcode) {
        this.passcode = passcode;
    }

    public JSONObject getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(JSONObject deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public boolean isRememberUser() {
        return rememberUser;
    }

    public void setRememberUser(boolean rememberUser) {
        this.rememberUser = rememberUser;
    }
}
