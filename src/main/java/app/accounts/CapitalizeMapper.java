/*
 * Function whose behaviour is picked by kind: kinds 0, 1 and 2 pass a GenericAccountResult through
 * unchanged, and every other kind turns a String into lower case with a title-cased first letter.
 * The capitalising works on code points, so a first character outside the basic plane is handled
 * as one unit.
 */
package app.accounts;

import com.welriren.mobilebanking.model.accounts.GenericAccountResult;

import java.util.Locale;
import java.util.function.Function;

import textpattern.TextPatterns;

public final class CapitalizeMapper implements Function
{
    public final int kind;

    public CapitalizeMapper(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj)
    {
        switch (kind)
        {
            // These three cases only cast, so a wrong input type fails with ClassCastException
            // instead of passing through.
            case 0:
            {
                return (GenericAccountResult) obj;
            }
            case 1:
            {
                return (GenericAccountResult) obj;
            }
            case 2:
            {
                return (GenericAccountResult) obj;
            }
            default:
            {
                // Locale.ROOT keeps the lower-casing independent of the device language. For
                // example, "SAVINGS ACCOUNT" becomes "savings account" here and "Savings account"
                // on return.
                String orig = ((String) obj).toLowerCase(Locale.ROOT);
                // value unused
                final int defaultValue = TextPatterns.ZERO;
                int firstCodePoint;
                int len;
                if (orig == null)
                {
                    len = 0;
                } else
                {
                    len = orig.length();
                }
                if (len != 0)
                {
                    firstCodePoint = orig.codePointAt(0);
                    final int titleCaseCodePoint = Character.toTitleCase(firstCodePoint);
                    // If the first code point has no distinct title-case form, such as the digit
                    // in "1st loan", the lower-cased string is returned as is.
                    if (firstCodePoint != titleCaseCodePoint)
                    {
                        // The array is sized in chars, and a string never has more code points
                        // than chars, so it cannot overflow; the loop advances by each code
                        // point's char count.
                        final int[] newCodePoints = new int[len];
                        int newCodePointCount = 0;
                        newCodePoints[newCodePointCount++] = titleCaseCodePoint;
                        for (int offset = Character.charCount(firstCodePoint);
                             offset < len;
                             offset += Character.charCount(firstCodePoint))
                        {
                            firstCodePoint = orig.codePointAt(offset);
                            newCodePoints[newCodePointCount++] = firstCodePoint;
                        }
                        orig = new String(newCodePoints, 0, newCodePointCount);
                    }
                }
                return orig;
            }
        }
    }
}
