package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.billpay.PayBillActivity;
import com.welriren.mobilebanking.model.transfer.TransferSpinnerModel;
import com.welriren.mobilebanking.controllers.activities.accounts.AccountSummaryActivity;
import com.welriren.mobilebanking.controllers.activities.login.LoginActivity;
import com.welriren.mobilebanking.controllers.activities.otp.OTPChallengeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;

import app.events3.BillPayFormState;
import stubs.bank.BankServer;
import testsupport.App;

/** The one-time code the bank asks for at login (401302): where it goes, the code, its rules, resend and cancel. */
@RunWith(RobolectricTestRunner.class)
public class OtpTest {
    /** Frames run again as usual for the next test (see codeSentTo). */
    @After
    public void framesRunAgain() {
        ShadowChoreographer.setPaused(false);
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** Logs in as the one-time-code customer and sends the code to the contact at the given row. */
    private static Activity codeSentTo(Activity otp, int row) {
        ListView contacts = otp.findViewById(R.id.contactsList);
        App.waitFor(() -> contacts.getAdapter() != null);
        shadowOf(contacts).populateItems();
        contacts.performItemClick(contacts.getChildAt(row), row, row);
        // The code step re-applies its layout parameters on every layout pass (following the keyboard), which asks for
        // the next pass; Robolectric would run those passes back to back without end, so frames run only when time moves.
        ShadowChoreographer.setPaused(true);
        otp.findViewById(R.id.btn_otp_contact_continue).performClick();
        frames(() -> otp.findViewById(R.id.edt_code1) != null);
        return otp;
    }

    /** Waits as App.waitFor does, with the clock moving a frame at a time (frames wait for the clock here). */
    private static void frames(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17));
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void enter(Activity otp, String code) {
        ((EditText) otp.findViewById(R.id.edt_code1)).setText(code);
        otp.findViewById(R.id.btn_otp_verify_continue).performClick();
        App.idle();
    }

    private static TextView error(Activity otp) {
        return otp.findViewById(R.id.tv_error);
    }

    @Test
    public void codeSentToAContactCompletesTheLogin() {
        LoginActivity login = App.launch();
        Activity otp = App.submitLogin(login, "otpuser", "otpuser1");
        assertEquals(OTPChallengeActivity.class, otp.getClass());
        codeSentTo(otp, 0);
        assertTrue(App.describe(otp.getWindow().getDecorView()).contains("***"));
        enter(otp, BankServer.otpCode("otpuser"));
        frames(otp::isFinishing);
        App.finishedWithResult(otp, login);
        assertEquals(AccountSummaryActivity.class, App.follow(login).getClass());
    }

