package deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.lanlazo.misnap.core.DocumentSessionInfo;
import com.lanlazo.misnap.core.MiSnapMibiData;
import com.lanlazo.misnap.workflow.DocumentSession;
import com.lanlazo.misnap.workflow.FinalResultEntry;
import com.lanlazo.misnap.workflow.MiSnapWorkflowActivity;
import com.lanlazo.misnap.workflow.PhraseListHolder;
import com.lanlazo.misnap.workflow.ResultEntry;
import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.CheckImageActivity;
import com.welriren.mobilebanking.controllers.activities.deposit.MCDActivity;
import com.welriren.mobilebanking.controllers.activities.deposit.MCDHistoryActivity;
import com.welriren.mobilebanking.controllers.activities.deposit.MCDInterimActivity;
import com.welriren.mobilebanking.views.deposit.MCDDetailsFragmentView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import app.events3.DepositRequest;
import app.ui.UiUtils;

import testsupport.App;

@RunWith(RobolectricTestRunner.class)
public class DepositJobsTest {
    /** A small JPEG's bytes stand for each side of the check. */
    static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F', 0, (byte) 0xFF, (byte) 0xD9};

    static MCDActivity openDeposit(String user, String passcode) {
        Activity home = App.logIn(user, passcode);
        ((BaseActivity) home).openMCDActivity();
        return (MCDActivity) App.follow(home);
    }

    static String text(Activity activity) {
        return App.describe(activity.getWindow().getDecorView());
    }

    /**
     * The capture SDK was started; what it returns after a licensed capture of docType is handed to the app where
     * the app receives it.
     */
    static void capture(MCDActivity mcd, String docType, byte[] jpeg) {
        ShadowActivity.IntentForResult started = shadowOf(mcd).getNextStartedActivityForResult();
        assertEquals(MiSnapWorkflowActivity.class.getName(), started.intent.getComponent().getClassName());
        PhraseListHolder.phrases = Collections.singletonList(new FinalResultEntry(new DocumentSession(jpeg,
                new MiSnapMibiData(Collections.singletonList(new DocumentSessionInfo(docType, null, null, null, null, 1L, null, null))))));
        shadowOf(mcd).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        App.idle();
    }

    /** Step 1 loaded (limits, accounts, and the Flash Funds offer, which the customer takes). */
    static void acceptFlashFunds() {
        Dialog[] shown = new Dialog[1];
        App.waitFor(() -> (shown[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof MCDDetailsFragmentView.WelcomeFlashFundsDialog && d.isShowing())
                .findFirst().orElse(null)) != null);
        Dialog offer = shown[0];
        offer.findViewById(R.id.btn_flash_funds_continue).performClick();
        App.waitFor(() -> !offer.isShowing() && EventBus.getDefault().getStickyEvent(DepositRequest.class).type == 434);
    }

    /** Step 1 filled in: the account, the amount, the front, the flip screen, the back. */
    static void fillDetails(MCDActivity mcd, String amount) {
        ((Spinner) mcd.findViewById(R.id.spinner_mcd_to_account)).setSelection(1);
        ((TextView) mcd.findViewById(R.id.edt_mcd_amount)).setText(amount);
        captureBothSides(mcd, JPEG, JPEG);
        assertEquals(View.VISIBLE, mcd.findViewById(R.id.img_check_back).getVisibility());
    }

    static void captureBothSides(MCDActivity mcd, byte[] front, byte[] back) {
        mcd.findViewById(R.id.tv_depositcheck).performClick();
        capture(mcd, "Check_Front", front);
        ShadowActivity.IntentForResult flip = shadowOf(mcd).getNextStartedActivityForResult();
        assertEquals(MCDInterimActivity.class.getName(), flip.intent.getComponent().getClassName());
        shadowOf(mcd).receiveResult(flip.intent, Activity.RESULT_CANCELED, null);
        App.idle();
        capture(mcd, "Check_Back", back);
    }

    /** The message of the error popup under the toolbar, or "" when none is showing. */
    static String popup() {
        android.widget.PopupWindow popup = app.ui.UiUtils.errorPopup;
        return popup == null || !popup.isShowing() ? ""
                : ((TextView) popup.getContentView().findViewById(R.id.txt_popup_message)).getText().toString();
    }

