/*
 * Immutable, Serializable snapshot of a view's size, on-screen position and masked flag. equals
 * and hashCode cover all five fields, so two views with identical geometry but different masking
 * are distinct. toString lists the fields in declaration order.
 */
package app.events2;

import unnamed.ErrorLogger;

import java.io.Serializable;

/**
 * Holder for UI metadata of specific views.
 */
public final class UiMetadata implements Serializable {
    private final int height;
    private final int width;
    private final int positionX;
    private final int positionY;
    private final boolean isMasked;

    public UiMetadata(int height, int width, int positionX, int positionY, boolean isMasked) {
        this.height = height;
        this.width = width;
        this.positionX = positionX;
        this.positionY = positionY;
        this.isMasked = isMasked;
    }

    public final int getHeight() {
        return height;
    }

    public final int getPositionX() {
        return positionX;
    }

    public final int getPositionY() {
        return positionY;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UiMetadata)) {
            return false;
        }
        UiMetadata other = (UiMetadata) o;
        // The integer fields are compared first, in declaration order, and isMasked last; any
        // mismatch returns false.
        if (height != other.height) {
            return false;
        }
        if (width != other.width) {
            return false;
        }
        if (positionX != other.positionX) {
            return false;
        }
        if (positionY != other.positionY) {
            return false;
        }
        return isMasked == other.isMasked;
    }

    public final int getWidth() {
        return width;
    }

    public final boolean isMasked() {
        return isMasked;
    }

    @Override
    public final int hashCode() {
        // Mirrors equals: height's hash times 31 seeds the value, width, positionX and positionY
        // are folded in through ErrorLogger.combineHash with multiplier 31, and Boolean.hashCode
        // of isMasked is added last.
        int hash = Integer.hashCode(height) * 31;
        int hash1 = ErrorLogger.combineHash(width, hash, 31);
        int hash2 = ErrorLogger.combineHash(positionX, hash1, 31);
        int hash3 = ErrorLogger.combineHash(positionY, hash2, 31);
        return Boolean.hashCode(isMasked) + hash3;
    }

    @Override
    public final String toString() {
        // The label prefix is UIMetadata. The builder stops after "isMasked=", and
        // appendBooleanAndChar receives isMasked and the closing ')'.
        return ErrorLogger.appendBooleanAndChar(
                new StringBuilder("UIMetadata(height=").append(height).append(", width=").append(width)
                        .append(", positionX=").append(positionX).append(", positionY=").append(positionY).append(", isMasked="),
                isMasked, ')');
    }
}
