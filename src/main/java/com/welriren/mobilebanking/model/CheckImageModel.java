/*
 * Holds a check-image response as read by Gson, each field bound to the JSON key in its
 * SerializedName. Three fields are typed Object, so Gson fills them with whatever generic
 * structure the JSON holds, such as maps, lists, strings or numbers; only PdfStream is fixed to a
 * string.
 */
package com.welriren.mobilebanking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckImageModel {

    @SerializedName("ClearedCheckList")
    @Expose
    private Object clearedCheckList;
    @SerializedName("ImageStream")
    @Expose
    private Object imageStream;
    @SerializedName("ImageStreamList")
    @Expose
    private Object imageStreamList;
    @SerializedName("PdfStream")
    @Expose
    private String pdfStream;

    /**
     * @return The clearedCheckList
     */
    public Object getClearedCheckList() {
        return clearedCheckList;
    }

    /**
     * @param clearedCheckList
     * The ClearedCheckList
     */
    public void setClearedCheckList(Object clearedCheckList) {
        this.clearedCheckList = clearedCheckList;
    }

    /**
     * @return The imageStream
     */
    public Object getImageStream() {
        return imageStream;
    }

    /**
     * @param imageStream
     * The ImageStream
     */
    public void setImageStream(Object imageStream) {
        this.imageStream = imageStream;
    }

    /**
     * @return The imageStreamList
     */
    public Object getImageStreamList() {
        return imageStreamList;
    }

    /**
     * @param imageStreamList
     * The ImageStreamList
     */
    public void setImageStreamList(Object imageStreamList) {
        this.imageStreamList = imageStreamList;
    }

    /**
     * @return The pdfStream
     */
    public String getPdfStream() {
        return pdfStream;
    }

    /**
     * @param pdfStream
     * The PdfStream
     */
    public void setPdfStream(String pdfStream) {
        this.pdfStream = pdfStream;
    }
}
