package app.events2;

/**
 * A response was successful but the body specified the request to be failed.
 */
public final class UnexpectedStatusError extends ApiError {
    public static final UnexpectedStatusError instance = new UnexpectedStatusError();

    @Override
    public final String toString() {
        // Unlike sibling errors, this text describes the case instead of naming APIError.
        return "Response 200 with status Error";
    }
}
