/*
 * Groups a status string, a boolean flag and four int values. All of them come through the single
 * constructor and are then read through getters.
 */
package com.welriren.mobilebanking.model.p2p;

public class P2PActivityConfiguration {

    private final String statusToShow;
    private final boolean senderName;
    private final int icon;
    private final int textColor;
    /**
     * Unlike the other fields, this one isn't final, because setStatusTextColor can replace it
     * after construction; every other value stays as constructed.
     */
    private int statusTextColor;
    private final int backgroundColor;

    /**
     * Arguments are stored without checks, so a null statusToShow is kept and later returned as
     * null.
     */
    public P2PActivityConfiguration(String statusToShow, boolean senderName, int icon, int textColor, int statusTextColor, int backgroundColor) {
        this.statusToShow = statusToShow;
        this.senderName = senderName;
        this.icon = icon;
        this.textColor = textColor;
        this.statusTextColor = statusTextColor;
        this.backgroundColor = backgroundColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getIcon() {
        return icon;
    }

    public int getStatusTextColor() {
        return statusTextColor;
    }

    public String getStatusToShow() {
        return statusToShow;
    }

    public int getTextColor() {
        return textColor;
    }

    public boolean isSenderName() {
        return senderName;
    }

    public void setStatusTextColor(int statusTextColor) {
        this.statusTextColor = statusTextColor;
    }
}
