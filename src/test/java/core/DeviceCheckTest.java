package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.welriren.mobilebanking.controllers.activities.login.LoginActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.concurrent.atomic.AtomicReference;

import app.ui.UiUtils;
import stubs.bank.BankServer;
import testsupport.App;

/** The device print (RSA device checks) sent with the login, and its root and emulator checks. */
@RunWith(RobolectricTestRunner.class)
public class DeviceCheckTest {
    @Test
    public void loginCarriesTheDevicePrint() throws Exception {
        App.logIn("demo", "demo1234");
        JSONObject print = new JSONObject(BankServer.devicePrint("demo"));
        assertEquals("4.2.0", print.getString("SDK_VERSION"));
        assertEquals(Build.MODEL, print.getString("DeviceModel"));
        assertEquals("Android", print.getString("DeviceSystemName"));
        assertTrue(print.getString("TIMESTAMP").matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\dZ"));
        assertTrue(print.getString("RSA_ApplicationKey").matches("[0-9A-F]{32}"));
        assertTrue(print.getString("ScreenSize").matches("\\d+x\\d+"));
        assertTrue(print.has("GeoLocationInfo") && print.has("Compromised") && print.has("Emulator"));
    }

    /** Off the main thread the checks run before the print is made; a thread without a looper is what the SDK expects. */
    private static JSONObject printOffMainThread(Activity activity) throws Exception {
        AtomicReference<String> print = new AtomicReference<>();
        Thread worker = new Thread(() -> print.set(UiUtils.getDevicePrint(activity)));
        worker.start();
        worker.join(60000);
        return new JSONObject(print.get());
    }

    @Test
    public void rootManagerAppMarksTheDeviceCompromisedAndEmulatorAppMarksAnEmulator() throws Exception {
        LoginActivity login = App.launch();
        JSONObject clean = printOffMainThread(login);
        assertEquals(0, clean.getInt("Compromised"));
        assertEquals(0, clean.getInt("Emulator") & 4);

        ShadowPackageManager packages = shadowOf(login.getPackageManager());
        PackageInfo magisk = new PackageInfo();
        magisk.packageName = "com.topjohnwu.magisk";
        packages.installPackage(magisk);
        ComponentName emulatorHome = new ComponentName("com.bluestacks", "com.bluestacks.Home");
        packages.addActivityIfNotPresent(emulatorHome);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        launcher.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(emulatorHome, launcher);

        JSONObject flagged = printOffMainThread(login);
        assertNotEquals(0, flagged.getInt("Compromised") & 32);
        assertNotEquals(0, flagged.getInt("Emulator") & 4);
    }
}
