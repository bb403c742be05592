/*
 * Fixed outcomes of the safety checks, each pairing a success flag with a code and a message; only
 * SUCCESS has the flag set. applyStatus and applyVerifyStatus copy these three values into a
 * result.
 */
package app.safetynet;

public enum SafetyNetStatus {
    SUCCESS(true, "RSA-200", "Success"),
    SAFETY_NET_CLIENT_ERROR(false , "RSA-300", "SafetyNet client instance is null"),
    SAFETY_NET_DEPENDENCY_MISSING(false , "RSA-302", "Missing required SafetyNet dependency"),
    GENERAL_ERROR_VERIFY_APPS(false, "RSA-500", "Failed to get valid response from SafetyNet Verify apps API"),
    GENERAL_ERROR(false, "RSA-301", "Something went wrong while processing");


    private String code;
    private boolean status;
    private String message;

    SafetyNetStatus(boolean status, String code, String message) {
        this.status = status;
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean getStatus() {
        return status;
    }
}
