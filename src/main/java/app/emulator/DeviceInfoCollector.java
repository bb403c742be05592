/*
 * Collects device identifiers, telephony and network details, location, and tamper, root and
 * emulator signals into one shared ClientInfo record, then turns that record into a JSON string.
 * The constructor builds the record and picks how much to gather from the profile's sequence
 * value: mode 0 runs only the security checks, mode 1 also reads device properties, and mode 2
 * adds location, Wi-Fi and cell-tower data. The root checker and background task hold weak
 * references to the same record and may fill it on their own threads, so results can arrive after
 * the constructor returns. buildJsonPayload reads the record as it stands. release shuts down the
 * executors and clears the shared objects, after which buildJsonPayload throws.
 */
package app.emulator;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import listeners.ImageSetRunnable;
import f.MessageHandler;
import wifi.WifiResponse;
import androidx.core.content.ContextCompat;

public final class DeviceInfoCollector {

    /**
     * Uppercase lookup table for toHex, so every hex string it produces uses digits 0-9 and A-F.
     */
    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    /**
     * Volatile because helper tasks on executor threads write into the same ClientInfo through
     * weak references, and readers here need to see the current reference after release sets it to
     * null.
     */
    public volatile ClientInfo deviceData;
    /**
     * Preference key under which the generated application key is stored, so the same key is
     * reused on later runs.
     */
    private static final String DATASTORE_APPLICATION_KEY = "com.rsa.mobilesdk.app_key";
    public final Context context;
    public RootChecker rootDetector;
    public SafetyNetChecker safetyNet;
    public app.safetynet.SafetyNetChecker monitor;
    public final boolean safetyNetEnabled;
    public final boolean monitorEnabled;
    public final String clientId;
    public final String apiKey;
    public final String baseUrl;
    public final boolean sandboxMode;
    public final String environment;
    public final boolean hashPhoneNumber;
    public final String screenSize;
    public final TelephonyManager telephonyManager;
    /**
     * Dispatcher with id 0; runSecurityChecks hands it to the monitor's verify-apps check as the
     * result callback.
     */
    public final EventDispatcher primaryCallback = new EventDispatcher(this, 0);
    public final EventDispatcher secondaryCallback = new EventDispatcher(this, 1);
    public DeviceCheckTask backgroundWorker;
    public LocationTracker locationTracker;

