/*
 * Carries one kind of locally stored value at a time: a keystore status code, a touch token with
 * its flag, an insta token, or a user name with its masked form. Each constructor fills only its
 * own group and leaves the other fields null, false or 0, so a reader must know which constructor
 * built the instance. Setters can change any field later.
 */
package com.welriren.mobilebanking.model;

public class LocalStorageModel {

    private int keyStoreStatus;
    private String touchToken;
    private String instaToken;
    private String userName;
    private String maskedUserName;
    private boolean touchflag;

    public LocalStorageModel(int keyStoreStatus){
        this.keyStoreStatus = keyStoreStatus;
    }

    /**
     * The boolean argument goes into touchflag.
     */
    public LocalStorageModel(String touchToken,boolean status){
        this.touchToken = touchToken;
        this.touchflag = status;
    }

    public LocalStorageModel(String instaToken){

        this.instaToken = instaToken;

    }
    public LocalStorageModel(String userName, String maskedUserName){
        this.userName = userName;
        this.maskedUserName = maskedUserName;
    }

    /**
     * Returns keyStoreStatus; setErrorCodes writes that same field.
     */
    public int getErrorCodes() {
        return keyStoreStatus;
    }

    public String getTouchToken() {
        return touchToken;
    }

    public String getInstaToken() {
        return instaToken;
    }

    public boolean isTouchflag() { return touchflag;  }

    public String getUserName() {
        return userName;
    }

    public String getMaskedUserName() {
        return maskedUserName;
    }

    public void setErrorCodes(int errorCodes) {
        keyStoreStatus = errorCodes;
    }

    public void setTouchflag(boolean touchflag) {
        this.touchflag = touchflag;
    }

    public void setTouchToken(String touchToken) {
        this.touchToken = touchToken;
    }

    public void setInstaToken(String instaToken) {
        this.instaToken = instaToken;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setMaskedUserName(String maskedUserName) {
        this.maskedUserName = maskedUserName;
    }
}
