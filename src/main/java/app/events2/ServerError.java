/*
 * ApiError that carries a response status code, limited to 400 through 599. Equality and hashing
 * use statusCode alone.
 */
package app.events2;

import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;

public final class ServerError extends ApiError {
    public final int statusCode;

    public ServerError(int statusCode) {
        this.statusCode = statusCode;

        // The check runs after the assignment: 404 and 503 pass, while 399 or 600 throw
        // IllegalArgumentException. As a result, no ServerError is built with a code outside the
        // 4xx and 5xx ranges.
        if (400 > statusCode || statusCode >= 600) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ServerError)) {
            return false;
        }
        ServerError other = (ServerError) o;
        return statusCode == other.statusCode;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(statusCode);
    }

    @Override
    public final String toString() {
        return PaymentTextUtils.appendIntAndChar(
                new StringBuilder("APIError.ServerError(statusCode="),
                statusCode, ')');
    }
}
