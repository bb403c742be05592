/*
 * Holder keyed by a final code: 900 carries a list, 904 nothing, and the other codes come from the
 * caller.
 */
package app.events3;

import java.util.ArrayList;

public final class Payload {
    public final int code;
    public ArrayList data;
    public String text;
    public int errorCode;

    /**
     * The first argument becomes code and the second becomes errorCode, e.g. (5, 7, "x") gives
     * code 5, errorCode 7 and text "x".
     */
    public Payload(int type, int code, String mobileNumber) {
        this.code = type;
        this.errorCode = code;
        this.text = mobileNumber;
    }

    public Payload(ArrayList accounts) {
        this.code = 900;
        this.data = accounts;
    }

    public Payload(int type, String mobileNumber) {
        this.code = type;
        this.text = mobileNumber;
    }

    public Payload() {
        this.code = 904;
    }
}
