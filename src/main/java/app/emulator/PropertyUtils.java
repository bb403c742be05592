/*
 * Reads typed values out of a Properties table and formats numbers, sharing one US-locale
 * DecimalFormat and an upper-case hex digit table with other classes such as SafetyNetChecker.
 * Booleans go through the integer reader, so every typed lookup falls back to its default on a
 * missing, non-String or unparsable value.
 */
package app.emulator;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Properties;

public abstract class PropertyUtils {

    public static final DecimalFormat decimalFormat;
    public static final char[] hexDigits;

    static {
        // Fixed US symbols keep '.' as the separator whatever the device locale. The pattern
        // allows up to eight fraction digits, so 2.0 formats as "2" and 1.5 as "1.5".
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setDecimalSeparator('.');
        symbols.setMinusSign('-');
        decimalFormat = new DecimalFormat("###.########;-###", symbols);
        hexDigits = "0123456789ABCDEF".toCharArray();
    }

    /**
     * Any non-zero integer is true: "0" gives false and "5" gives true, while "yes" fails to
     * parse, so the default comes back.
     */
    public static boolean getBoolean(Properties properties, String key, boolean defaultValue) {
        int defaultInt = defaultValue ? 1 : 0;
        int value = getInt(properties, key, defaultInt);
        return value != 0;
    }

    /**
     * Synchronized because DecimalFormat instances are not thread-safe and this one is shared by
     * all callers.
     */
    public static synchronized String formatDouble(double value) {
        return decimalFormat.format(value);
    }

    public static int getInt(Properties properties, String key, int defaultValue) {
        int result = defaultValue;
        // Only String values are parsed, so an Integer stored with put() is ignored and the
        // default is returned.
        Object value = properties.get(key);
        if (value instanceof String) {
            String stringValue = (String) properties.get(key);
            if (value != null) {
                try {
                    result = Integer.parseInt(stringValue);
                } catch (NumberFormatException ignored) {
                }
            }
        }

        return result;
    }

    public static String getString(Properties properties, String key) {
        Object value = properties.get(key);
        return value != null && value instanceof String ? (String) properties.get(key) : null;
    }
}
