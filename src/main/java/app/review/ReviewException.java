/*
 * Review-specific ApiException that passes a Play services Status through unchanged.
 */
package app.review;

import com.google.android.gms.common.api.Status;

public final class ReviewException extends com.google.android.gms.common.api.ApiException {
    public ReviewException(Status status) {
        super(status);
    }
}
