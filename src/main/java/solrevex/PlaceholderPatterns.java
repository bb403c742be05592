package solrevex;

import java.util.regex.Pattern;

public abstract class PlaceholderPatterns {

    public static final int DEFAULT_VALUE;

    static {
        // DEFAULT_VALUE is always 0. A malformed pattern would still fail class initialization.
        DEFAULT_VALUE = 0;
        // The compiled pattern is not kept.
        Pattern.compile("\\$\\{(.*?)\\}");
    }
}
