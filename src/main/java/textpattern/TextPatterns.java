/*
 * Holds the constant ZERO and compiles a combining-diacritical-marks pattern when the class loads.
 */
package textpattern;

import java.util.regex.Pattern;

public abstract class TextPatterns {

    public static final int ZERO;

    static {
        ZERO = 0;
        Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
    }
}
