/*
 * Lists the attestation server calls, each pairing a numeric code with a request path and HTTP
 * method; INVALID carries -1 and a null path and method.
 */
package app.attestation;

public enum AttestationEndpoint {
    GET_NONCE(1, "/getNonce", "POST"),
    VALIDATE_SAFETYNET_RESPONSE(2, "/validateSafetyNetResponse", "POST"),
    INVALID(-1, null, null);

    private int methodCode;
    private String methodName;
    private String methodType;

    AttestationEndpoint(int methodCode, String methodName, String methodType) {
        this.methodCode = methodCode;
        this.methodName = methodName;
        this.methodType = methodType;
    }

    public int getMethodCode() {
        return methodCode;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getMethodType() {
        return methodType;
    }
}
