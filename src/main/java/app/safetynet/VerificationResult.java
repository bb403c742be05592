/*
 * Status fields shared by both safety check results, filled by applyStatus or applyVerifyStatus.
 */
package app.safetynet;

public abstract class VerificationResult {
    public boolean status;
    public String statusCode;
    public String message;

    @Override
    public final String toString() {
        // Yields text such as Status{status=true, statusCode=RSA-200, message='Success'}.
        StringBuilder sb = new StringBuilder("Status{status=");
        sb.append(status);
        sb.append(", statusCode=");
        sb.append(statusCode);
        sb.append(", message='");
        sb.append(message);
        sb.append("'}");
        return sb.toString();
    }
}
