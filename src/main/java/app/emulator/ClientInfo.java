/*
 * Collects device and client attributes plus the outcomes of integrity and emulator checks,
 * serving as the ResultSink that background checks write into. Writers go through synchronized
 * methods, and the two result array fields are volatile. Slot positions in checkResults carry
 * meaning: the second-to-last slot is set when the integrity check fails, and EventDispatcher sets
 * the last slot when harmful apps are found.
 */
package app.emulator;

import wifi.WifiResponse;

import java.util.ArrayList;
import java.util.Date;

public final class ClientInfo implements ResultSink, IntegrityListener {
    public String brand;
    public Date now;
    public ArrayList detectionLogs;
    public volatile Boolean[] checkResults;
    public volatile Boolean[] detectionResults;
    public String serverId;
    public String version;
    public String locale;
    public String advertisingId;
    public String country;
    public String serial;
    public String language;
    public String uuid;
    public String userAgent;
    public WifiResponse wifiResponse;
    public String originalId;
    public String timezone;
    public boolean isVerified;
    public String osName;
    public String carrierName;
    public int screenWidth;
    public String model;
    public String ipAddress;
    public String sdkVersion;
    public SuccessListener callback;
    public String manufacturer;
    // The names DeviceInfoCollector fills and sends.
    public Date timestamp;
    public String deviceId;
    public String sessionId;
    public String product;
    public String hardware;
    public boolean verified;
    public int screenCount;
    public SuccessListener networkInfo;
    public WifiResponse fingerprint;

    static {
        "0123456789ABCDEF".toCharArray();
    }

    // Drops characters that are markup-sensitive in XML/HTML.
    public static String sanitize(String str) {
        // Null and empty input come back unchanged; otherwise input such as "a<b&'c'" becomes
        // "abc".
        if (str == null || str.length() == 0) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char cCharAt = str.charAt(i);
            if (cCharAt != '<' && cCharAt != '>' && cCharAt != '\"' && cCharAt != '&' && cCharAt != '\'') {
                sb.append(cCharAt);
            }
        }
        return sb.toString();
    }

    public final synchronized void setAdvertisingId(String str) {
        this.advertisingId = str;
    }

    /**
     * A null entry, or a log list not yet allocated, is silently ignored.
     */
    public final synchronized void addDetectionLog(String str) {
        if (str != null) {
            if (this.detectionLogs != null) {
                this.detectionLogs.add(str);
            }
        }
    }

    public final synchronized void markSecondToLastCheck() {
        // With a 3-slot array this sets index 1; an absent array or a 1-slot array is left
        // untouched.
        if (this.checkResults != null && this.checkResults.length - 2 >= 0) {
            this.checkResults[this.checkResults.length - 2] = Boolean.TRUE;
        }
    }

    /**
     * checkResults must already exist with at least as many slots as results, and no element of
     * results may be null; values fill from index 0.
     */
    public final synchronized void setCheckResults(Boolean[] results) {
        int i = 0;
        for (Boolean bool : results) {
            this.checkResults[i] = Boolean.valueOf(bool.booleanValue());
            i++;
        }
    }

    public static String stripUnsafeChars(String str) {
        return sanitize(str);
    }

    public final void markPenultimateTrue() {
        markSecondToLastCheck();
    }

    /** The device's own SafetyNet verdict failed: marked as the attestation server marks a failed one. */
    @Override
    public final void onIntegrityCheckFailed() {
        markPenultimateTrue();
    }

    public final void addLog(String str) {
        addDetectionLog(str);
    }
}
