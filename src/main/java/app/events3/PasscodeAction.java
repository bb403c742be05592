/*
 * Carries an enrollment action; the two-argument form also sets the title to the literal "Reset
 * Passcode" and stores a detail.
 */
package app.events3;

public final class PasscodeAction {
    public final EnrollmentAction action;
    public String title;
    public String detail;

    public PasscodeAction(EnrollmentAction action) {
        this.action = action;
    }

    public PasscodeAction(EnrollmentAction action, String detail) {
        this.action = action;
        this.title = "Reset Passcode";
        this.detail = detail;
    }
}
