package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.TextView;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.accounts.AccountSummaryActivity;
import com.welriren.mobilebanking.controllers.activities.login.LoginActivity;
import com.welriren.mobilebanking.controllers.activities.touchid.TouchIDActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import app.imagecache.AdSpaceLoader;
import app.ui.UiUtils;
import stubs.bank.BankServer;
import testsupport.App;

/** Fingerprint login: enrolment after a login chosen on the login screen, then logging in with the finger. */
@RunWith(RobolectricTestRunner.class)
public class FingerprintTest {
    private FingerprintManager sensor;

    /** A device with a fingerprint sensor, one finger enrolled and a secure lock screen. */
    @Before
    public void deviceWithASensor() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        sensor = app.getSystemService(FingerprintManager.class);
        sensor().setIsHardwareDetected(true);
        sensor().setDefaultFingerprints(1);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
    }

    private ShadowFingerprintManager sensor() {
        return Shadow.extract(sensor);
    }

    private static void answer(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(button).performClick();
        App.idle();
    }

    /** Chooses fingerprint login on the login screen, logs in and reaches the enrolment screen. */
    private static Activity enrolment(LoginActivity login) {
        login.findViewById(R.id.layout_touchid).performClick();
        App.idle();
        answer(android.R.id.button1);
        Activity summary = App.submitLogin(login, "demo", "demo1234");
        assertEquals(AccountSummaryActivity.class, summary.getClass());
        Activity touch = App.follow(summary);
        assertEquals(TouchIDActivity.class, touch.getClass());
        App.waitFor(() -> touch.findViewById(R.id.btn_enable_touchId) != null);
        return touch;
    }

    @Test
    public void enrolledFingerLogsIn() {
        Activity touch = enrolment(App.launch());
        touch.findViewById(R.id.btn_enable_touchId).performClick();
        App.idle();
        sensor().authenticationSucceeds();
        App.waitFor(touch::isFinishing);
        App.waitFor(() -> AdSpaceLoader.getInstance().getModel("touchtoken").getTouchToken() != null);
        assertEquals("*emo", AdSpaceLoader.getInstance().getModel("touchidusername").getMaskedUserName());

        // the next time the login screen opens, the finger alone logs in
        LoginActivity login = (LoginActivity) App.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        sensor().authenticationSucceeds();
        assertEquals(AccountSummaryActivity.class, App.follow(login).getClass());
    }

    @Test
    public void unrecognisedFingerIsToldAndEnrolsNothing() {
        Activity touch = enrolment(App.launch());
        touch.findViewById(R.id.btn_enable_touchId).performClick();
        App.idle();
        sensor().authenticationFails();
        App.idle();
        assertTrue(App.describe(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Fingerprint Not Recognized"));
        assertFalse(touch.isFinishing());
        assertEquals(null, AdSpaceLoader.getInstance().getModel("touchtoken").getTouchToken());
    }

    /** Enrols the demo customer's finger and returns the next login screen, which asks for the finger at once. */
    private LoginActivity enrolledLogin() {
        Activity touch = enrolment(App.launch());
        touch.findViewById(R.id.btn_enable_touchId).performClick();
        App.idle();
        sensor().authenticationSucceeds();
        App.waitFor(() -> AdSpaceLoader.getInstance().getModel("touchtoken").getTouchToken() != null);
        return (LoginActivity) App.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /** The bank no longer knows the device's fingerprint token (40174): the login says so and forgets the finger. */
    @Test
    public void expiredFingerprintLoginIsToldAndForgotten() {
        LoginActivity login = enrolledLogin();
        BankServer.reset();
        sensor().authenticationSucceeds();
        App.waitFor(() -> UiUtils.errorPopup != null && UiUtils.errorPopup.isShowing());
        assertEquals(login.getString(R.string.fingerprint_token_expired),
                ((TextView) UiUtils.errorPopup.getContentView().findViewById(R.id.txt_popup_message)).getText().toString());
        App.waitFor(() -> AdSpaceLoader.getInstance().getModel("touchtoken").getTouchToken() == null);
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    /** The login with the finger after the customer changed the passcode (40173) or the user id (40172) elsewhere. */
    private String changedSinceEnrolment(String newUserId, String newPasscode) {
        LoginActivity login = enrolledLogin();
        BankServer.changeCredentials("demo", newUserId, newPasscode);
        sensor().authenticationSucceeds();
        App.waitFor(() -> UiUtils.errorPopup != null && UiUtils.errorPopup.isShowing());
        App.waitFor(() -> AdSpaceLoader.getInstance().getModel("touchtoken").getTouchToken() == null);
        assertEquals(null, AdSpaceLoader.getInstance().getModel("touchidusername").getMaskedUserName());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        return ((TextView) UiUtils.errorPopup.getContentView().findViewById(R.id.txt_popup_message)).getText().toString();
    }

    @Test
    public void passcodeChangedSinceEnrolmentIsToldWithTheMaskedUserIdAndTheFingerForgotten() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.fingerprint_passcode_change_since_last_login_error_message_part1) + " *emo "
                + app.getString(R.string.fingerprint_passcode_change_since_last_login_error_message_part2),
                changedSinceEnrolment("demo", "Changed123"));
    }

    @Test
    public void userIdChangedSinceEnrolmentIsToldAndTheFingerForgotten() {
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.fingerprint_userid_change_since_last_login_error_message),
                changedSinceEnrolment("demo2", "demo1234"));
    }

    /** The login screen's fingerprint switch: a secure lock screen is needed; once on, it turns off and forgets the finger. */
    @Test
    public void switchNeedsALockScreenAndTurnsOffOnceOn() {
        KeyguardManager keyguard = RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class);
        shadowOf(keyguard).setIsKeyguardSecure(false);
        LoginActivity login = App.launch();
        login.findViewById(R.id.layout_touchid).performClick();
        App.idle();
        assertTrue(App.describe(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(login.getString(R.string.fingerprint_lockscreen_error_dialog_message)));

        shadowOf(keyguard).setIsKeyguardSecure(true);
        LoginActivity again = enrolledLogin();
        answer(android.R.id.button2);
        again.findViewById(R.id.layout_touchid).performClick();
        App.idle();
        assertTrue(App.describe(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(again.getString(R.string.fingerprint_already_enabled_message)));
        answer(android.R.id.button1);
        assertTrue(App.describe(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(again.getString(R.string.fingerprint_turn_off_confirmation_message)));
        assertEquals(null, AdSpaceLoader.getInstance().getModel("touchtoken").getTouchToken());
    }
}
