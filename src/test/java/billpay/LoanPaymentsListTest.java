package billpay;

import static billpay.Screens.tap;
import static billpay.Screens.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;
import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.payments.SchedulePaymentActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.events3.CardActivationRequest;

import stubs.bank.BankServer;
import testsupport.App;

/** The external loan payments list (the demo customer's Auto Loan has one scheduled and one past payment from First Example Bank). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class LoanPaymentsListTest {
    @org.junit.ClassRule
    public static final org.junit.rules.TestRule SPINNERS = App.realSpinners();

    /** The Auto Loan's details, then its external payments row's View: the list, its Scheduled tab loaded. */
    static Activity openPaymentsList() {
        Activity home = App.logIn("demo", "demo1234");
        Screens.tapRow(home, "Auto Loan");
        Activity detail = App.follow(home);
        App.waitFor(() -> visible(detail, R.id.btn_view));
        tap(detail, R.id.btn_view);
        Activity list = App.follow(detail);
        App.waitFor(() -> Screens.shown(list).contains("Scheduled: "));
        return list;
    }

    static void showTab(Activity list, int position) {
        ((TabLayout) list.findViewById(R.id.tab_layout)).getTabAt(position).select();
        App.idle();
    }

    /** The details of the list's row that shows the amount. */
    static Activity openPayment(Activity list, String amount) {
        Screens.tapRow(list, amount);
        Activity details = App.follow(list);
        App.waitFor(() -> Screens.shown(details).contains("Status"));
        return details;
    }

    /** A payment made from a newly added account shows in the list that its confirmation links to. */
    @Test
    public void aPaymentMadeShowsInTheList() {
        SchedulePaymentActivity pay = LoanPaymentTest.payAutoLoanFromAnotherBank("demo", "demo1234");
        LoanPaymentTest.addExternalAccount(pay, "021000021", "123456789", "123456789");
        App.waitFor(() -> LoanPaymentTest.fromEntry(pay, "Northwind National Bank") == 2);
        Screens.type(pay, R.id.edt_transfer_amount, "250.00");
        ((android.widget.CheckBox) pay.findViewById(R.id.select_lpea_chckbox)).setChecked(true);
        tap(pay, R.id.btn_transfer_next);
        App.waitFor(() -> visible(pay, R.id.btn_submit));
        tap(pay, R.id.btn_submit);
        App.waitFor(() -> visible(pay, R.id.link_transfer_activity));
        tap(pay, R.id.link_transfer_activity);
        Activity list = App.follow(pay);
        App.waitFor(() -> Screens.shown(list).contains("Scheduled: "));
        // made for today it is in the history, for a later business day among the scheduled ones
        showTab(list, 1);
        App.waitFor(() -> Screens.shown(list).contains("250.00"));
        String row = App.describe(Screens.row(list, "250.00"));
        assertTrue(row, row.contains("Northwind National Bank Checking") && row.contains("Auto Loan"));
    }

    /** A card's authentication, answered after the screen that asked was left, is still pending when the list opens. */
    @Test
    public void listOpensWhileACardAnswerIsPending() {
        EventBus.getDefault().postSticky(new CardActivationRequest(905));
        Activity list = openPaymentsList();
        // the answer clears the card activation panel
        assertEquals(0, ((android.view.ViewGroup) list.findViewById(R.id.layout_activate_trans)).getChildCount());
    }

    /** A scheduled payment's details offer Edit and Cancel; a past one's are only read. */
    @Test
    public void detailsOfAScheduledAndOfAPastPayment() {
        Activity list = openPaymentsList();
        Activity details = openPayment(list, "412.50");
        String screen = Screens.shown(details);
        assertTrue(screen, screen.contains("First Example Bank Checking") && screen.contains("Auto Loan"));
        assertEquals("Scheduled", Screens.text(details, R.id.lbl_transfer_detail_status));
        assertTrue(Screens.text(details, R.id.lbl_transfer_detail_confirmation).startsWith("EP"));
        assertTrue(visible(details, R.id.btn_transfer_edit) && visible(details, R.id.transfer_cancel));
        tap(details, R.id.btn_transfer_back);
        App.finishedWithResult(details, list);

        showTab(list, 1);
        androidx.recyclerview.widget.RecyclerView history = list.findViewById(R.id.recycler_view_transfer_history);
        App.waitFor(() -> history.getChildCount() > 0);
        history.getChildAt(0).performClick();
        Activity past = App.follow(list);
        App.waitFor(() -> Screens.shown(past).contains("Status"));
        assertEquals("Processed", Screens.text(past, R.id.lbl_transfer_detail_status));
        assertEquals("412.50", Screens.text(past, R.id.lbl_transfer_detail_amount));
        assertFalse(visible(past, R.id.btn_transfer_edit) || visible(past, R.id.transfer_cancel));
    }

    /** Cancelling the scheduled payment: it leaves the Scheduled tab and the history shows it canceled. */
    @Test
    public void cancelAScheduledPayment() {
        Activity list = openPaymentsList();
        Activity details = openPayment(list, "412.50");
        tap(details, R.id.transfer_cancel);
        Activity cancel = App.follow(details);
        assertEquals("Submit", Screens.text(cancel, R.id.btn_transfer_edit));
        tap(cancel, R.id.btn_transfer_edit);
        App.waitFor(() -> Screens.shown(cancel).contains("Your loan payment has been canceled."));
        assertEquals("Canceled", Screens.text(cancel, R.id.lbl_transfer_detail_status));
        tap(cancel, R.id.btn_transfer_edit);
        App.finishedWithResult(cancel, details);
        App.finishedWithResult(details, list);
        App.waitFor(() -> Screens.shown(list).contains("You have no scheduled loan payments."));
        assertTrue(Screens.shown(list), Screens.shown(list).contains("Scheduled: 0"));
        showTab(list, 1);
        androidx.recyclerview.widget.RecyclerView history = list.findViewById(R.id.recycler_view_transfer_history);
        App.waitFor(() -> history.getChildCount() == 2);
        history.getChildAt(0).performClick();
        Activity canceled = App.follow(list);
        App.waitFor(() -> Screens.shown(canceled).contains("Status"));
        assertEquals("Canceled", Screens.text(canceled, R.id.lbl_transfer_detail_status));
    }

    /** A payment made meanwhile can no longer be canceled: the bank's reason is shown and the cancel step stays. */
    @Test
    public void cancelRefusedForAPaymentMadeMeanwhile() {
        Activity list = openPaymentsList();
        Activity details = openPayment(list, "412.50");
        tap(details, R.id.transfer_cancel);
        Activity cancel = App.follow(details);
        BankServer.loanPaymentsMade("demo");
        tap(cancel, R.id.btn_transfer_edit);
        App.waitFor(() -> app.ui.UiUtils.errorPopup != null && app.ui.UiUtils.errorPopup.isShowing());
        String popup = App.describe(app.ui.UiUtils.errorPopup.getContentView());
        assertTrue(popup, popup.contains("This payment can no longer be canceled."));
        assertFalse(Screens.shown(cancel).contains("canceled"));
        assertEquals("Submit", Screens.text(cancel, R.id.btn_transfer_edit));
    }

    /** Editing the scheduled payment's amount: the list shows the new amount. */
    @Test
    public void editAScheduledPayment() {
        Activity list = openPaymentsList();
        Activity details = openPayment(list, "412.50");
        tap(details, R.id.btn_transfer_edit);
        SchedulePaymentActivity edit = (SchedulePaymentActivity) App.follow(details);
        // the To account is chosen once the bank has listed the loans
        App.waitFor(() -> Screens.shown(edit).contains("Auto Loan"));
        assertEquals("$412.50", Screens.text(edit, R.id.edt_transfer_amount));
        Screens.type(edit, R.id.edt_transfer_amount, "300.00");
        tap(edit, R.id.btn_transfer_next);
        App.waitFor(() -> visible(edit, R.id.btn_submit));
        tap(edit, R.id.btn_submit);
        App.waitFor(() -> visible(edit, R.id.btn_done));
        assertEquals("300.00", Screens.text(edit, R.id.tv_amount));
        tap(edit, R.id.btn_done);
        App.finishedWithResult(edit, details);
        App.finishedWithResult(details, list);
        android.view.View scheduled = list.findViewById(R.id.recycler_view_scheduled_transfer);
        App.waitFor(() -> App.describe(scheduled).contains("300.00"));
        assertFalse(App.describe(scheduled), App.describe(scheduled).contains("412.50"));
    }
}
