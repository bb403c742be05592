package unnamed;

/**
 * String joining the root checks use for their file paths.
 */
public final class Strings {
    public static String concat(String first, String second) {
        return first + second;
    }
}
