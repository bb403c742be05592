/*
 * Enrollment outcomes with string codes "0" to "4" in declaration order; compare getValue with the
 * received text.
 */
package app.alerts;

public enum EnrollmentState {
    ENROLLED("0"),
    NOT_ENROLLED_NOT_ELIGIBLE("1"),
    NOT_ENROLLED_BUT_ELIGIBLE("2"),
    NOT_ENROLLED_NOT_AUTHORIZED("3"),
    NOT_ENROLLED_BUT_AUTHORIZED("4");

    private final String value;

    EnrollmentState(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
