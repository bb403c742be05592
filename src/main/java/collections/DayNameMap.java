package collections;

import java.util.HashMap;

/** Day names (lower case) to their three-letter forms. */
public final class DayNameMap extends HashMap<String, String> {
}
