package app.events3;

import java.util.ArrayList;

/**
 * Event whose type is 900 for an accounts list and 904 for the no-argument form; otherwise the
 * caller supplies it.
 */
public final class Payload {
    public final int type;
    public ArrayList accounts;
    public String mobileNumber;
    public int code;

    public Payload(int type, int code, String mobileNumber) {
        this.type = type;
        this.code = code;
        this.mobileNumber = mobileNumber;
    }

    public Payload(ArrayList accounts) {
        this.type = 900;
        this.accounts = accounts;
    }

    public Payload(int type, String mobileNumber) {
        this.type = type;
        this.mobileNumber = mobileNumber;
    }

    public Payload() {
        this.type = 904;
    }
}
