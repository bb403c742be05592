package formatting;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.Locale;

/** Amounts as the app shows them: US dollars with the sign in front, e.g. 1234.5 as "$1,234.50", -2 as "-$2.00". */
public final class CurrencyFormatter {

    private CurrencyFormatter() {
    }

    /** The agent's metrics of the session an event is dispatched with. */
    public static com.dynatrace.agent.metrics.SessionMetrics toSessionMetrics(com.dynatrace.android.agent.data.AgentSession session) {
        return new com.dynatrace.agent.metrics.SessionMetrics(session);
    }

    /** Whether the device's location services are on. */
    public static boolean isLocationEnabled(android.content.Context context) {
        android.location.LocationManager manager =
                (android.location.LocationManager) context.getSystemService(android.content.Context.LOCATION_SERVICE);
        return manager != null && manager.isLocationEnabled();
    }

    /** Has accessibility services read the text out on the view (the capture SDK's NFC screen announces a finished read). */
    public static void announce(android.view.View view, CharSequence text) {
        view.announceForAccessibility(text);
    }

    public static String formatCurrency(double amount) {
        return NumberFormat.getCurrencyInstance(Locale.US).format(amount);
    }

    public static String format(double amount) {
        return formatCurrency(amount);
    }

    /** Grouped with two decimals and no sign of the currency, e.g. 1234.5 as "1,234.50", -2 as "-2.00"; null as "". */
    public static String formatAmount(Double amount) {
        if (amount == null) {
            return "";
        }
        DecimalFormat format = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return format.format(amount);
    }

    /** A formatted amount with the dollar sign after any minus, e.g. "-2.00" as "-$2.00"; "" stays "". */
    public static String formatBalance(String amount, boolean withSign) {
        if (!withSign || amount == null || amount.isEmpty()) {
            return amount;
        }
        return amount.startsWith("-") ? "-$" + amount.substring(1) : "$" + amount;
    }

    /** A label ending in a footnote number 1-3, with that number raised, e.g. "Total Balance1" as "Total Balance\u00b9". */
    public static String formatLabel(String label) {
        int last = label.length() - 1;
        int digit = "123".indexOf(label.charAt(last));
        return digit < 0 ? label : label.substring(0, last) + "\u00b9\u00b2\u00b3".charAt(digit);
    }

    public static String translate(String label) {
        return formatLabel(label);
    }

    /** A formatted balance as text for a balance view; the flag is not used here. */
    public static SpannableString toBalanceSpan(String balance, boolean flag) {
        return new SpannableString(balance);
    }

    /** A rate in percent with two decimals, e.g. 0.5 as "0.50%"; null as "-". */
    public static String formatRate(Double rate) {
        return rate == null ? "-" : String.format(Locale.US, "%.2f%%", rate);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** This device's IPv4 address on its first active network, or "" when it has none. */
    public static String getIpAddress(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // no network interface can be read
        }
        return "";
    }

    /** Text with HTML marks (such as the "Zelle&reg;" in a title) as shown. */
    public static CharSequence format(String html) {
        return android.text.Html.fromHtml(html, android.text.Html.FROM_HTML_MODE_LEGACY);
    }

    /** The value's bits read as an unsigned 64-bit number, in the given radix (kotlin.support.ULongValue prints itself so). */
    public static String toUnsignedString(int radix, long value) {
        return Long.toUnsignedString(value, radix);
    }
}
