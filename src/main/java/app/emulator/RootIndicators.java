package app.emulator;

/**
 * What RootChecker looks for: root managers, apps that need or hide root, the su apps under
 * /system/app, su binaries, folders Magisk installs into (the checker appends "magisk") and the
 * system mount points that are read-only on an unmodified device.
 */
public final class RootIndicators {
    public static final String[] rootPackages = {"com.noshufou.android.su", "com.noshufou.android.su.elite",
            "eu.chainfire.supersu", "com.koushikdutta.superuser", "com.thirdparty.superuser",
            "com.yellowes.su", "com.topjohnwu.magisk", "me.weishu.kernelsu"};
    public static final String[] riskyPackages = {"com.koushikdutta.rommanager", "com.dimonvideo.luckypatcher",
            "com.chelpus.lackypatch", "com.ramdroid.appquarantine"};
    public static final String[] cloakingPackages = {"com.devadvance.rootcloak", "com.devadvance.rootcloakplus",
            "de.robv.android.xposed.installer", "com.saurik.substrate", "com.amphoras.hidemyroot",
            "com.formyhm.hideroot"};
    public static final String[] systemApps = {"Superuser.apk", "SuperSU.apk"};
    public static final String[] suBinaryPaths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su",
            "/su/bin/su"};
    public static final String[] magiskDirectories = {"/data/adb/", "/sbin/", "/sbin/.", "/system/bin/",
            "/system/xbin/", "/system/sbin/", "/su/bin/", "/data/local/", "/data/local/bin/",
            "/data/local/xbin/", "/data/", "/cache/", "/dev/", "/vendor/bin/", "/system/"};
    public static final String[] protectedMountPoints = {"/system", "/system/bin", "/system/sbin", "/system/xbin"};
}
