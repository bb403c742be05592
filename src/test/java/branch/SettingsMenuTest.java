package branch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.Switch;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.SettingsActivity;
import com.welriren.mobilebanking.controllers.activities.accounts.AccountSummaryActivity;
import com.welriren.mobilebanking.controllers.activities.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import app.imagecache.AdSpaceLoader;
import testsupport.App;

/** The side menu's App Settings: the app's version, and fingerprint login turned off there (after a Cancel that keeps it). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class SettingsMenuTest {
    /** A device with a fingerprint sensor, one finger enrolled and a secure lock screen; the customer logs in and enrols it. */
    private static Activity enrolledFingerprint() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        LoginActivity login = App.launch();
        login.findViewById(R.id.layout_touchid).performClick();
        App.idle();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        App.idle();
        Activity summary = App.submitLogin(login, "demo", "demo1234");
        Activity touch = App.follow(summary);
        App.waitFor(() -> touch.findViewById(R.id.btn_enable_touchId) != null);
        touch.findViewById(R.id.btn_enable_touchId).performClick();
        App.idle();
        sensor.authenticationSucceeds();
        App.waitFor(touch::isFinishing);
        App.waitFor(() -> AdSpaceLoader.getInstance().getModel("touchtoken").getTouchToken() != null);
        return summary;
    }

    @Test
    public void fingerprintLoginIsTurnedOffInAppSettings() {
        Activity home = enrolledFingerprint();
        assertEquals(AccountSummaryActivity.class, home.getClass());
        home.findViewById(R.id.tv_settings).performClick();
        Activity settings = App.follow(home);
        assertEquals(SettingsActivity.class, settings.getClass());
        String shown = App.describe(settings.getWindow().getDecorView());
        assertTrue(shown, shown.contains("5.7.0") && shown.contains("User ID: *emo"));
        Switch fingerprint = settings.findViewById(R.id.touch_toggle);
        assertTrue(fingerprint.isChecked());

        // Cancel leaves it on
        fingerprint.setChecked(false);
        App.idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        App.idle();
        assertTrue(fingerprint.isChecked());
        assertTrue(App.describe(settings.getWindow().getDecorView()).contains("*emo"));

        fingerprint.setChecked(false);
        App.idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        App.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
        shown = App.describe(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains("Fingerprint"));
        assertFalse(fingerprint.isChecked());
        assertNull(AdSpaceLoader.getInstance().getModel("touchtoken").getTouchToken());
    }
}
