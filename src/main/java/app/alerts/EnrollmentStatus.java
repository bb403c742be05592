/*
 * Two-state enrollment flag with no attached codes.
 */
package app.alerts;

public enum EnrollmentStatus {
    ENROLLED,
    NOT_ENROLLED;
}
