package app.attestation.request;

import java.util.ArrayList;

/**
 * The attestation server's nonce request (its server URL, access key, tenant, the hashed device id, the package and
 * its certificate digests) and, parsed from the answer, the nonce.
 */
public final class VerificationRequest {
    public String url;
    public String accessKey;
    public String tenantId;
    public String androidId;
    public String packageName;
    public ArrayList certificateDigests;
    public String nonce;
}
