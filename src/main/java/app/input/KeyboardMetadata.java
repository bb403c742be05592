/*
 * Immutable value describing the on-screen keyboard: whether it is open, its position and its
 * size, with value-based equality, hashing and text form.
 */
package app.input;

import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;

import unnamed.ErrorLogger;

public final class KeyboardMetadata {
    public final boolean open;
    public final int posX;
    public final int posY;
    public final int width;
    public final int height;

    public KeyboardMetadata(int x, int y, int width, int height, boolean isOpen) {
        this.open = isOpen;
        this.posX = x;
        this.posY = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyboardMetadata)) {
            return false;
        }
        // Equal only when open, posX, posY, width and height all match.
        KeyboardMetadata that = (KeyboardMetadata) other;
        if (this.open != that.open) {
            return false;
        }
        if (this.posX != that.posX) {
            return false;
        }
        if (this.posY != that.posY) {
            return false;
        }
        if (this.width != that.width) {
            return false;
        }
        return this.height == that.height;
    }

    @Override
    public final int hashCode() {
        // Starts from Boolean.hashCode(open) * 31 (1231 or 1237 times 31), feeds posX, posY and
        // width in turn through ErrorLogger.combineHash with 31, then adds height's hash, so it
        // reads exactly the fields equals compares.
        return Integer.hashCode(this.height) + ErrorLogger.combineHash(this.width,
                ErrorLogger.combineHash(this.posY,
                        ErrorLogger.combineHash(this.posX,
                                Boolean.hashCode(this.open) * 31,31),31),31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("KeyboardMetadata(isOpen=");
        sb.append(this.open);
        sb.append(", x=");
        sb.append(this.posX);
        sb.append(", y=");
        sb.append(this.posY);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        // Height and the closing parenthesis go through PaymentTextUtils.appendIntAndChar, whose
        // result is returned after text such as "KeyboardMetadata(isOpen=true, x=0, y=1200,
        // width=1080, height=".
        return PaymentTextUtils.appendIntAndChar(sb, this.height, ')');
    }
}