    /**
     * Every ClientInfo field starts null or false, and both result arrays start all false, so
     * anything a check never reaches is left out of the payload or counted as a clear bit.
     */
    public DeviceInfoCollector(Context ctx, UserProfile profile, boolean enabled) {
        release();
        this.context = ctx;
        int mode = profile.sequence;
        this.safetyNetEnabled = profile.isRooted;
        this.monitorEnabled = profile.isEmulator;
        this.clientId = profile.appVersion;
        this.apiKey = profile.deviceModel;
        this.baseUrl = profile.deviceBrand;
        this.sandboxMode = profile.isTablet;
        this.environment = profile.osVersion;
        this.hashPhoneNumber = profile.isOffline;
        this.screenSize = profile.carrier;
        int w = profile.width;
        int h = profile.height;
        int d = profile.dpi;
        int b = profile.batteryLevel;
        int r = profile.rotation;
        this.telephonyManager = (TelephonyManager)ctx.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        ClientInfo data = new ClientInfo();
        data.timestamp = null;
        data.deviceId = null;
        data.sessionId = null;
        data.ipAddress = null;
        data.userAgent = null;
        data.networkInfo = null;
        data.locale = null;
        data.verified = false;
        data.country = null;
        data.language = null;
        data.timezone = null;
        data.carrierName = null;
        data.osName = null;
        data.fingerprint = null;
        data.model = null;
        data.manufacturer = null;
        data.serial = null;
        data.brand = null;
        data.product = null;
        data.hardware = null;
        data.sdkVersion = null;
        data.advertisingId = null;
        data.checkResults = new Boolean[] { false, false, false, false, false, false };
        data.detectionResults = new Boolean[] { false, false, false, false };
        data.detectionLogs = new ArrayList<>();
        // Only mode 2 gets a location holder and a Wi-Fi holder. buildJsonPayload emits
        // GeoLocationInfo and WiFiNetworksData only when these objects exist, so modes 0 and 1
        // never report them.
        if (mode == 2) {
            data.networkInfo = new SuccessListener();
            WifiResponse wifiData = new WifiResponse(1);
            wifiData.tag = null;
            wifiData.rssi = 0;
            wifiData.message = null;
            data.fingerprint = wifiData;
        }
        // The mode is kept on the record so buildJsonPayload can emit MultitaskingSupported only
        // for modes 1 and 2, the modes that run collectDeviceProperties and set verified to true.
        data.screenCount = mode;
        this.deviceData = data;
        // The root checker gets the record directly; runSecurityChecks later reads its listenerRef
        // to push the check results back into this same record.
        this.rootDetector = new RootChecker(ctx, enabled, profile.isCharging, data);
        // The worker holds the context and record weakly, so it does not keep them alive. The
        // constructor flag is stored in finished, and runSecurityChecks reads it to choose between
        // running the emulator and advertising-id steps inline or on the cached pool.
        DeviceCheckTask task = new DeviceCheckTask();
        task.contextRef = new WeakReference<>(ctx);
        task.resultRef = new WeakReference<>(data);
        task.finished = enabled;
        task.executor = Executors.newCachedThreadPool();
        task.enableDebug = profile.isCharging;
        this.backgroundWorker = task;
        switch (mode) {
            case 0: {
                runSecurityChecks();
                return;
            }
            case 1: {
                runSecurityChecks();
                collectDeviceProperties();
                return;
            }
            case 2: {
                runSecurityChecks();
                collectDeviceProperties();
                // The tracker is created once and reused. Both handlers hold it weakly, so queued
                // messages do not keep a released tracker alive.
                if (this.locationTracker == null) {
                    LocationTracker newTracker = new LocationTracker();
                    newTracker.locationManager = null;
                    newTracker.gpsProvider = null;
                    newTracker.networkProvider = null;
                    newTracker.context = null;
                    newTracker.updateInterval = 0L;
                    newTracker.staleThreshold = 0L;
                    newTracker.freshnessWindow = 0L;
                    newTracker.pendingCount = 0;
                    newTracker.lastFixTime = 0L;
                    newTracker.lastLocation = null;
                    newTracker.locationListener = null;
                    newTracker.failureState = 0;
                    MessageHandler updateHandler = new MessageHandler(3);
                    updateHandler.ownerRef = new WeakReference<>(newTracker);
                    newTracker.mainHandler = updateHandler;
                    MessageHandler timeoutHandler = new MessageHandler(2);
                    timeoutHandler.ownerRef = new WeakReference<>(newTracker);
                    newTracker.timeoutHandler = timeoutHandler;
                    this.locationTracker = newTracker;
                }
                LocationTracker tracker = this.locationTracker;
                // The four profile values are minute or day counts that are converted to
                // milliseconds below.
                long updateInterval = w;
                long timeout = h;
                long maxAge = d;
                long freshness = b;
                // This location holder is the object the tracker writes into; release later clears
                // its flags through deviceData, so both sides see the same object.
                SuccessListener listener = this.deviceData.networkInfo;
                if (listener != null) {
                    tracker.failureState = 0;
                    tracker.networkFailed = false;
                    tracker.gpsFailed = false;
                    tracker.context = ctx;
                    tracker.snapshot = listener;
                    tracker.locationManager = (LocationManager)ctx.getSystemService(Context.LOCATION_SERVICE);
                    // Example: a profile width of 5 gives an update interval of 5 * 60000 = 300000
                    // ms, and a battery level of 1 gives a freshness window of 86400000 ms, one
                    // day.
                    tracker.updateInterval = updateInterval * 60000L;
                    tracker.lastFixTime = timeout * 60000L;
                    tracker.staleThreshold = maxAge * 60000L;
                    tracker.freshnessWindow = freshness * 86400000L;
                    tracker.pendingCount = r;
                    try {
                        // A SecurityException while looking up or reading GPS only marks GPS as
                        // failed; the network provider is still tried.
                        tracker.gpsProvider = tracker.locationManager.getProvider("gps");
                    }
                    catch (SecurityException e) {
                        tracker.gpsFailed = true;
                    }
                    if (tracker.gpsProvider != null) {
                        if (!tracker.locationManager.isProviderEnabled("gps")) {
                            tracker.gpsFailed = true;
                        }
                        try {
                            tracker.updateLocation(tracker.locationManager.getLastKnownLocation("gps"));
                        }
                        catch (SecurityException e) {
                            tracker.gpsFailed = true;
                        }
                    } else {
                        tracker.failureState = 4;
                    }
                    // Reads the network provider's last known fix even when the provider is
                    // disabled. updateLocation is trusted to choose between this fix and the GPS
                    // fix.
                    try {
                        tracker.networkProvider = tracker.locationManager.getProvider("network");
                        if (!tracker.locationManager.isProviderEnabled("network")) {
                            tracker.networkFailed = true;
                        }
                        tracker.updateLocation(tracker.locationManager.getLastKnownLocation("network"));
                    }
                    catch (SecurityException e) {
                        tracker.networkFailed = true;
                    }
                    // State 1 means both providers were disabled or denied; it overrides any
                    // earlier state.
                    if (tracker.gpsFailed && tracker.networkFailed) {
                        tracker.failureState = 1;
                    }
                    // The best fix found so far is copied into the shared holder before live
                    // updates start, so the payload has a location even if no update ever arrives.
                    tracker.copyLocationToSnapshot();
                    tracker.startListening();
                }
                WifiResponse wifi = this.deviceData.fingerprint;
                if (wifi != null) {
                    // Fields are filled only when a connection record exists. If permission is
                    // denied, all three fields are reset, so buildJsonPayload finds nothing set
                    // and leaves WiFiNetworksData out.
                    try {
                        WifiManager wm = (WifiManager)ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        WifiInfo info = wm.getConnectionInfo();
                        if (info != null) {
                            wifi.updateFromWifiInfo(info);
                        }
                        wifi.toString();
                    }
                    catch (SecurityException e) {
                        wifi.tag = null;
                        wifi.rssi = 0;
                        wifi.message = null;
                        e.toString();
                    }
                }
                // The first three characters of the network operator code are the MCC and the rest
                // are the MNC. Example: "310260" gives MCC "310" and MNC "260". Without an
                // operator code, the configuration's mcc is used, and 0 there means unknown and
                // gives null.
                try {
                    String op = this.telephonyManager.getNetworkOperator();
                    if (op != null && op.length() >= 3) {
                        this.deviceData.product = op.substring(0, 3);
                    } else {
                        int mcc = ctx.getResources().getConfiguration().mcc;
                        if (mcc != 0) {
                            this.deviceData.product = Integer.toString(mcc);
                        } else {
                            this.deviceData.product = null;
                        }
                    }
                }
                catch (SecurityException e) {
                    e.toString();
                    this.deviceData.product = null;
                }
                // Same operator string as above, with the part after the first three characters
                // kept. An operator code of exactly three characters gives an empty MNC string,
                // not null.
                try {
                    String op = this.telephonyManager.getNetworkOperator();
                    if (op != null && op.length() >= 3) {
                        this.deviceData.hardware = op.substring(3);
                    } else {
                        int mnc = ctx.getResources().getConfiguration().mnc;
                        if (mnc != 0) {
                            this.deviceData.hardware = Integer.toString(mnc);
                        } else {
                            this.deviceData.hardware = null;
                        }
                    }
                }
                catch (SecurityException e) {
                    e.toString();
                    this.deviceData.hardware = null;
                }
                // GSM cells report their cell id and CDMA cells their base-station id. Any other
                // cell type, or no cell at all, leaves CellTowerId out of the payload.
                try {
                    android.telephony.CellLocation cell = this.telephonyManager.getCellLocation();
                    if (cell instanceof android.telephony.gsm.GsmCellLocation) {
                        this.deviceData.model = Integer.toString(((android.telephony.gsm.GsmCellLocation)cell).getCid());
                    } else if (cell instanceof android.telephony.cdma.CdmaCellLocation) {
                        this.deviceData.model = Integer.toString(((android.telephony.cdma.CdmaCellLocation)cell).getBaseStationId());
                    } else {
                        this.deviceData.model = null;
                    }
                }
                catch (SecurityException e) {
                    e.toString();
                    this.deviceData.model = null;
                }
                // Only GSM cells provide a location area code; CDMA and unknown cells leave
                // LocationAreaCode out.
                try {
                    android.telephony.CellLocation cell = this.telephonyManager.getCellLocation();
                    if (cell instanceof android.telephony.gsm.GsmCellLocation) {
                        this.deviceData.manufacturer = Integer.toString(((android.telephony.gsm.GsmCellLocation)cell).getLac());
                    } else {
                        this.deviceData.manufacturer = null;
                    }
                }
                catch (SecurityException e) {
                    e.toString();
                    this.deviceData.manufacturer = null;
                }
            }
        }
    }

