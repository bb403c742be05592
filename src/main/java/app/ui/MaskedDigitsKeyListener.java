/*
 * Key listener that decides where a "-" may be typed from how many characters the field already
 * holds, and accepts every other input unchanged. The mode set at construction chooses the allowed
 * lengths.
 */
package app.ui;

import android.text.Spanned;
import android.text.method.DigitsKeyListener;

import java.util.Map;

public final class MaskedDigitsKeyListener extends DigitsKeyListener {
    public final int mode;

    public MaskedDigitsKeyListener(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int destLength;
        // Mode 0 allows a dash only when the field already holds 4 or 8 characters, so "1234"
        // accepts one and "123" refuses it. The length is tested, not the cursor position.
        switch (this.mode) {
            case 0: {
                try {
                    destLength = dest.length();
                    if (!((destLength == 4 || destLength == 8) && source.toString().equalsIgnoreCase("-"))) {
                        if (destLength != 4 || destLength != 8) {
                            if (source.toString().equalsIgnoreCase("-")) {
                                return "";
                            }
                        }
                    }
                    return source;
                } catch (Exception e) {
                    Map zones = AppUtils.regionZones;
                    return super.filter(source, start, end, dest, dstart, dend);
                }
            }
            // Other modes allow a dash only when the field holds 6 characters. In either branch,
            // an exception falls back to the parent digit filter.
            default: {
                try {
                    destLength = dest.length();
                    if ((destLength != 6) && source.toString().equalsIgnoreCase("-")) {
                        return "";
                    }
                    return source;
                } catch (Exception e) {
                    Map zones = AppUtils.regionZones;
                    return super.filter(source, start, end, dest, dstart, dend);
                }
            }
        }
    }
}
