package com.welriren.mobilebanking.model;

/**
 * The MobileFirst remote-disable notice: the text to show and, for a disabled version, where the
 * update is downloaded.
 */
public class MFPDisableModel {

    public String message;
    public String downloadLink;

    public MFPDisableModel(String message, String downloadLink) {
        this.message = message;
        this.downloadLink = downloadLink;
    }
}
