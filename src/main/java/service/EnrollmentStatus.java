package service;

/**
 * The user's answer to the fingerprint offer at login (1 enroll, -1 not now, 2 when a screen asks for it), which the
 * account summary reads after login (api.service.CallbackAdapter.getInstance().delegate) to open the enrolment.
 */
public final class EnrollmentStatus {
    private static final EnrollmentStatus instance = new EnrollmentStatus();

    public static EnrollmentStatus getInstance() {
        return instance;
    }

    public void setStatus(int status) {
        api.service.CallbackAdapter.getInstance().delegate = status;
    }
}
