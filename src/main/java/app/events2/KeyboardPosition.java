/*
 * Immutable, Serializable value that holds the keyboard's on-screen rectangle as integer x, y,
 * width and height. Both equality and hashing use all four fields, so equal rectangles compare
 * equal and hash alike.
 */
package app.events2;

import unnamed.ErrorLogger;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;

import java.io.Serializable;

/**
 * x and y coordinate and width and height of the keyboard on the screen
 */
public final class KeyboardPosition implements Serializable {
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    public KeyboardPosition(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public final int getHeight() {
        return height;
    }

    public final int getWidth() {
        return width;
    }

    public final int getX() {
        return x;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof KeyboardPosition)) {
            return false;
        }
        KeyboardPosition other = (KeyboardPosition) o;
        // Fields are compared in declaration order, and the first mismatch returns false; all four
        // must match for equality.
        if (x != other.x) {
            return false;
        }
        if (y != other.y) {
            return false;
        }
        if (width != other.width) {
            return false;
        }
        return height == other.height;
    }

    public final int getY() {
        return y;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with x times 31, folds in y and then width through
        // ErrorLogger.combineHash with multiplier 31, and adds height's hash last. It therefore
        // covers the same fields that equals checks.
        int hash = Integer.hashCode(x) * 31;
        int hash1 = ErrorLogger.combineHash(y, hash, 31);
        int hash2 = ErrorLogger.combineHash(width, hash1, 31);
        return Integer.hashCode(height) + hash2;
    }

    @Override
    public final String toString() {
        // The builder stops after the "height=" label, and appendIntAndChar receives height and
        // the closing ')' to complete the text.
        return PaymentTextUtils.appendIntAndChar(
                new StringBuilder("KeyboardPosition(x=")
                        .append(x).append(", y=").append(y).append(", width=").append(width).append(", height="),
                height, ')');
    }
}
