package com.welriren.mobilebanking.model;

import com.google.gson.annotations.SerializedName;

/** An advertisement the bank offers for a screen: its image, where a tap leads, and its text. */
public class AdSpaceModel {
    @SerializedName("ImageURL")
    private String imageURL;
    @SerializedName("Link")
    private String link;
    @SerializedName("Text")
    private String text;

    public String getImageURL() {
        return imageURL;
    }

    public String getLink() {
        return link;
    }

    public String getText() {
        return text;
    }
}
