/*
 * Balance request event keyed by a final type. One constructor fixes type 1009 and carries a code,
 * while the others take the type from the caller and fill a single payload.
 */
package app.events3;

import com.welriren.mobilebanking.model.instabalance.InstaAccModel;

import java.util.ArrayList;

public final class InstaBalanceRequest {
    public final int type;
    public ArrayList accounts;
    public InstaAccModel account;
    public String text;
    public int code;
    public String message;

    public InstaBalanceRequest(int type) {
        this.type = type;
    }

    /**
     * Stores the same string in both text and message, so either field can be read.
     */
    public InstaBalanceRequest(int type, String text) {
        this.type = type;
        this.text = text;
        this.message = text;
    }

    // the last int argument only selects this overload
    public InstaBalanceRequest(int code, String message, int variant) {
        this.type = 1009;
        this.code = code;
        this.message = message;
    }

    public InstaBalanceRequest(int type, InstaAccModel account) {
        this.type = type;
        this.account = account;
    }

    public InstaBalanceRequest(int type, ArrayList accounts) {
        this.type = type;
        this.accounts = accounts;
    }
}
