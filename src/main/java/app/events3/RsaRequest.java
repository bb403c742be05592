/*
 * Challenge request event: 600 carries a challenge, 601 a code, message and result, and 604 and
 * 605 a response string. The (int, RsaResultEvent) form accepts any type.
 */
package app.events3;

import com.welriren.mobilebanking.model.RsaChallengeModel;

public final class RsaRequest {
    public final int type;
    public RsaChallengeModel challenge;
    public String message;
    public RsaResultEvent rsaResult;
    public int code;
    public String response;

    public RsaRequest(int type, RsaResultEvent rsaResult) {
        this.type = type;
        this.rsaResult = rsaResult;
    }

    public RsaRequest(int code, String message, RsaResultEvent rsaResult) {
        this.type = 601;
        this.code = code;
        this.message = message;
        this.rsaResult = rsaResult;
    }

    public RsaRequest(RsaChallengeModel challenge) {
        this.type = 600;
        this.challenge = challenge;
    }

    // the int argument only selects this overload
    public RsaRequest(String response, int variant) {
        this.type = 605;
        this.response = response;
    }

    /**
     * The one-argument form gives type 604, so adding the int argument switches the same response
     * to type 605.
     */
    public RsaRequest(String response) {
        this.type = 604;
        this.response = response;
    }
}
