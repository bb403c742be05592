package app.events2;

/**
 * Errors related to network issues in requests.
 */
public final class NetworkError extends ApiError {
    /**
     * Stateless error; reuse this shared instance rather than allocating new ones.
     */
    public static final NetworkError instance = new NetworkError();

    @Override
    public final String toString() {
        return "APIError.NetworkError";
    }
}
