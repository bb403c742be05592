/*
 * Keeps one process-wide configurator that turns a Properties object into a device-print JSON
 * string. getDetectorData first makes sure the calling thread has a Looper. It then has loadConfig
 * validate the properties, build a fresh UserProfile according to configurationMode, and replace
 * the DeviceInfoCollector engine, whose buildJsonPayload produces the result. looperState is
 * shared across the steps: getDetectorData sets it, loadConfig passes it on to the engine, and
 * reset reads it to decide whether to quit the Looper. reset releases the engine and clears config
 * and cache, and destroy also drops the singleton.
 */
package app.emulator;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.welriren.mobilebanking.controllers.adapter.Payments.StringHelper;

import java.util.HashMap;
import java.util.Properties;

import org.json.JSONException;

import app.security.VerifiedBrowser;

/**
 * The instance holds mutable state (config, engine, cache, looperState), so callers go through
 * getInstance and tear down with destroy.
 */
public final class DetectorConfigurator {

    /**
     * Set lazily by getInstance and cleared by destroy, but only while it still refers to the
     * instance being destroyed.
     */
    public static DetectorConfigurator sInstance = null;

    /**
     * Null until loadConfig assigns it, and null again after reset; applyConfig and setResolution
     * dereference it, so they only work after loadConfig has created the profile.
     */
    public UserProfile config;
    /**
     * Pixel size read once in the constructor; both values are 0 when reading the display metrics
     * threw a NullPointerException.
     */
    public final int screenWidth;
    public final int screenHeight;


    /**
     * Validated to 0, 1 or 2 in loadConfig; mode 2 also fills the five range-checked settings into
     * the profile.
     */
    public int configurationMode = 0;
    public final Context appContext;
    /**
     * Passed to buildJsonPayload; loadConfig overwrites it on every call, with false as the
     * default when the key is absent.
     */
    public boolean addTimestamp = true;
    /**
     * LooperCreated means this object called Looper.prepare, and only then does reset quit the
     * Looper.
     */
    public LooperState looperState = LooperState.LooperMissing;
    public DeviceInfoCollector engine;
    /**
     * Handed to the engine on every getDetectorData call and emptied by reset.
     */
    public final HashMap cache = new HashMap();


