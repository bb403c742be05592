/*
 * Wraps an ad-space request. The type is either fixed by the constructor (30 with no arguments, 36
 * with an ad id) or passed by the caller together with an ad-space model or a URL.
 */
package app.events3;

import com.welriren.mobilebanking.model.AdSpaceModel;

public final class AdSpaceRequest {
    public final int type;
    public AdSpaceModel adSpace;
    public String adUrl;
    public String adId;

    public AdSpaceRequest() {
        this.type = 30;
    }

    public AdSpaceRequest(int code, AdSpaceModel adSpace) {
        this.type = code;
        this.adSpace = adSpace;
    }

    public AdSpaceRequest(String id) {
        this.type = 36;
        this.adId = id;
    }

    public AdSpaceRequest(int code, String url) {
        this.type = code;
        this.adUrl = url;
    }
}
