package com.welriren.mobilebanking.controllers.adapter.Payments;

/**
 * String building the device checks use for their messages and parsing.
 */
public final class StringHelper {
    /** Example: (5, "invalid key: ") gives "invalid key: 5". */
    public static String appendNumber(int number, String prefix) {
        return prefix + number;
    }

    /** A new builder for the text that the caller appends from the given line. */
    public static StringBuilder builderFor(String line) {
        return new StringBuilder(line.length());
    }
}
