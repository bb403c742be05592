package app.events2;

/**
 * Errors related to the emergency stop.
 */
public final class EmergencyStopError extends ApiError {
    /**
     * Stateless error; reuse this shared instance instead of constructing new ones.
     */
    public static final EmergencyStopError instance = new EmergencyStopError();

    @Override
    public final String toString() {
        return "APIError.EmergencyStop";
    }
}
