package app.accessibility;

import app.attestation.AttestationResult;
import app.attestation.request.VerificationRequest;
import app.attestation.request.VerificationResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The attestation server's JSON: the nonce request's body, and its two answers read into results. */
public final class AccessibilityHelper {
    private AccessibilityHelper() {
    }

    public static String buildNonceRequestBody(String androidId, String packageName, ArrayList certificateDigests) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("androidId", androidId);
        body.put("packageName", packageName);
        body.put("apkCertificateDigests", new JSONArray(certificateDigests));
        return body.toString();
    }

    /** A missing or unreadable answer is an unsuccessful result. */
    public static AttestationResult parseNonceResponse(Object response) {
        try {
            VerificationRequest answer = new VerificationRequest();
            answer.nonce = new JSONObject((String) response).optString("nonce", null);
            return new AttestationResult(answer.nonce != null, answer);
        } catch (Exception e) {
            return new AttestationResult(false, null);
        }
    }

    public static AttestationResult parseValidationResponse(Object response) {
        try {
            JSONObject json = new JSONObject((String) response);
            VerificationResponse answer = new VerificationResponse();
            answer.responseCode = json.optInt("responseCode");
            answer.error = json.optString("error", null);
            answer.errorExtension = json.optString("errorExtension", null);
            return new AttestationResult(true, answer);
        } catch (Exception e) {
            return new AttestationResult(false, null);
        }
    }
}
