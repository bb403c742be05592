package com.welriren.mobilebanking.model;

import com.google.gson.annotations.SerializedName;

/** The back end's refusal: {DeveloperMessage, HttpStatus, MTBStatusCode, UserMessage}. */
public class ErrorModel {
    @SerializedName("DeveloperMessage")
    private String developerMessage;
    @SerializedName("HttpStatus")
    private int httpStatus;
    @SerializedName("MTBStatusCode")
    private int mTBStatusCode;
    @SerializedName("UserMessage")
    private String userMessage;

    public String getDeveloperMessage() {
        return developerMessage;
    }

    public void setDeveloperMessage(String developerMessage) {
        this.developerMessage = developerMessage;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public void setHttpStatus(int httpStatus) {
        this.httpStatus = httpStatus;
    }

    public int getMTBStatusCode() {
        return mTBStatusCode;
    }

    public void setMTBStatusCode(int mTBStatusCode) {
        this.mTBStatusCode = mTBStatusCode;
    }

    public String getUserMessage() {
        return userMessage;
    }

    public void setUserMessage(String userMessage) {
        this.userMessage = userMessage;
    }
}