    /** A bill payment the bank holds for a code (step-up) is made once the code is entered; the review gets its answer. */
    @Test
    @Config(qualifiers = "w480dp-h3000dp")
    public void paymentHeldForACodeIsMadeOnceTheCodeIsEntered() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        Activity home = App.logIn("otpstep", "otpstep1");
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_billpay);
        PayBillActivity pay = (PayBillActivity) App.follow(home);
        App.waitFor(() -> App.describe(pay.getWindow().getDecorView()).contains("Water"));
        tap(pay, "Water");
        Spinner from = pay.findViewById(R.id.spinner_billpay_from_account);
        App.waitFor(() -> from.getCount() > 1);
        for (int i = 0; i < from.getCount(); i++) {
            if (from.getItemAtPosition(i) instanceof TransferSpinnerModel
                    && "Everyday Checking".equals(((TransferSpinnerModel) from.getItemAtPosition(i)).getAccountNickName())) {
                from.setSelection(i);
            }
        }
        App.idle();
        App.waitFor(() -> ((TextView) pay.findViewById(R.id.edt_billpay_date)).length() > 0);
        ((EditText) pay.findViewById(R.id.edt_billpay_amount)).setText("42.10");
        pay.findViewById(R.id.btn_billpay_next).performClick();
        App.idle();
        App.waitFor(() -> pay.findViewById(R.id.btn_submit) != null && pay.findViewById(R.id.btn_submit).isShown());
        pay.findViewById(R.id.btn_submit).performClick();
        App.idle();
        Activity otp = App.follow(pay);
        assertEquals(OTPChallengeActivity.class, otp.getClass());
        codeSentTo(otp, 0);
        BillPayAnswers answers = new BillPayAnswers();
        EventBus.getDefault().register(answers);
        enter(otp, BankServer.otpCode("otpstep"));
        frames(otp::isFinishing);
        ShadowChoreographer.setPaused(false);
        App.finishedWithResult(otp, pay);
        App.waitFor(() -> !answers.received.isEmpty());
        EventBus.getDefault().unregister(answers);
        // the payment the bank held is made now, and its answer is the one handed to the review step
        assertTrue(answers.received.get(0).rsaResult.message, answers.received.get(0).rsaResult.message.matches(".*\"ConfirmationNumber\":\"BP\\d+\".*\"Status\":\"Scheduled\".*"));
    }

    /** What the bill pay screens are handed from the challenge. */
    public static final class BillPayAnswers {
        final java.util.List<BillPayFormState> received = new java.util.ArrayList<>();

        @Subscribe(sticky = true)
        public void onEvent(BillPayFormState state) {
            if (state.type == 504) {
                received.add(state);
            }
        }
    }

    /** Taps the row that shows the text. */
    private static void tap(Activity screen, String text) {
        View row = find(screen.getWindow().getDecorView(), text);
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        App.idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void continueWaitsForAContact() {
        Activity otp = App.logIn("otpuser", "otpuser1");
        ListView contacts = otp.findViewById(R.id.contactsList);
        App.waitFor(() -> contacts.getAdapter() != null);
        assertFalse(otp.findViewById(R.id.btn_otp_contact_continue).isClickable());
    }

    @Test
    public void shortCodeIsRefusedOnTheScreen() {
        Activity otp = codeSentTo(App.logIn("otpuser", "otpuser1"), 0);
        enter(otp, "12 34 5");
        assertEquals(View.VISIBLE, error(otp).getVisibility());
        assertEquals("Please enter the 6-digit verification code we sent you to log in.", error(otp).getText().toString());
        assertEquals(null, shadowOf(otp).getNextStartedActivity());
    }

    @Test
    public void wrongCodeIsRefusedByTheBank() {
        Activity otp = codeSentTo(App.logIn("otpuser", "otpuser1"), 0);
        String code = BankServer.otpCode("otpuser");
        enter(otp, code.equals("000000") ? "111111" : "000000");
        frames(() -> error(otp).getVisibility() == View.VISIBLE);
        assertFalse(otp.isFinishing());
        assertEquals(code, BankServer.otpCode("otpuser"));
    }

    @Test
    public void resendSendsANewCode() {
        Activity otp = codeSentTo(App.logIn("otpuser", "otpuser1"), 0);
        String first = BankServer.otpCode("otpuser");
        ((EditText) otp.findViewById(R.id.edt_code1)).setText(first);
        otp.findViewById(R.id.tv_resend_activation).performClick();
        App.idle();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        frames(() -> !first.equals(BankServer.otpCode("otpuser")) || otp.isFinishing());
        frames(() -> ((EditText) otp.findViewById(R.id.edt_code1)).getText().length() == 0);
        assertEquals("", ((EditText) otp.findViewById(R.id.edt_code1)).getText().toString());
        assertNotEquals(first, BankServer.otpCode("otpuser"));
    }

    @Test
    public void closingTheChallengeEndsTheLogin() {
        LoginActivity login = App.launch();
        Activity otp = codeSentTo(App.submitLogin(login, "otpuser", "otpuser1"), 0);
        shadowOf(otp).clickMenuItem(R.id.menu_close_button);
        App.idle();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(shadowOf(confirm).getMessage().toString().contains("log in again"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        frames(otp::isFinishing);
        App.finishedWithResult(otp, login);
        App.waitFor(() -> BankServer.otpCode("otpuser") == null);
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }
}