    /**
     * Keeps only the application context, so the Activity passed in is not retained.
     */
    public DetectorConfigurator(Activity context) {
        appContext = context.getApplicationContext();

        int width, height;
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // If getSystemService returns null, the next call on windowManager throws a
            // NullPointerException, and the catch below records a 0x0 screen.
            WindowManager windowManager = (WindowManager) appContext.getSystemService(
                    Context.WINDOW_SERVICE);

            Display display = windowManager.getDefaultDisplay();
            display.getMetrics(displayMetrics);
            width = displayMetrics.widthPixels;
            height = displayMetrics.heightPixels;
        } catch (NullPointerException exception) {
            exception.printStackTrace();
            width = 0;
            height = 0;
        }
        screenWidth = width;
        screenHeight = height;
    }


    /**
     * Synchronized on the class; once an instance exists, the Activity argument of later calls is
     * ignored.
     */
    public static synchronized DetectorConfigurator getInstance(Activity context) {
        if (sInstance == null) {
            sInstance = new DetectorConfigurator(context);
        }
        return sInstance;
    }

    /**
     * Collects the device print with the given settings (loadConfig) and returns it as JSON. A
     * thread without a looper gets one, and then runs the checks inline.
     */
    public final synchronized String getDetectorData(Properties properties) throws JSONException {
        // Threads without a Looper get one prepared here. Once the state is LooperCreated it is
        // kept, so a later call on the same thread does not downgrade it to LooperExist and reset
        // still knows to quit the Looper.
        if (Looper.myLooper() == null) {
            Looper.prepare();
            looperState = LooperState.LooperCreated;
        } else if (!looperState.equals(LooperState.LooperCreated)) {
            looperState = LooperState.LooperExist;
        }
        loadConfig(properties);
        // engine is non-null at this point, because loadConfig either assigns a new collector or
        // throws before reaching this line.
        return engine.buildJsonPayload(addTimestamp, cache);
    }

    /**
     * reset runs first under the instance lock; the singleton is then cleared under the class
     * lock, the same lock that the static synchronized getInstance uses.
     */
    public final void destroy() {
        reset();
        synchronized (DetectorConfigurator.class) {
            if (sInstance == this) {
                sInstance = null;
            }
        }
    }

    /**
     * Needs a non-null config. It copies the SafetyNet-related arguments into the profile fields
     * exactly as assigned below; the argument names and the field names do not correspond one to
     * one.
     */
    public final void applyConfig(boolean useSafetyNet, String serverUrl, String accessKey,
                             boolean fallback, String tenantId, boolean useNativeRootDetection,
                             String safetyNetKey, int pollTime, int pollInterval,
                             boolean hashPhoneNumber, boolean verifyApps){
        config.isRooted = useSafetyNet;
        config.deviceModel = serverUrl;
        config.osVersion = tenantId;
        config.deviceBrand = accessKey;
        config.appVersion = safetyNetKey;
        config.isEmulator = verifyApps;
        config.isTablet = fallback;
        config.isOffline = hashPhoneNumber;
    }


    /**
     * For example, a width of 1080 and a height of 2340 give "1080x2340"; if the metrics could not
     * be read, the value is "0x0".
     */
    public final void setResolution(){
        config.carrier = Integer.toString(screenWidth) + "x"
                + Integer.toString(screenHeight);
    }


    /**
     * Safe to call repeatedly: a null engine is skipped, and the Looper is quit only while the
     * state is still LooperCreated.
     */
    public final synchronized void reset() {

        if (engine != null) {
            engine.release();
            engine = null;
        }

        config = null;
        cache.clear();

        // Looper.myLooper is the calling thread's Looper, so the quit applies to the thread that
        // calls reset.
        if (looperState.equals(LooperState.LooperCreated)
                && Looper.myLooper() != null) {

            try {
                Looper.myLooper().quit();
            } catch (Exception ignored) {
            }

            // Returning to LooperMissing makes the next getDetectorData check the thread's Looper
            // again.
            looperState = LooperState.LooperMissing;
        }
    }


    /**
     * Reads every setting with its default and throws IllegalArgumentException at the first
     * invalid one. A failure leaves config and engine untouched, but configurationMode and
     * addTimestamp may already hold the new values if the failure happens after their assignments.
     */
    public final void loadConfig(Properties properties) {

        boolean useNativeRootDetection =
                PropertyUtils.getBoolean(properties,
                        "Use-native-rootdetection", false);
        boolean useSafetyNet = PropertyUtils.getBoolean(properties,
                "Use_safety_net", false);
        boolean verifyApps = PropertyUtils.getBoolean(properties,
                "Use_safety_net_verify_apps", false);
        // The defaults of 30000 and 2000 are only forwarded to applyConfig.
        int pollTime = PropertyUtils.getInt(properties, "Poll-safety-net-result-time-key", 30000);
        int pollInterval = PropertyUtils.getInt(properties, "Poll-safety-net-result-interval-key", 2000);
        boolean hashPhoneNumber = PropertyUtils.getBoolean(properties, "Hash-phone-number-key", false);
        // Stays true when SafetyNet is off; otherwise it comes from safety_net_server_fallback,
        // which also defaults to true.
        boolean offlineMode = true;


        String safetyNetKey = null, safetyNetServerUrl = null,
                safetyNetServerAccessKey = null, safetyNetTenantId = null;

        // Rules enforced in this block: the key must be present, the URL and the access key must
        // be both present or both absent, a URL requires a tenant id, and a tenant id requires
        // both the URL and the access key.
        if (useSafetyNet) {
            safetyNetKey = PropertyUtils.getString(properties, "SafetyNet-key");
            if (safetyNetKey == null)
                throw new IllegalArgumentException("SafetyNet API key shouldn't be null");

            safetyNetServerUrl = PropertyUtils.getString(properties, "safety_net_server_url");
            safetyNetServerAccessKey = PropertyUtils.getString(properties, "safety_net_server_access_key");
            safetyNetTenantId = PropertyUtils.getString(properties, "tenant_id");
            offlineMode = PropertyUtils.getBoolean(properties, "safety_net_server_fallback", true);

            if (safetyNetServerUrl == null && safetyNetServerAccessKey != null)
                throw new IllegalArgumentException("If value for SAFETYNET_SERVER_VALIDATION_URL key is " +
                        "null then value for SAFETYNET_SERVER_VALIDATION_ACCESS_KEY must be " +
                        "null." +
                        "Valid combination is: " +
                        "Either both should be null or both should have valid values");

            if (safetyNetServerUrl != null && safetyNetServerAccessKey == null)
                throw new IllegalArgumentException("If value for SAFETYNET_SERVER_VALIDATION_URL key is " +
                        "not null then value for SAFETYNET_SERVER_VALIDATION_ACCESS_KEY must be " +
                        "not " +
                        "null." +
                        "Valid combination is: " +
                        "Either both should be null or both should have valid values");

            if (safetyNetServerUrl!=null && safetyNetTenantId == null)
                throw new IllegalArgumentException("TenantId is missing");

            if (safetyNetServerUrl != null) {
                if (safetyNetServerUrl.length() != 0 && safetyNetServerUrl.length() > 6 &&
                        safetyNetServerUrl.substring(0, 7).equalsIgnoreCase("http://")) {
                }
                else if (! (safetyNetServerUrl.length() != 0 && safetyNetServerUrl.length() > 7 &&
                        safetyNetServerUrl.substring(0, 8).equalsIgnoreCase("https://"))) {
                    throw new IllegalArgumentException("Invalid SafetyNet server validation URL");
                }
            }

            // Removing all whitespace turns a key such as "  " into an empty string, which is
            // rejected; a tenant id is checked the same way below.
            if (safetyNetServerAccessKey != null && safetyNetServerAccessKey.replaceAll("\\s+", "")
                    .trim().length() == 0)
                throw new IllegalArgumentException("Invalid SafetyNet server validation Access Key");
            if (safetyNetTenantId != null && safetyNetTenantId.replaceAll("\\s+", "")
                    .trim().length() == 0)
                throw new IllegalArgumentException("Invalid TenantId");
            if (safetyNetTenantId != null && safetyNetServerUrl == null)
                throw new IllegalArgumentException("SafetyNet server validation URL is missing");
            if (safetyNetTenantId != null && safetyNetServerAccessKey == null)
                throw new IllegalArgumentException("Access Key is missing");
        }

        //payload encryption
        boolean payloadEncryptionEnabled =
                PropertyUtils.getBoolean(properties, "Enable-payload-encryption-key",
                        false);
        //if payload encryption is enabled
        if (payloadEncryptionEnabled) {
            // The public key, key size and transformation are only validated here against the
            // VerifiedBrowser sets and are not stored in the profile.
            String payloadEncryptionPublicKey =
                    PropertyUtils.getString(properties, "Public-key");
            if (payloadEncryptionPublicKey == null || payloadEncryptionPublicKey.isEmpty())
                throw new IllegalArgumentException("Payload encryption key shouldn't be null/empty");

            //validate RSA key size
            int payloadEncryptionPubkeySize = PropertyUtils.getInt(properties,
                    "Public-key-size", 0);
            if (!VerifiedBrowser.rsaKeySize.contains(payloadEncryptionPubkeySize)) {
                throw new IllegalArgumentException("RSA Key size is not valid");
            }

            //validate RSA key transformation
            String payloadEncryptionTransformation =
                    PropertyUtils.getString(properties,
                            "Public-key-transformation");
            if (payloadEncryptionTransformation == null || payloadEncryptionTransformation.isEmpty()) {
                throw new IllegalArgumentException("RSA Key Transformation shouldn't be null/empty");
            } else {
                if (!VerifiedBrowser.rsaTransformation.contains(payloadEncryptionTransformation)) {
                    throw new IllegalArgumentException("RSA Key Transformation is not valid");
                }

            }
        }
        boolean logRootDetection = PropertyUtils.getBoolean(properties, "Enable-Root-Detection-Logging", false);

        // A value of 3 or -1 throws, but only after the field has been assigned.
        configurationMode = PropertyUtils.getInt(properties, "Configuration-key", 0);
        if (configurationMode < 0 || configurationMode > 2)
            throw new IllegalArgumentException("invalid configuration key: " + configurationMode);

        addTimestamp = PropertyUtils.getBoolean(properties, "Add-timestamp-key", false);

        int profile = 0;

        int locationScanMinutes = 0, batteryLevel = 0, passwordLength = 0, timeoffset = 0;

        // Only mode 2 reads these five settings, with these ranges and defaults: Timeout-key 1–4
        // (default 2), Silent-period-key 1–60 (default 3), Best-location-age-key 2–4 (default 3),
        // Max-location-age-key 1–3 (default 2), Max-accuracy-key 50–200 (default 100). In other
        // modes they stay 0 and are not used.
        if (configurationMode == 2) {

            profile = PropertyUtils.getInt(properties, "Timeout-key", 2);
            if (profile < 1 || profile > 4)
                throw new IllegalArgumentException(
                        StringHelper.appendNumber(profile, "invalid TIMEOUT_MINUTES_KEY: "));

            locationScanMinutes = PropertyUtils.getInt(properties, "Silent-period-key", 3);
            if (locationScanMinutes < 1 || locationScanMinutes > 60)
                throw new IllegalArgumentException(
                        StringHelper.appendNumber(locationScanMinutes, "invalid SILENT_PERIOD_MINUTES_KEY: "));


            batteryLevel = PropertyUtils.getInt(properties, "Best-location-age-key", 3);
            if (batteryLevel < 2 || batteryLevel > 4)
                throw new IllegalArgumentException(
                        StringHelper.appendNumber(batteryLevel, "invalid BEST_LOCATION_AGE_MINUTES_KEY: "));

            passwordLength = PropertyUtils.getInt(properties, "Max-location-age-key", 2);
            if (passwordLength < 1 || passwordLength > 3)
                throw new IllegalArgumentException(
                        StringHelper.appendNumber(passwordLength, "invalid MAX_LOCATION_AGE_DAYS_KEY: "));

            timeoffset = PropertyUtils.getInt(properties, "Max-accuracy-key", 100);
            if (timeoffset < 50 || timeoffset > 200)
                throw new IllegalArgumentException(
                        StringHelper.appendNumber(timeoffset, "invalid MAX_ACCURACY_KEY: "));
        }

        // The new profile is assigned to this.config before the switch, because applyConfig and
        // setResolution write through this.config.
        UserProfile userProfile = new UserProfile();
        this.config = userProfile;
        userProfile.sequence = configurationMode;
        userProfile.isCharging = logRootDetection;
        // Mode 0 applies only the SafetyNet settings, mode 1 adds the screen resolution, and mode
        // 2 adds the resolution plus the five range-checked values.
        switch (this.configurationMode) {
            case 2:
                applyConfig(useSafetyNet, safetyNetServerUrl,
                        safetyNetServerAccessKey, offlineMode, safetyNetTenantId, useNativeRootDetection,
                        safetyNetKey, pollTime, pollInterval, hashPhoneNumber, verifyApps);

                setResolution();
                this.config.width = profile;
                this.config.height = locationScanMinutes;
                this.config.dpi = batteryLevel;
                this.config.batteryLevel = passwordLength;
                this.config.rotation = timeoffset;
                break;
            case 1:
                applyConfig(useSafetyNet, safetyNetServerUrl,
                        safetyNetServerAccessKey, offlineMode, safetyNetTenantId, useNativeRootDetection,
                        safetyNetKey, pollTime, pollInterval, hashPhoneNumber, verifyApps);
                setResolution();
                break;
            case 0:
                applyConfig(useSafetyNet, safetyNetServerUrl,
                        safetyNetServerAccessKey, offlineMode, safetyNetTenantId, useNativeRootDetection,
                        safetyNetKey, pollTime, pollInterval, hashPhoneNumber, verifyApps);
                break;
        }

        userProfile = this.config;
        final LooperState looperState = this.looperState;
        boolean looperCreated = false;
        // looperCreated is true only when this object prepared the Looper itself.
        if (looperState != null) {
            if (looperState.equals(LooperState.LooperCreated)) {
                looperCreated = true;
            }
        }

        // The previous collector is released before being replaced, so repeated calls do not leave
        // old engines active.
        if (this.engine != null) {
            this.engine.release();
        }
        this.engine = new DeviceInfoCollector(appContext, userProfile, looperCreated);
    }
}