    /**
     * Each byte becomes two characters, high nibble first. Example: 0x3F gives "3F", and 0x0A
     * gives "0A" because the table lookup keeps the leading zero. A SHA-256 digest of 32 bytes
     * therefore becomes 64 characters.
     */
    public static String toHex(byte[] data) {
        char[] buf = new char[data.length * 2];
        for (int i = 0; i < data.length; ++i) {
            int v = data[i] & 255;
            buf[i * 2] = HEX_DIGITS[v >>> 4];
            buf[i * 2 + 1] = HEX_DIGITS[v & 15];
        }
        return new String(buf);
    }

    /**
     * Runs the tamper and root checks, the optional Play Services attestation and verify-apps
     * checks, and the emulator and advertising-id task, then fills the timestamp, timezone,
     * hardware, subscriber, phone-number and application-key fields. The constructor calls it in
     * every mode.
     */
    public final void runSecurityChecks() {
        RootChecker detector = this.rootDetector;
        try {
            // The exception is thrown and caught at once only to capture the current call stack,
            // whose frames are then searched.
            throw new Exception("rfsrai");
        }
        catch (Throwable e) {
            // Look for frames of known hooking frameworks in our own stack trace
            boolean xposed = false;
            for (StackTraceElement frame : e.getStackTrace()) {
                String className = frame.getClassName();
                String method = frame.getMethodName();
                if (className != null && className.contains("com.saurik.substrate.MS$2") && method.contains("invoked")) {
                    // Each framework match reports code 1007 with its own sub-index, 0 to 3. Only
                    // the first matching frame is reported, because the loop breaks after a match.
                    detector.reportDetection(String.valueOf(1007), String.valueOf(0));
                } else if (className != null && className.contains("de.robv.android.xposed.XposedBridge") && method.contains("main")) {
                    detector.reportDetection(String.valueOf(1007), String.valueOf(1));
                } else if (className != null && className.contains("de.robv.android.xposed.XposedBridge") && method.contains("handleHookedMethod")) {
                    detector.reportDetection(String.valueOf(1007), String.valueOf(2));
                } else if (className != null && className.contains("com.topjohnwu.magisk")) {
                    detector.reportDetection(String.valueOf(1007), String.valueOf(3));
                } else {
                    continue;
                }
                xposed = true;
                break;
            }
            // stopped ends up true only when some frame matched.
            detector.stopped = xposed;
        }
        RootChecker rootChecker = this.rootDetector;
        boolean sampled = rootChecker.sendLogs;
        WeakReference<ResultSink> ref = rootChecker.listenerRef;
        // With sendLogs set, the checks run on this thread and their results and logs go straight
        // into the record. Otherwise a new single-thread executor runs them, and release later
        // shuts that executor down.
        if (sampled) {
            Boolean[] results = rootChecker.runChecks();
            if (ref != null && ref.get() != null) {
                ((ClientInfo) ref.get()).setCheckResults(results);
                String logs = rootChecker.collectLogs("RootDetection");
                ((ClientInfo) ref.get()).addLog(logs);
            }
        } else {
            rootChecker.executor = Executors.newSingleThreadExecutor();
            rootChecker.executor.submit(new ImageSetRunnable(rootChecker, ref, rootChecker.context));
        }
        try {
            // A result of 0 from the availability check means Play Services is usable. Any
            // Throwable from this whole block is swallowed, so the checks below never stop
            // collection.
            if (com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, com.google.android.gms.common.GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0) {
                if (this.safetyNetEnabled) {
                    this.safetyNet =
                            new SafetyNetChecker(context, clientId, apiKey, baseUrl, sandboxMode, environment, this.deviceData);
                    SafetyNetChecker client = this.safetyNet;
                    try {
                        // With stored credentials the checker only marks a result; otherwise it
                        // starts an attestation with a nonce built from a string that includes the
                        // current time, so each request differs.
                        if (client.hasCredentials) {
                            client.markPenultimateTrue();
                        } else {
                            client.requestAttestation(SafetyNetChecker.buildNonce("Safety Net Sample: " + System.currentTimeMillis()));
                        }
                    }
                    catch (Exception e) {
                    }
                }
                if (monitorEnabled) {
                    monitor = new app.safetynet.SafetyNetChecker(context);
                    this.monitor.checkVerifyApps(primaryCallback);
                }
            }
        }
        catch (Throwable android) {
        }
        boolean asyncStatus = this.backgroundWorker.finished;
        DeviceCheckTask worker = this.backgroundWorker;
        // This is the constructor flag stored on the worker: true runs the emulator check and
        // advertising-id lookup inline, false hands them to the worker's cached thread pool
        // through TaskRunnable.
        if (asyncStatus) {
            worker.runEmulatorCheck();
            worker.fetchAdvertisingId();
        } else {
            TaskRunnable r = new TaskRunnable(0, worker);
            worker.executor.execute(r);
        }
        Date now = new Date();
        this.deviceData.timestamp = now;
        TimeZone tz = TimeZone.getDefault();
        TimeZone gmt = TimeZone.getTimeZone("GMT");
        Calendar gmtCal = Calendar.getInstance(gmt, Locale.getDefault());
        Date localTime = gmtCal.getTime();
        // The default zone's offset at the current instant, in hours. Example: an offset of
        // 19800000 ms gives "5.5", and -18000000 ms gives "-5.0". The offset already includes
        // daylight saving at that instant.
        this.deviceData.deviceId = String.valueOf(tz.getOffset(localTime.getTime()) / 3600000.0);
        ClientInfo info = this.deviceData;
        TelephonyManager tm = this.telephonyManager;
        String sessionId = null;
        try {
            // From API 29 the id comes from IdentifierStore. Earlier versions read the IMEI, then
            // the MEID if there is no IMEI, but only with READ_PHONE_STATE granted; otherwise the
            // id stays null. A null TelephonyManager is absorbed by the NullPointerException
            // catch.
            if (Build.VERSION.SDK_INT >= 29) {
                sessionId = IdentifierStore.fallbackHardwareId(context);
            } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) ==
                       PackageManager.PERMISSION_GRANTED) {
                sessionId = tm.getImei();
                if (sessionId == null) {
                    sessionId = tm.getMeid();
                }
            }
        }
        catch (SecurityException | NullPointerException e) {
            e.toString();
        }
        info.sessionId = sessionId;
        try {
            // The subscriber id is stored in ipAddress, which buildJsonPayload sends as SIM_ID.
            this.deviceData.ipAddress = this.telephonyManager.getSubscriberId();
        }
        catch (SecurityException e) {
            e.toString();
            this.deviceData.ipAddress = null;
        }
        try {
            String phoneNumber = this.telephonyManager.getLine1Number();
            // When hashPhoneNumber is set, a non-empty number is replaced by the uppercase hex of
            // its SHA-256 digest over UTF-8 bytes. An empty or null number is kept as it is, and
            // the payload skips it either way.
            if (phoneNumber != null && !phoneNumber.equals("") && hashPhoneNumber) {
                try {
                    MessageDigest digest = MessageDigest.getInstance("SHA-256");
                    byte[] hashed = digest.digest(phoneNumber.getBytes(StandardCharsets.UTF_8));
                    phoneNumber = toHex(hashed);
                }
                catch (NoSuchAlgorithmException e) {
                    phoneNumber = null;
                }
            }
            this.deviceData.userAgent = phoneNumber;
        }
        catch (SecurityException e) {
            e.toString();
            this.deviceData.userAgent = null;
        }
        ClientInfo data = this.deviceData;
        Context ctx = this.context;
        String key = null;
        // Synchronizes on IdentifierStore's class, so two collectors cannot both find the key
        // missing and store two different keys.
        synchronized (IdentifierStore.class) {
            if (ctx != null) {
                SharedPreferences prefs = ctx.getSharedPreferences("rsa_application_key_prefs", 0);
                if (prefs == null) {
                    // An unavailable preferences store yields "INVALID"; because that is not
                    // empty, no new key is generated or saved.
                    key = "INVALID";
                } else {
                    key = prefs.getString(DATASTORE_APPLICATION_KEY, null);
                }
                if (TextUtils.isEmpty(key)) {
                    // Generate and persist a random application key
                    byte[] random = new byte[16];
                    DecimalFormat decimalFormat2 = PropertyUtils.decimalFormat;
                    try {
                        SecureRandom rng = SecureRandom.getInstance("SHA1PRNG");
                        rng.nextBytes(random);
                        StringBuffer sb = new StringBuffer(32);
                        for (int j = 0; j < 16; ++j) {
                            int byteVal = random[j] & 255;
                            if (byteVal < 16) {
                                sb.append('0');
                            }
                            sb.append(Integer.toHexString(byteVal));
                        }
                        key = sb.toString().toUpperCase();
                    }
                    catch (NoSuchAlgorithmException e) {
                        // If the generator is unavailable, "INVALID" is stored as the key, so
                        // later runs read it back rather than retrying.
                        key = "INVALID";
                    }
                    SharedPreferences prefs2 = ctx.getSharedPreferences("rsa_application_key_prefs", 0);
                    if (prefs2 != null) {
                        SharedPreferences.Editor editor = prefs2.edit();
                        editor.putString(DATASTORE_APPLICATION_KEY, key);
                        // apply writes in the background, but the in-memory preferences already
                        // hold the key, so a later read in this process finds it.
                        editor.apply();
                    }
                }
            }
        }
        // A null context leaves the key null, so the payload has no RSA_ApplicationKey.
        data.brand = key;
    }

    /**
     * Fills the model, device name, OS name and version, screen size, language, Wi-Fi MAC and
     * Android id into the record. The constructor calls it only in modes 1 and 2.
     */
    public final void collectDeviceProperties() {
        this.deviceData.locale = Build.MODEL;
        // verified is sent as MultitaskingSupported for modes 1 and 2, and modes 1 and 2 are the
        // only ones that call this method.
        this.deviceData.verified = true;
        String deviceName = null;
        try {
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mBluetoothAdapter != null) {
                deviceName = mBluetoothAdapter.getName();
            }
        }
        catch (SecurityException e) {
        }
        // The Bluetooth name is preferred. Without one, Build.DEVICE is used, unless it equals the
        // model, in which case the name stays null so the model is not sent twice.
        if (TextUtils.isEmpty(deviceName)) {
            if (Build.DEVICE.equals(Build.MODEL)) {
                deviceName = null;
            } else {
                deviceName = Build.DEVICE;
            }
        }
        this.deviceData.country = deviceName;
        this.deviceData.language = "Android";
        this.deviceData.timezone = "" + Build.VERSION.SDK_INT;
        this.deviceData.serial = screenSize;
        try {
            // Java may report the legacy codes iw, in and ji for Hebrew, Indonesian and Yiddish;
            // these are mapped to he, id and yi.
            String language = Locale.getDefault().getLanguage().toLowerCase();
            if (language.equals("iw")) {
                language = "he";
            } else if (language.equals("in")) {
                language = "id";
            } else if (language.equals("ji")) {
                language = "yi";
            }
            this.deviceData.carrierName = language;
        }
        catch (SecurityException e) {
            e.toString();
            this.deviceData.carrierName = null;
        }
        String macAddress = null;
        try {
            WifiManager wm = (WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm.getConnectionInfo();
            String wifiMac = info.getMacAddress();
            // Recent Android versions return 02:00:00:00:00:00 in place of the real Wi-Fi MAC, so
            // that value, along with null or empty, falls through to reading the wlan0 interface.
            if (wifiMac != null && wifiMac.length() != 0 && !wifiMac.equals("02:00:00:00:00:00")) {
                macAddress = wifiMac;
            } else {
                // Fall back to the hardware address of the wlan0 interface
                Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
                if (interfaces != null) {
                    Iterator<NetworkInterface> iterator = Collections.list(interfaces).iterator();
                    while (iterator.hasNext()) {
                        NetworkInterface networkInterface = iterator.next();
                        if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
                            byte[] addr = networkInterface.getHardwareAddress();
                            if (addr == null) {
                                macAddress = null;
                            } else {
                                StringBuilder buf = new StringBuilder();
                                int len = addr.length;
                                int idx = 0;
                                while (idx < len) {
                                    byte aB = addr[idx];
                                    // Bytes are written in lowercase without zero padding, so the
                                    // format differs from the Wi-Fi manager's. Example: bytes 0A
                                    // 1B give "a:1b" after the trailing colon is removed.
                                    buf.append(Integer.toHexString(aB & 255) + ":");
                                    ++idx;
                                }
                                if (buf.length() > 0) {
                                    buf.deleteCharAt(buf.length() - 1);
                                }
                                macAddress = buf.toString();
                            }
                            break;
                        }
                    }
                }
            }
        }
        catch (SocketException e) {
            e.toString();
        }
        catch (SecurityException e) {
            e.toString();
        }
        catch (NullPointerException e) {
            e.toString();
        }
        this.deviceData.osName = macAddress;
        this.deviceData.sdkVersion = Settings.Secure.getString(context.getContentResolver(), "android_id");
    }

    /**
     * Builds the JSON from the record in its current state, so fields filled later by background
     * tasks show up only if they finished first. Entries from the caller's map are applied after
     * the built-in keys and replace any with the same name.
     */
    public final String buildJsonPayload(boolean avail, HashMap map) throws JSONException {
        boolean hasOtherId = false;
        if (this.deviceData == null) {
            // deviceData is null only after release, so the payload cannot be built after
            // teardown.
            throw new IllegalStateException("Mobile SDK was not initialized");
        }
        ClientInfo info = this.deviceData;
        JSONObject result = new JSONObject();
        // The timestamp is set only by runSecurityChecks, which the constructor calls for modes 0
        // to 2.
        if (avail) {
            Date ts = info.timestamp;
            DecimalFormat decimalFormat = PropertyUtils.decimalFormat;
            TimeZone utc = TimeZone.getTimeZone("UTC");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            sdf.setTimeZone(utc);
            String formatted = sdf.format(ts);
            result.put("TIMESTAMP", ClientInfo.stripUnsafeChars(formatted));
        }
        if (info.deviceId != null) {
            result.put("TimeZone", ClientInfo.stripUnsafeChars(info.deviceId));
        }
        if (info.sessionId != null && !info.sessionId.isEmpty()) {
            result.put("HardwareID", ClientInfo.stripUnsafeChars(info.sessionId));
            hasOtherId = true;
        }
        if (info.ipAddress != null && !info.ipAddress.isEmpty()) {
            result.put("SIM_ID", ClientInfo.stripUnsafeChars(info.ipAddress));
            hasOtherId = true;
        }
        if (info.userAgent != null && !info.userAgent.isEmpty()) {
            result.put("PhoneNumber", ClientInfo.stripUnsafeChars(info.userAgent));
            hasOtherId = true;
        }
        if (info.advertisingId != null) {
            result.put("AdvertiserId", ClientInfo.stripUnsafeChars(info.advertisingId));
        }
        if (info.networkInfo != null) {
            // A holder that is still in state 0 but has no fields set is reported with status 2,
            // so an empty location is not sent as state 0.
            if (info.networkInfo.status == 0 && !info.networkInfo.hasLongitude && !info.networkInfo.hasLatitude &&
                !info.networkInfo.hasHeading          && !info.networkInfo.hasSpeed && !info.networkInfo.hasHorizontalAccuracy &&
                !info.networkInfo.hasAltitude         && !info.networkInfo.hasAltitudeAccuracy) {
                info.networkInfo.status = 2;
            }
            JSONObject geo = new JSONObject();
            if (info.networkInfo.hasLongitude) {
                geo.put("Longitude", PropertyUtils.formatDouble(info.networkInfo.longitude));
            }
            if (info.networkInfo.hasLatitude) {
                geo.put("Latitude", PropertyUtils.formatDouble(info.networkInfo.latitude));
            }
            if (info.networkInfo.hasHorizontalAccuracy) {
                geo.put("HorizontalAccuracy", "" + Math.round(info.networkInfo.horizontalAccuracy));
            }
            if (info.networkInfo.hasAltitude) {
                geo.put("Altitude", "" + (int)Math.round(info.networkInfo.altitude));
            }
            if (info.networkInfo.hasAltitudeAccuracy) {
                geo.put("AltitudeAccuracy", "" + Math.round(info.networkInfo.altitudeAccuracy));
            }
            // The location timestamp is always included, even when no other location field is set.
            geo.put("Timestamp", ClientInfo.stripUnsafeChars("" + info.networkInfo.timestamp));
            if (info.networkInfo.hasHeading) {
                geo.put("Heading", PropertyUtils.formatDouble(info.networkInfo.heading));
            }
            if (info.networkInfo.hasSpeed) {
                geo.put("Speed", "" + Math.round(info.networkInfo.speed));
            }
            geo.put("Status", "" + info.networkInfo.status);
            JSONArray arr = new JSONArray();
            arr.put(geo);
            result.put("GeoLocationInfo", arr);
        }
        if (info.locale != null) {
            result.put("DeviceModel", ClientInfo.stripUnsafeChars(info.locale));
        }
        if (info.screenCount == 1 || info.screenCount == 2) {
            result.put("MultitaskingSupported", info.verified);
        }
        if (info.country != null) {
            result.put("DeviceName", ClientInfo.stripUnsafeChars(info.country));
        }
        if (info.language != null) {
            result.put("DeviceSystemName", ClientInfo.stripUnsafeChars(info.language));
        }
        if (info.timezone != null) {
            result.put("DeviceSystemVersion", ClientInfo.stripUnsafeChars(info.timezone));
        }
        if (info.carrierName != null) {
            result.put("Languages", ClientInfo.stripUnsafeChars(info.carrierName));
        }
        if (info.osName != null && !info.osName.isEmpty()) {
            result.put("WiFiMacAddress", ClientInfo.stripUnsafeChars(info.osName));
            hasOtherId = true;
        }
        WifiResponse flag = info.fingerprint;
        // The Wi-Fi object is added only when at least one of its fields is set; an rssi of 0
        // counts as unset and is left out.
        if (flag != null && (flag.tag != null || info.fingerprint.rssi != 0 || info.fingerprint.message != null)) {
            JSONObject wifiData = new JSONObject();
            if (info.fingerprint.tag != null) {
                wifiData.put("BBSID", ClientInfo.stripUnsafeChars(info.fingerprint.tag));
            }
            if (info.fingerprint.rssi != 0) {
                wifiData.put("SignalStrength", "" + info.fingerprint.rssi);
            }
            if (info.fingerprint.message != null) {
                wifiData.put("SSID", ClientInfo.stripUnsafeChars(info.fingerprint.message));
            }
            if (wifiData.length() > 0) {
                result.put("WiFiNetworksData", wifiData);
            }
        }
        if (info.model != null) {
            result.put("CellTowerId", ClientInfo.stripUnsafeChars(info.model));
        }
        if (info.manufacturer != null) {
            result.put("LocationAreaCode", ClientInfo.stripUnsafeChars(info.manufacturer));
        }
        if (info.serial != null) {
            result.put("ScreenSize", ClientInfo.stripUnsafeChars(info.serial));
        }
        if (info.brand != null) {
            result.put("RSA_ApplicationKey", ClientInfo.stripUnsafeChars(info.brand));
        }
        if (info.product != null) {
            result.put("MCC", ClientInfo.stripUnsafeChars(info.product));
        }
        if (info.hardware != null) {
            result.put("MNC", ClientInfo.stripUnsafeChars(info.hardware));
        }
        if (info.sdkVersion != null) {
            result.put("OS_ID", ClientInfo.stripUnsafeChars(info.sdkVersion));
        }
        result.put("SDK_VERSION", ClientInfo.stripUnsafeChars("4.2.0"));
        // Pack the check results into bitmasks, first entry is the highest bit
        int bitmaskVal = 0;
        // The first entry ends up in the highest bit. Example: six results
        // true,false,false,false,false,true give binary 100001, which is 33. A null entry would
        // fail on unboxing.
        for (Boolean b : info.checkResults) {
            bitmaskVal = (bitmaskVal << 1) + (b ? 1 : 0);
        }
        result.put("Compromised", bitmaskVal);
        int emuBits = 0;
        // Same packing for the four emulator results, so the value ranges from 0 to 15.
        for (Boolean b : info.detectionResults) {
            emuBits = (emuBits << 1) + (b ? 1 : 0);
        }
        result.put("Emulator", emuBits);
        if (map != null) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (entry.getValue() instanceof String) {
                    result.put((String) entry.getKey(), ClientInfo.stripUnsafeChars((String)entry.getValue()));
                } else {
                    result.put((String) entry.getKey(), entry.getValue());
                }
            }
            // A caller can provide its own non-blank otherId; it counts as an identifier only when
            // none of the built-in ones was sent.
            if (!hasOtherId && map.containsKey("otherId") && map.get("otherId") != null &&
                String.valueOf(map.get("otherId")).trim().length() != 0) {
                hasOtherId = true;
            }
        }
        // When no hardware id, SIM id, phone number, MAC or caller otherId was sent, the
        // application key becomes otherId. A null key removes the mapping, because the JSON
        // library drops keys put with a null value, which also discards any blank otherId from the
        // map.
        if (!hasOtherId) {
            result.put("otherId", info.brand);
        }
        return result.toString();
    }

    /**
     * Tears down every helper and drops the record, so this instance cannot produce a payload
     * afterwards. Executors get shutdown, not shutdownNow, so tasks already running finish but can
     * no longer reach the cleared helpers through their weak references.
     */
    public final void release() {
        if (this.safetyNet != null) {
            try {
                SafetyNetChecker client = this.safetyNet;
                HandlerHolder holder = client.retryState;
                if (holder != null) {
                    // The listener is dropped before the pending message is cancelled, so a
                    // message that is delivered anyway finds no listener to call.
                    holder.listenerRef = null;
                    holder.cancelPendingMessage();
                    holder.handler = null;
                }
                ExecutorService executor = client.executor;
                if (executor != null) {
                    try {
                        if (!executor.isShutdown()) {
                            executor.shutdown();
                        }
                    }
                    catch (Exception e) {
                    }
                }
            }
            catch (Exception e) {
            }
            this.safetyNet = null;
        }
        if (this.monitor != null) {
            this.monitor.client = null;
            this.monitor = null;
        }
        if (this.rootDetector != null) {
            try {
                if (this.rootDetector.executor != null && !this.rootDetector.executor.isShutdown()) {
                    this.rootDetector.executor.shutdown();
                }
            }
            catch (Exception e) {
            }
            this.rootDetector = null;
        }
        if (this.backgroundWorker != null) {
            DeviceCheckTask task = this.backgroundWorker;
            if (task.executor != null) {
                try {
                    if (!task.executor.isShutdown()) {
                        task.executor.shutdown();
                    }
                }
                catch (Exception e) {
                }
            }
            this.backgroundWorker = null;
        }
        LocationTracker tracker = this.locationTracker;
        if (tracker != null) {
            tracker.cancelUpdateTimer();
            tracker.cancelTimeout();
            // Live updates are removed before the manager and listener references are dropped;
            // otherwise the manager would keep delivering fixes to the old listener.
            if (tracker.locationManager != null && tracker.locationListener != null) {
                tracker.locationManager.removeUpdates(tracker.locationListener);
            }
            tracker.locationManager = null;
            tracker.gpsProvider = null;
            tracker.networkProvider = null;
            tracker.locationListener = null;
            this.locationTracker = null;
        }
        if (this.deviceData != null) {
            ClientInfo data = this.deviceData;
            // The location and Wi-Fi holders are also referenced by the tracker and possibly other
            // tasks, so their contents are cleared in place before the record is dropped.
            if (data.networkInfo != null) {
                SuccessListener loc = data.networkInfo;
                loc.hasLongitude = false;
                loc.hasLatitude = false;
                loc.hasHorizontalAccuracy = false;
                loc.hasAltitude = false;
                loc.hasAltitudeAccuracy = false;
                loc.timestamp = 0L;
                loc.hasHeading = false;
                loc.hasSpeed = false;
            }
            if (data.fingerprint != null) {
                WifiResponse wifi = data.fingerprint;
                wifi.tag = null;
                wifi.rssi = 0;
                wifi.message = null;
            }
            this.deviceData = null;
        }
    }
}
