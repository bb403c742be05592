/*
 * Immutable scroll position (x, y) with value-based equality, hashing and text form.
 */
package app.input;

import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;

public final class ScrollMetadata {
    public final int posX;
    public final int posY;

    public ScrollMetadata(int x, int y) {
        this.posX = x;
        this.posY = y;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScrollMetadata)) {
            return false;
        }
        ScrollMetadata that = (ScrollMetadata) other;
        if (this.posX != that.posX) {
            return false;
        }
        return this.posY == that.posY;
    }

    @Override
    public final int hashCode() {
        // Computes posY + 31 * posX; for example, x=2 and y=5 give 67, and both fields feed it,
        // matching equals.
        return Integer.hashCode(this.posY)
                + Integer.hashCode(this.posX) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ScrollMetadata(x=");
        sb.append(this.posX);
        sb.append(", y=");
        // Builds "ScrollMetadata(x=2, y=" and passes y plus the closing parenthesis to
        // PaymentTextUtils.appendIntAndChar, returning its result.
        return PaymentTextUtils.appendIntAndChar(sb, this.posY, ')');
    }
}
