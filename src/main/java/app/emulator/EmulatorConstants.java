/*
 * Holds the fixed inputs of the emulator check: 22 flags computed from build properties once when
 * the class loads, plus lists of package names and file paths to probe. Each flag is false when
 * its Build field is null. Flag order matters, because the checker logs the index of the first
 * true flag.
 */
package app.emulator;

import android.os.Build;

public abstract class EmulatorConstants {

    public static final Boolean[] BUILD_CHECKS;

    public static final String[] EMULATOR_FILES;

    public static final String[] EMULATOR_PACKAGES;

    public static final String[] GENYMOTION_FILES;

    public static final String[] ANDY_FILES;

    public static final String[] NOX_FILES;

    static {
        String fingerprint = Build.FINGERPRINT;
        // These tests match case-sensitively unless the value is lowercased first, as the droid4x
        // and nox checks do.
        Boolean genericFingerprint = fingerprint != null && fingerprint.contains("generic");
        Boolean unknownFingerprint = fingerprint != null && fingerprint.startsWith("unknown");
        String model = Build.MODEL;
        Boolean googleSdkModel = model != null && model.contains("google_sdk");
        Boolean droid4xModel = model != null && model.toLowerCase().contains("droid4x");
        Boolean emulatorModel = model != null && model.contains("Emulator");
        Boolean sdkX86Model = model != null && model.contains("Android SDK built for x86");
        String manufacturer = Build.MANUFACTURER;
        Boolean genymotionManufacturer = manufacturer != null && manufacturer.contains("Genymotion");
        String hardware = Build.HARDWARE;
        // Hardware and product use exact equality here, while later checks look for substrings. A
        // hardware value such as "vbox86_x" therefore misses flag 8 but hits flag 16.
        Boolean goldfishHardware = hardware != null && hardware.equals("goldfish");
        Boolean vbox86Hardware = hardware != null && hardware.equals("vbox86");
        String product = Build.PRODUCT;
        Boolean sdkProduct = product != null && product.equals("sdk");
        Boolean googleSdkProduct = product != null && product.equals("google_sdk");
        Boolean sdkX86Product = product != null && product.equals("sdk_x86");
        Boolean vbox86pProduct = product != null && product.equals("vbox86p");
        String board = Build.BOARD;
        Boolean noxBoard = board != null && board.toLowerCase().contains("nox");
        String bootloader = Build.BOOTLOADER;
        Boolean noxBootloader = bootloader != null && bootloader.toLowerCase().contains("nox");
        Boolean noxHardware = hardware != null && hardware.toLowerCase().contains("nox");
        Boolean vbox86InHardware = hardware != null && hardware.contains("vbox86");
        Boolean noxProduct = product != null && product.toLowerCase().contains("nox");
        String serial = Build.SERIAL;
        Boolean noxSerial = serial != null && serial.toLowerCase().contains("nox");
        String device = Build.DEVICE;
        Boolean vbox86pDevice = device != null && device.contains("vbox86p");
        String brand = Build.BRAND;
        // Both brand and device must start with "generic"; either one alone does not set the flag.
        Boolean genericBrandAndDevice = brand != null && brand.startsWith("generic") && device != null && device.startsWith("generic");
        Boolean googleSdkProductAgain = product != null && product.equals("google_sdk");
        // The array positions below are the indices reported in the event log, so reordering them
        // changes the logged values.
        Boolean[] checks = new Boolean[22];
        checks[0] = genericFingerprint;
        checks[1] = unknownFingerprint;
        checks[2] = googleSdkModel;
        checks[3] = droid4xModel;
        checks[4] = emulatorModel;
        checks[5] = sdkX86Model;
        checks[6] = genymotionManufacturer;
        checks[7] = goldfishHardware;
        checks[8] = vbox86Hardware;
        checks[9] = sdkProduct;
        checks[10] = googleSdkProduct;
        checks[11] = sdkX86Product;
        checks[12] = vbox86pProduct;
        checks[13] = noxBoard;
        checks[14] = noxBootloader;
        checks[15] = noxHardware;
        checks[16] = vbox86InHardware;
        checks[17] = noxProduct;
        checks[18] = noxSerial;
        checks[19] = vbox86pDevice;
        checks[20] = genericBrandAndDevice;
        checks[21] = googleSdkProductAgain;
        BUILD_CHECKS = checks;

        // Each list is probed entry by entry in order, and a matching path's position in its own
        // list is what gets logged.
        EMULATOR_FILES = new String[]{"/dev/qemu_pipe", "/dev/socket/baseband_genyd", "/dev/socket/genyd", "/dev/socket/qemud", "/sys/qemu_trace", "/system/lib/libc_malloc_debug_qemu.so", "/dev/bst_gps", "/dev/bst_time", "/dev/socket/bstfolderd", "/system/lib/libbstfolder_jni.so"};
        // Each name is looked up through the package manager for a launch intent, and the logged
        // index is the name's position in this array.
        EMULATOR_PACKAGES = new String[]{"com.google.android.launcher.layouts.genymotion", "com.bluestacks", "com.bignox.app", "com.bluestacks.appmart", "com.bignox.app", "com.vphone.launcher"};
        GENYMOTION_FILES = new String[]{"/dev/socket/genyd", "/dev/socket/baseband_genyd"};
        ANDY_FILES = new String[]{"fstab.andy", "ueventd.andy.rc"};
        NOX_FILES = new String[]{"fstab.nox", "init.nox.rc", "ueventd.nox.rc"};
    }
}
