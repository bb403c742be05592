package app.attestation.request;

/** The attestation server's verdict on a SafetyNet response: its code (bit flags) and two error markers. */
public final class VerificationResponse {
    public int responseCode;
    public String error;
    public String errorExtension;
}
