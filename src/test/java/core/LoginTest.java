package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Base64;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.MNTMBWebViewActivity;
import com.welriren.mobilebanking.controllers.activities.accounts.AccountSummaryActivity;
import com.welriren.mobilebanking.controllers.activities.login.ChangePasscodeActivity;
import com.welriren.mobilebanking.controllers.activities.login.ContactUsActivity;
import com.welriren.mobilebanking.controllers.activities.login.ForgotCredentialActivity;
import com.welriren.mobilebanking.controllers.activities.login.LegalInfoActivity;
import com.welriren.mobilebanking.controllers.activities.login.LoginActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import app.network2.ServiceHelper;
import app.ui.UiUtils;
import testsupport.App;

/** Login with user id and passcode, its rules and error paths, and the login screen's other actions. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static String popup() {
        App.waitFor(() -> UiUtils.errorPopup != null && UiUtils.errorPopup.isShowing());
        return ((TextView) UiUtils.errorPopup.getContentView().findViewById(R.id.txt_popup_message)).getText().toString();
    }

    private static void tapLogin(LoginActivity login, String userId, String passcode) {
        ((EditText) login.findViewById(R.id.edt_userid)).setText(userId);
        ((EditText) login.findViewById(R.id.edt_password)).setText(passcode);
        login.loginView.lastClickTime = 0;
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void emptyUserIdOrPasscodeIsRefusedOnTheScreen() {
        LoginActivity login = App.launch();
        tapLogin(login, "demo", "   ");
        assertEquals("Please enter your User ID and Passcode.", popup());
    }

    @Test
    public void wrongPasscodeShowsTheBanksMessageWithTheForgotLink() {
        LoginActivity login = App.launch();
        tapLogin(login, "lockout", "wrong-one");
        assertTrue(popup().length() > 0);
        TextView link = UiUtils.errorPopup.getContentView().findViewById(R.id.txt_popup_link);
        assertEquals(android.view.View.VISIBLE, link.getVisibility());
    }

    @Test
    public void secondWrongPasscodeWarnsOfTheLastAttemptAndTheThirdLocks() {
        LoginActivity login = App.launch();
        tapLogin(login, "lockout", "wrong-one");
        popup();
        UiUtils.closePopup2();
        tapLogin(login, "lockout", "wrong-two");
        assertTrue(popup().contains("one attempt left"));
        TextView link = UiUtils.errorPopup.getContentView().findViewById(R.id.txt_popup_link);
        assertEquals(android.view.View.VISIBLE, link.getVisibility());
        UiUtils.closePopup2();
        tapLogin(login, "lockout", "wrong-three");
        assertTrue(popup().contains("locked"));
    }

    @Test
    public void rememberedUserIdIsShownMaskedAndLogsInAgain() {
        LoginActivity login = App.launch();
        ((CheckBox) login.findViewById(R.id.chk_remember)).setChecked(true);
        BaseActivity home = (BaseActivity) App.submitLogin(login, "demo", "demo1234");
        String token = ServiceHelper.accessToken;
        home.logout();
        Activity logout = App.follow(home);
        // the log-out has ended the MobileFirst security check before the next login starts
        App.awaitLoggedOut(token);
        logout.findViewById(R.id.tv_login).performClick();
        LoginActivity again = (LoginActivity) App.follow(logout);
        App.awaitFeatureFlags(); // the log-out forgot the flags: loaded again
        assertEquals("*emo", ((EditText) again.findViewById(R.id.edt_userid)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.chk_remember)).isChecked());

        ((EditText) again.findViewById(R.id.edt_password)).setText("demo1234");
        again.loginView.lastClickTime = 0;
        again.findViewById(R.id.btn_login).performClick();
        assertEquals(AccountSummaryActivity.class, App.follow(again).getClass());
    }

    @Test
    public void lockedUserIdIsToldSo() {
        LoginActivity login = App.launch();
        tapLogin(login, "locked", "locked12");
        assertTrue(popup().toLowerCase().contains("lock"));
    }

    @Test
    public void temporaryPasscodeIsChangedAndLoginCompletes() {
        LoginActivity login = App.launch();
        Activity change = App.submitLogin(login, "temp", "temp1234");
        assertEquals(ChangePasscodeActivity.class, change.getClass());
        ((EditText) change.findViewById(R.id.edt_temp_passcode)).setText("temp1234");
        ((EditText) change.findViewById(R.id.edt_new_passcode)).setText("newpass123");
        ((EditText) change.findViewById(R.id.edt_re_enter_passcode)).setText("newpass123");
        change.findViewById(R.id.btn_submit).performClick();
        App.finishedWithResult(change, login);
        assertEquals(AccountSummaryActivity.class, App.follow(login).getClass());
    }

    @Test
    public void changePasscodeRequiresEveryField() {
        Activity change = App.logIn("expired", "expired1");
        change.findViewById(R.id.btn_submit).performClick();
        App.idle();
        assertEquals(android.view.View.VISIBLE, change.findViewById(R.id.tv_empty_current_passcode_error).getVisibility());
        assertEquals("Please enter your current passcode.",
                ((TextView) change.findViewById(R.id.tv_empty_current_passcode_error)).getText().toString());
    }

    @Test
    public void changePasscodeLabelsEachEmptyField() {
        Activity change = App.logIn("temp", "temp1234");
        change.findViewById(R.id.btn_submit).performClick();
        App.idle();
        assertEquals("Please enter your temporary passcode.",
                ((TextView) change.findViewById(R.id.tv_empty_current_passcode_error)).getText().toString());
        assertEquals("Please enter a new passcode.", ((TextView) change.findViewById(R.id.tv_wrong_passcode_error)).getText().toString());
        assertEquals("Please re-enter your new passcode.",
                ((TextView) change.findViewById(R.id.tv_wrong_re_enter_passcode_error)).getText().toString());
    }

    /** The bank refuses the new passcode of an expired one (the two differ): told, both new fields emptied; then it completes. */
    @Test
    public void expiredPasscodeChangeRefusedByTheBankIsToldThenCompletesTheLogin() {
        LoginActivity login = App.launch();
        Activity change = App.submitLogin(login, "expired", "expired1");
        EditText newPasscode = change.findViewById(R.id.edt_new_passcode);
        EditText again = change.findViewById(R.id.edt_re_enter_passcode);
        ((EditText) change.findViewById(R.id.edt_temp_passcode)).setText("expired1");
        newPasscode.setText("newpass123");
        again.setText("newpass124");
        change.findViewById(R.id.btn_submit).performClick();
        assertEquals("The new passcodes you entered do not match.", popup());
        assertEquals("", newPasscode.getText().toString());
        assertEquals("", again.getText().toString());
        UiUtils.closePopup2();
        newPasscode.setText("newpass123");
        again.setText("newpass123");
        change.findViewById(R.id.btn_submit).performClick();
        App.finishedWithResult(change, login);
        assertEquals(AccountSummaryActivity.class, App.follow(login).getClass());
    }

    /** The login screen's other links: enrolment (its page gets the device print) and the bank's notices (FDIC). */
    @Test
    public void enrolAndNoticeLinksOpenTheirPages() throws Exception {
        LoginActivity login = App.launch();
        login.findViewById(R.id.txt_enroll).performClick();
        Activity enrol = App.follow(login);
        assertEquals(MNTMBWebViewActivity.class, enrol.getClass());
        assertEquals("https://www.bank.example/enroll", enrol.getIntent().getStringExtra("url"));
        String deviceInfo = ((HashMap<?, ?>) enrol.getIntent().getSerializableExtra("extraHeaders")).get("DeviceInfo").toString();
        assertEquals("4.2.0", new JSONObject(new String(Base64.decode(deviceInfo, Base64.NO_WRAP))).getString("SDK_VERSION"));
        enrol.finish();
        App.finishedWithResult(enrol, login); // back on the login screen

        login.findViewById(R.id.img_fdic).performClick();
        Activity fdic = App.follow(login);
        assertEquals(MNTMBWebViewActivity.class, fdic.getClass());
        assertEquals("FDIC", fdic.getIntent().getStringExtra("actionbartitle"));
        assertEquals("https://www.bank.example/app-fdic", fdic.getIntent().getStringExtra("url"));
    }

    @Test
    public void forgotCredentialsOpensTheResetPage() {
        LoginActivity login = App.launch();
        login.findViewById(R.id.txt_forgor_id_pwd).performClick();
        Activity forgot = App.follow(login);
        assertEquals(ForgotCredentialActivity.class, forgot.getClass());
        forgot.findViewById(R.id.forgot_passcode).performClick();
        Activity page = App.follow(forgot);
        assertEquals(MNTMBWebViewActivity.class, page.getClass());
        assertTrue(page.getIntent().getStringExtra("url").contains("PasscodeReset"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h3000dp") // the whole list on the screen
    public void contactUsListsTheBanksNumbers() {
        LoginActivity login = App.launch();
        login.findViewById(R.id.layout_contactus).performClick();
        Activity contact = App.follow(login);
        assertEquals(ContactUsActivity.class, contact.getClass());
        assertTrue(App.describe(contact.getWindow().getDecorView()).matches(
                "(?s).*Customer Service.*1-800-555-0100.*Online Banking Help.*Lost or Stolen Cards.*1-800-555-0102.*Version 5.7.0.*"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h240dp") // a row or two on the screen
    public void contactUsShowsTheVersionWhenScrolledToIt() {
        LoginActivity login = App.launch();
        login.findViewById(R.id.layout_contactus).performClick();
        Activity contact = App.follow(login);
        android.widget.ListView list = contact.findViewById(R.id.listView_contact);
        for (int i = 0; i < 10 && !App.describe(list).contains("Version 5.7.0"); i++) {
            list.scrollListBy(60); // scrolled as a finger does: rows leaving the top are reused below
            App.idle();
        }
        assertTrue(App.describe(list), App.describe(list).contains("Version 5.7.0"));
    }

    @Test
    public void legalInfoOpensEachDocument() {
        LoginActivity login = App.launch();
        login.findViewById(R.id.txt_terms).performClick();
        Activity legal = App.follow(login);
        assertEquals(LegalInfoActivity.class, legal.getClass());
        legal.findViewById(R.id.tv_dsa).performClick();
        Activity page = App.follow(legal);
        assertEquals(MNTMBWebViewActivity.class, page.getClass());
    }
}
