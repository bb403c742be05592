/*
 * At class load, compiles a pattern matching 1 to 900 letters, digits or "-_.~%" characters.
 */
package app.push;

import java.util.regex.Pattern;

public abstract class TopicPatterns {
    public static final int flags;

    static {
        flags = 0;
        Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    }
}
