package app.attestation;

/** One attestation server call's outcome: whether it answered, and what it answered (data). */
public final class AttestationResult {
    public final boolean success;
    public final Object data;

    public AttestationResult(boolean success, Object data) {
        this.success = success;
        this.data = data;
    }
}
