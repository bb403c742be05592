/*
 * Immutable value pairing a required PendingIntent with an isNoOp flag; equals, hashCode and
 * toString all use both fields.
 */
package app.review;

import android.app.PendingIntent;

public final class ReviewInfo extends AbstractReviewInfo{

    public final PendingIntent pendingIntent;
    public final boolean isNoOp;

    public ReviewInfo(PendingIntent pendingIntent, boolean isNoOp) {
        // Rejecting null here lets equals, hashCode and toString dereference the intent without
        // checks.
        if (pendingIntent == null) {
            throw new NullPointerException("Null pendingIntent");
        }
        this.pendingIntent = pendingIntent;
        this.isNoOp = isNoOp;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AbstractReviewInfo) {
            AbstractReviewInfo other = (AbstractReviewInfo) o;

            return this.pendingIntent.equals(((ReviewInfo) other).pendingIntent) && this.isNoOp == ((ReviewInfo) other).isNoOp;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the intent hash with 1000003, then XORs 1231 for true or 1237 for false. These are
        // the same values Boolean.hashCode uses.
        return ((this.pendingIntent.hashCode() ^ 1000003) * 1000003) ^ (true != this.isNoOp ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ReviewInfo{pendingIntent=").append(this.pendingIntent.toString()).append(", isNoOp=");
        builder.append(this.isNoOp).append("}");
        return builder.toString();
    }
}