    static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Next on step 1, past the app's guard against taps in quick succession. */
    static void next(MCDActivity mcd) {
        try {
            Thread.sleep(850);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        mcd.findViewById(R.id.btn_mcd_next).performClick();
        App.idle();
    }

    /** Answers the dialog on top (Yes or No) and returns its message. */
    static String answer(boolean yes) {
        Dialog shown = ShadowDialog.getLatestDialog();
        int which = yes ? Dialog.BUTTON_POSITIVE : Dialog.BUTTON_NEGATIVE;
        String message = ((TextView) shown.findViewById(android.R.id.message)).getText().toString();
        if (shown instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) shown).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) shown).getButton(which).performClick();
        }
        App.idle();
        return message;
    }

    @Test
    public void depositACheckThroughReviewToConfirmation() {
        MCDActivity mcd = openDeposit("demo", "demo1234");
        acceptFlashFunds();
        fillDetails(mcd, "125.00");
        mcd.findViewById(R.id.btn_mcd_next).performClick();
        App.waitFor(() -> mcd.findViewById(R.id.btn_submit_mcd) != null);
        // Flash Funds, offered on the review: the money at once, for the fee (2% of $125.00, at least $2.00)
        View immediate = mcd.findViewById(R.id.rb_flash_funds_immediate);
        assertTrue(text(mcd), immediate.isShown() && text(mcd).contains("Yes - Immediately"));
        immediate.performClick();
        assertEquals("-$2.50", shown(mcd, R.id.tv_balance_deducted));
        mcd.findViewById(R.id.btn_submit_mcd).performClick();
        App.waitFor(() -> mcd.findViewById(R.id.tv_confirmation_number) != null);
        System.out.println(text(mcd));
        // the bank took the deposit with Flash Funds
        assertTrue(com.welriren.mobilebanking.model.deposit.MCDCache.getInstance().getSubmitModel().getIsFlashFunds());
        assertTrue(text(mcd), text(mcd).matches("(?s).*Your funds are available now\\..*Flash Funds fee: \\$2\\.50.*"));
        assertTrue(((TextView) mcd.findViewById(R.id.tv_confirmation_number)).getText().toString().startsWith("MD"));
    }

    @Test
    public void detailsStepNeedsAnAmountWithinTheLimitAnAccountAndBothSides() {
        MCDActivity mcd = openDeposit("demo", "demo1234");
        acceptFlashFunds();
        next(mcd);
        assertEquals("There are 3 errors that need to be fixed before you can proceed to the next step.", popup());
        assertEquals("Please enter an amount.", shown(mcd, R.id.tv_mcd_amount_error));
        assertEquals(View.VISIBLE, mcd.findViewById(R.id.tv_mcd_photo_error).getVisibility());
        // The daily limit is $5,000.00
        ((TextView) mcd.findViewById(R.id.edt_mcd_amount)).setText("5000.01");
        next(mcd);
        assertEquals("The amount is over your deposit limit.", shown(mcd, R.id.tv_mcd_amount_error));
        ((TextView) mcd.findViewById(R.id.edt_mcd_amount)).setText("0.00");
        ((Spinner) mcd.findViewById(R.id.spinner_mcd_to_account)).setSelection(1);
        captureBothSides(mcd, JPEG, JPEG);
        next(mcd);
        assertEquals("There is 1 error that needs to be fixed before you can proceed to the next step.", popup());
        assertEquals("The amount must be greater than $0.00.", shown(mcd, R.id.tv_mcd_amount_error));
    }

    /** A business owner's one account to deposit to is the one chosen. */
    @Test
    public void theOnlyAccountToDepositToIsTheOneChosen() {
        MCDActivity mcd = openDeposit("business", "business1");
        acceptFlashFunds();
        ((TextView) mcd.findViewById(R.id.edt_mcd_amount)).setText("125.00");
        captureBothSides(mcd, JPEG, JPEG);
        Spinner accounts = mcd.findViewById(R.id.spinner_mcd_to_account);
        accounts.setSelection(0);
        next(mcd);
        assertFalse(UiUtils.isProgressShowing());
        accounts.setSelection(1);
        next(mcd);
        App.waitFor(() -> mcd.findViewById(R.id.btn_submit_mcd) != null);
    }

    @Test
    public void theBankRefusingASideClearsItForARetake() {
        MCDActivity mcd = openDeposit("demo", "demo1234");
        acceptFlashFunds();
        ((Spinner) mcd.findViewById(R.id.spinner_mcd_to_account)).setSelection(1);
        ((TextView) mcd.findViewById(R.id.edt_mcd_amount)).setText("40.00");
        // An unreadable front (40117): both sides are to be taken again
        captureBothSides(mcd, new byte[0], JPEG);
        next(mcd);
        App.waitFor(() -> popup().startsWith("We could not read the front of your check."));
        assertEquals(View.VISIBLE, mcd.findViewById(R.id.tv_depositcheck).getVisibility());
        // An unreadable back (40137): only the back is taken again
        captureBothSides(mcd, JPEG, new byte[0]);
        next(mcd);
        App.waitFor(() -> popup().startsWith("We could not read the back of your check."));
        assertEquals(View.VISIBLE, mcd.findViewById(R.id.layout_no_back_check).getVisibility());
        assertEquals(View.GONE, mcd.findViewById(R.id.tv_depositcheck).getVisibility());
        mcd.findViewById(R.id.layout_no_back_check).performClick();
        capture(mcd, "Check_Back", JPEG);
        // The front is retaken from its picture
        mcd.findViewById(R.id.img_check_front).performClick();
        assertEquals("Do you want to retake the picture of the front of your check?", answer(true));
        capture(mcd, "Check_Front", JPEG);
        next(mcd);
        App.waitFor(() -> mcd.findViewById(R.id.btn_submit_mcd) != null);
    }

    @Test
    public void reviewGoesBackToTheDetailsToEditAndCancelsTheDeposit() {
        MCDActivity mcd = openDeposit("demo", "demo1234");
        acceptFlashFunds();
        fillDetails(mcd, "75.00");
        next(mcd);
        App.waitFor(() -> mcd.findViewById(R.id.btn_edit_mcd) != null);
        assertTrue(text(mcd), shown(mcd, R.id.tv_amount_mcd).contains("75.00"));
        mcd.findViewById(R.id.btn_edit_mcd).performClick();
        App.waitFor(() -> mcd.findViewById(R.id.edt_mcd_amount) != null);
        assertTrue(shown(mcd, R.id.edt_mcd_amount).contains("75.00"));
        next(mcd);
        App.waitFor(() -> mcd.findViewById(R.id.btn_cancel_transaction_mcd) != null);
        mcd.findViewById(R.id.btn_cancel_transaction_mcd).performClick();
        assertEquals("Are you sure you want to cancel this deposit ?", answer(true));
        assertTrue(mcd.isFinishing());
    }

    @Test
    public void notEnrolledCustomerAcceptsTheTermsAndGetsTheDetailsStep() {
        MCDActivity mcd = openDeposit("pai", "paiuser1");
        App.waitFor(() -> mcd.findViewById(R.id.layout_user_permission).getVisibility() == View.VISIBLE);
        assertTrue(text(mcd).contains("Digital Services Agreement"));
        mcd.findViewById(R.id.btn_dsa_confirm).performClick();
        App.waitFor(() -> mcd.findViewById(R.id.spinner_mcd_to_account) != null && text(mcd).contains("You can deposit a total of"));
        assertTrue(text(mcd).contains("You can deposit a total of $5,000.00 today"));
        // the step's last answer (the Flash Funds offer) is in before the test ends: one still under way could outlast
        // the test's end and reach the next test's log-in
        App.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof MCDDetailsFragmentView.WelcomeFlashFundsDialog));
    }

    @Test
    public void aCustomerWhoMayNotDepositIsToldWhomToCall() {
        MCDActivity mcd = openDeposit("subuser", "subuser12");
        TextView message = shownInstead(mcd, "You are not eligible for Mobile Deposit. For help, please call us at (800) 555-0199.");
        android.text.style.URLSpan[] links = ((android.text.Spanned) message.getText()).getSpans(0, message.length(), android.text.style.URLSpan.class);
        assertEquals("tel:(800) 555-0199", links[0].getURL());
    }

    /** The screen shows the bank's message in place of its content, with no terms to accept. */
    static TextView shownInstead(Activity screen, String expected) {
        TextView message = screen.findViewById(R.id.tv_user_permission_msg);
        App.waitFor(() -> message.isShown() && message.getText().length() > 0);
        assertEquals(expected, message.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_dsa_confirm).getVisibility());
        return message;
    }

    @Test
    public void captureWithTheAppsLicenceEndsInTheLicenceError() {
        MCDActivity mcd = openDeposit("demo", "demo1234");
        acceptFlashFunds();
        mcd.findViewById(R.id.tv_depositcheck).performClick();
        ShadowActivity.IntentForResult started = shadowOf(mcd).getNextStartedActivityForResult();
        Activity capture = App.start(started.intent);
        capture.findViewById(R.id.continueButton).performClick();
        App.waitFor(capture::isFinishing);
        ResultEntry result = (ResultEntry) PhraseListHolder.phrases.get(0);
        assertEquals("License(reason=The license could not be verified)", result.getFailure().getException().toString());
    }

    @Test
    public void theNextCaptureSkipsTheHelpTheCustomerWentOnFrom() {
        MCDActivity mcd = openDeposit("demo", "demo1234");
        acceptFlashFunds();
        mcd.findViewById(R.id.tv_depositcheck).performClick();
        Intent started = shadowOf(mcd).getNextStartedActivityForResult().intent;
        Activity first = App.start(started);
        first.findViewById(R.id.continueButton).performClick();
        App.waitFor(first::isFinishing);
        // the next capture opens the session at once, with no help screen to go on from
        Activity next = App.start(started);
        App.waitFor(next::isFinishing);
        ResultEntry result = (ResultEntry) PhraseListHolder.phrases.get(0);
        assertEquals("License(reason=The license could not be verified)", result.getFailure().getException().toString());
    }

    static Activity openHistory(String user, String passcode) {
        Activity home = App.logIn(user, passcode);
        home.findViewById(R.id.tv_md_viewdeposit).performClick();
        Activity history = App.follow(home);
        assertTrue(history instanceof MCDHistoryActivity);
        RecyclerView list = history.findViewById(R.id.recycler_view_mcd_history);
        App.waitFor(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        return history;
    }

    @Test
    public void historyListsTheDepositsAndLoadsTheNextPageOnScroll() {
        Activity history = openHistory("business", "business1");
        RecyclerView list = history.findViewById(R.id.recycler_view_mcd_history);
        assertEquals(50, list.getAdapter().getItemCount());
        assertTrue(text(history), text(history).contains("Confirmation #:MD"));
        list.scrollBy(0, 100000);
        App.waitFor(() -> list.getAdapter().getItemCount() == 60);
    }

    @Test
    public void aCustomerNotEnrolledIsToldHowToEnrollInPlaceOfTheHistory() {
        Activity home = App.logIn("pai", "paiuser1");
        home.findViewById(R.id.tv_md_viewdeposit).performClick();
        Activity history = App.follow(home);
        shownInstead(history, "You are not enrolled in Mobile Deposit. To enroll, open Mobile Deposit or call us at (800) 555-0199.");
    }

    @Test
    public void aDepositsCheckImageOpensFromTheHistoryAsAPdf() {
        Activity history = openHistory("demo", "demo1234");
        RecyclerView list = history.findViewById(R.id.recycler_view_mcd_history);
        View link = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lbl_viewimage);
        assertTrue(link.isShown());
        link.performClick();
        Activity image = App.follow(history);
        assertTrue(image instanceof CheckImageActivity);
        App.waitFor(() -> ((android.widget.ImageView) image.findViewById(R.id.image)).getDrawable() != null);
        assertTrue(shadowOf(image).getOptionsMenu().findItem(R.id.action_share).isVisible());
    }

    @Test
    public void theBankRefusesACheckDepositedBeforeAndTheAppTellsOfATimeout() {
        MCDActivity mcd = openDeposit("demo", "demo1234");
        acceptFlashFunds();
        fillDetails(mcd, "125.00");
        next(mcd);
        App.waitFor(() -> mcd.findViewById(R.id.btn_submit_mcd) != null);
        mcd.findViewById(R.id.btn_submit_mcd).performClick();
        App.waitFor(() -> mcd.findViewById(R.id.btn_make_another_deposit) != null);
        mcd.findViewById(R.id.btn_make_another_deposit).performClick();
        // Step 1 loaded again: the limits, the accounts and last the Flash Funds answer (already enrolled)
        App.waitFor(() -> {
            DepositRequest last = EventBus.getDefault().getStickyEvent(DepositRequest.class);
            return last != null && last.type == 426;
        });
        // The same check for the same amount (40158): the pictures stay
        fillDetails(mcd, "125.00");
        next(mcd);
        App.waitFor(() -> popup().startsWith("This check has already been deposited."));
        assertEquals(View.VISIBLE, mcd.findViewById(R.id.img_check_front).getVisibility());
        assertEquals(View.VISIBLE, mcd.findViewById(R.id.img_check_back).getVisibility());
        // The bank's gateway times out on the check review
        stubs.bank.BankServer.timeOutNext("deposits/addDeposit");
        next(mcd);
        App.waitFor(() -> popup().startsWith("Your deposit is taking longer than expected. Please check your deposit history before"));
    }

    @Test
    public void theBankRefusingTheAmountAtTheCheckReviewKeepsThePictures() {
        MCDActivity mcd = openDeposit("demo", "demo1234");
        acceptFlashFunds();
        fillDetails(mcd, "4000.00");
        // $3,000.00 deposited meanwhile from another device: the bank's limit is lower than step 1 read (40118)
        stubs.bank.BankServer.depositedElsewhere("demo", "3000.00");
        next(mcd);
        App.waitFor(() -> popup().equals("This deposit is over your deposit limit. You can deposit up to $2,000.00 now."));
        // The check processor is down (50001, for the stand-in's $50.01)
        ((TextView) mcd.findViewById(R.id.edt_mcd_amount)).setText("50.01");
        next(mcd);
        App.waitFor(() -> popup().equals("Our check processing system is not available right now. Please try again later."));
        assertEquals(View.VISIBLE, mcd.findViewById(R.id.img_check_front).getVisibility());
        assertEquals(View.VISIBLE, mcd.findViewById(R.id.img_check_back).getVisibility());
    }

    /** Submits the deposit on the review step and waits until the bank's refusal brings back step 1 with its message. */
    static void submitRefused(MCDActivity mcd, String message) {
        next(mcd);
        App.waitFor(() -> mcd.findViewById(R.id.btn_submit_mcd) != null);
        mcd.findViewById(R.id.btn_submit_mcd).performClick();
        App.waitFor(() -> mcd.findViewById(R.id.edt_mcd_amount) != null && popup().equals(message));
    }

    @Test
    public void aDepositTheBankCannotCompleteGoesBackToStepOneForNewPictures() {
        MCDActivity mcd = openDeposit("demo", "demo1234");
        acceptFlashFunds();
        // The check's review expired (50013, for $50.13)
        fillDetails(mcd, "50.13");
        submitRefused(mcd, "The review of your check has expired. Please take the pictures of your check again.");
        next(mcd);
        assertEquals(View.VISIBLE, mcd.findViewById(R.id.tv_mcd_photo_error).getVisibility());
        // The processor could not complete it (50004, for $50.04)
        ((TextView) mcd.findViewById(R.id.edt_mcd_amount)).setText("50.04");
        captureBothSides(mcd, JPEG, JPEG);
        submitRefused(mcd, "We could not complete your deposit. Please take the pictures of your check again.");
        next(mcd);
        assertEquals(View.VISIBLE, mcd.findViewById(R.id.tv_mcd_photo_error).getVisibility());
    }

    static void refusedInADialog(MCDActivity mcd, String message) {
        App.waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog) && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(message, answer(true));
        assertTrue(mcd.isFinishing());
    }

    @Test
    public void aCheckTheBankWillNotTakeClosesTheDepositWithTheReason() {
        Activity home = App.logIn("demo", "demo1234");
        ((BaseActivity) home).openMCDActivity();
        MCDActivity mcd = (MCDActivity) App.follow(home);
        acceptFlashFunds();
        // Refused at the check review (40186, for the stand-in's $401.86)
        fillDetails(mcd, "401.86");
        next(mcd);
        refusedInADialog(mcd, "This check can't be deposited with Mobile Deposit. Please take it to a branch.");
        App.finishedWithResult(mcd, home);
        // Refused at the completion (40185, for $401.85)
        ((BaseActivity) home).openMCDActivity();
        MCDActivity again = (MCDActivity) App.follow(home);
        App.waitFor(() -> {
            DepositRequest last = EventBus.getDefault().getStickyEvent(DepositRequest.class);
            return last != null && last.type == 426;
        });
        fillDetails(again, "401.85");
        next(again);
        App.waitFor(() -> again.findViewById(R.id.btn_submit_mcd) != null);
        again.findViewById(R.id.btn_submit_mcd).performClick();
        refusedInADialog(again, "This check has already been deposited at another bank.");
    }

    @Test
    public void theReviewComesUpWhenTheBankAnswersWhileTheAppIsInTheBackground() {
        MCDActivity mcd = openDeposit("demo", "demo1234");
        acceptFlashFunds();
        fillDetails(mcd, "125.00");
        mcd.findViewById(R.id.btn_mcd_next).performClick();
        // the customer leaves the app before the bank has reviewed the check
        android.app.Instrumentation host = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        host.callActivityOnPause(mcd);
        host.callActivityOnStop(mcd);
        App.waitFor(() -> mcd.getSupportFragmentManager().findFragmentByTag("review") != null);
        host.callActivityOnRestart(mcd);
        host.callActivityOnStart(mcd);
        host.callActivityOnResume(mcd);
        App.waitFor(() -> mcd.findViewById(R.id.btn_submit_mcd) != null);
    }
}
