/*
 * Map-marker request with a status code, text fields, coordinates and a marker model. The
 * no-argument form sets status to -1, the (String, String) form sets 1108, and the other forms
 * take status from the caller. No constructor sets latitude, longitude or marker, so they stay
 * null until assigned.
 */
package app.events3;

import com.welriren.mobilebanking.model.location.MapMarkerModelFromYext;

public final class MapMarkerRequest {
    public int              status;
    public String           title;
    public String           address;
    public Double           latitude, longitude;
    public MapMarkerModelFromYext marker;

    public MapMarkerRequest() {
        this.status = -1;
    }

    public MapMarkerRequest(int code, String address) {
        this.status = code;
        this.title = address;
    }

    public MapMarkerRequest(int status) {
        this.status = status;
    }

    public MapMarkerRequest(String title, String address) {
        this.status = 1108;
        this.title = address;
        this.address = title;
    }

    public MapMarkerRequest(int code, int retries) {
        this.status = code;
    }
}
