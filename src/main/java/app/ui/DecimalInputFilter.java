package app.ui;

import android.text.Spanned;
import android.text.method.DigitsKeyListener;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Map;

/**
 * Caps amount input at maxIntegerDigits before the point and maxDecimalDigits after it.
 */
public final class DecimalInputFilter extends DigitsKeyListener {
    public final AppCompatEditText editText;
    public final int maxDecimalDigits;
    public final int maxIntegerDigits;

    public DecimalInputFilter(int integerDigits, int decimalDigits, AppCompatEditText editText) {
        this.editText = editText;
        maxIntegerDigits = integerDigits;
        maxDecimalDigits = decimalDigits;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        boolean decimalSeen;
        try {
            String existing = editText.getText().toString();
            // Returning null accepts the input unchanged, so the first character typed is never limited.
            if (existing.isEmpty() && source.length() < 2)
                return null;
            // Multi-character input, such as a paste, is also checked alone. A single keystroke is
            // put at the cursor, in place of any selected text.
            String proposed = (source.toString().length() > 1) ? source.toString() : (dest.subSequence(0, dstart) + source.toString() + dest.subSequence(dend, dest.length()));
            if (proposed.equals("."))
                return "";
            if (proposed.contains("$")) {
                return source;
            } else {
                // The text as the edit leaves it at the cursor: a second point, or more digits than
                // a cap allows on either side of the point, is refused.
                String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
                int point = result.contains(".") ? result.indexOf(".") : result.length();
                if (result.indexOf(".") != result.lastIndexOf(".") || point > maxIntegerDigits || result.length() - point - 1 > maxDecimalDigits)
                    return "";
                if(decimalSeen = proposed.contains("."))
                {
                    int id = dstart;
                    int id2 = existing.contains(".") ? existing.indexOf(".") : proposed.indexOf(".");
                    // With the edit at or before the point, the integer part is checked. With a
                    // limit of 5 and "12345.6", a digit or a second "." is refused.
                    if (id <= id2) {
                        if (proposed.substring(0, proposed.indexOf(".")).length() <= maxIntegerDigits) {
                            return source;
                        } else if (source.toString().equalsIgnoreCase(".")|| (source.toString().length() > 1)) {
                            return source;
                        }
                        else
                            return "";
                    } else if ((proposed.substring(proposed.indexOf(".") + 1).length()) > maxDecimalDigits) {
                        return "";
                    }
                } else if (proposed.length() > maxIntegerDigits) {
                    return "";
                }
            }
        } catch (Exception e) {
            Map zones = AppUtils.regionZones;
        }
        return super.filter(source, start, end, dest, dstart, dend);
    }
}
