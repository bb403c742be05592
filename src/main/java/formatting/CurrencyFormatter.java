package formatting;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.Locale;

/** Amounts as the app shows them: US dollars with the sign in front, e.g. 1234.5 as "$1,234.50", -2 as "-$2.00". */
public final class CurrencyFormatter {

    private CurrencyFormatter() {
    }

    public static String formatCurrency(double amount) {
        return NumberFormat.getCurrencyInstance(Locale.US).format(amount);
    }

    public static String format(double amount) {
        return formatCurrency(amount);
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
}
