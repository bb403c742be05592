package billpay;

import static billpay.Screens.shown;
import static billpay.Screens.tap;
import static billpay.Screens.tapRow;
import static billpay.Screens.text;
import static billpay.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.billpay.BillPayDetailsActivity;
import com.welriren.mobilebanking.controllers.activities.billpay.BillPayListActivity;
import com.welriren.mobilebanking.controllers.activities.billpay.PayBillActivity;
import com.welriren.mobilebanking.controllers.activities.billpay.PayBillCancelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.App;

/** A scheduled bill payment from the bill pay hub: its details, editing it, canceling it (a recurring one's next or all remaining). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class BillPaymentTest {
    @org.junit.ClassRule
    public static final org.junit.rules.TestRule SPINNERS = App.realSpinners();

    static BillPayListActivity hub;

    /** Logs in, opens the bill pay hub and the details of the scheduled payment to the payee shown as the given name. */
    static BillPayDetailsActivity openDetails(String user, String passcode, String payee) {
        BaseActivity home = (BaseActivity) App.logIn(user, passcode);
        home.openBillPayList();
        hub = (BillPayListActivity) App.follow(home);
        tapRow(hub, payee);
        BillPayDetailsActivity details = (BillPayDetailsActivity) App.follow(hub);
        App.waitFor(() -> Screens.visible(details, R.id.scrollview_transfer_details));
        return details;
    }

    @Test
    public void detailsShowTheScheduledPayment() {
        BillPayDetailsActivity details = openDetails("demo", "demo1234", "Electric");
        String screen = shown(details);
        assertTrue(screen, screen.matches("(?s).*Status.*Scheduled.*Pay to.*Electric.*Amount.*\\$86\\.40.*Frequency.*One Time.*Confirmation #.*BP.*"));
        assertTrue(screen, Screens.visible(details, R.id.btn_billpay_edit) && Screens.visible(details, R.id.billpay_cancel));
    }

    /** Edits the payment's amount from its details, submits it and opens its details again from the hub. */
    static BillPayDetailsActivity edited(BillPayDetailsActivity details, String payee, String was, String amount) {
        tap(details, R.id.btn_billpay_edit);
        PayBillActivity edit = (PayBillActivity) App.follow(details);
        App.waitFor(() -> edit.findViewById(R.id.edt_billpay_amount) != null && text(edit, R.id.edt_billpay_date).length() > 0
                && ((android.widget.Spinner) edit.findViewById(R.id.spinner_billpay_from_account)).getSelectedItemPosition() > 0);
        assertEquals(was, text(edit, R.id.edt_billpay_amount));
        type(edit, R.id.edt_billpay_amount, amount);
        tap(edit, R.id.btn_billpay_next);
        App.waitFor(() -> Screens.visible(edit, R.id.btn_submit));
        tap(edit, R.id.btn_submit);
        App.waitFor(() -> Screens.visible(edit, R.id.btn_done));
        String screen = shown(edit);
        assertTrue(screen, screen.contains("Your payment is scheduled.") && screen.contains("$" + amount));
        // the payment's details, opened again from the hub, are the bank's new ones
        tap(edit, R.id.btn_done);
        tapRow(hub, payee);
        BillPayDetailsActivity again = (BillPayDetailsActivity) App.follow(hub);
        App.waitFor(() -> shown(again).contains("$" + amount));
        return again;
    }

    @Test
    public void scheduledPaymentIsEdited() {
        edited(openDetails("demo", "demo1234", "Electric"), "Electric", "86.40", "90.15");
    }

    @Test
    public void openEndedPaymentIsEdited() {
        BillPayDetailsActivity again = edited(openDetails("fullzelle", "fullzelle1", "Phone"), "Phone", "65.00", "70.25");
        assertEquals("No end date", text(again, R.id.lbl_billpay_detail_end));
    }

    @Test
    public void oneTimePaymentIsCanceled() {
        BillPayDetailsActivity details = openDetails("demo", "demo1234", "Electric");
        tap(details, R.id.billpay_cancel);
        PayBillCancelActivity cancel = (PayBillCancelActivity) App.follow(details);
        App.waitFor(() -> Screens.visible(cancel, R.id.btn_billpay_edit));
        assertEquals("Submit", text(cancel, R.id.btn_billpay_edit));
        tap(cancel, R.id.btn_billpay_edit);
        App.waitFor(() -> shown(cancel).contains("Canceled"));
        String screen = shown(cancel);
        assertTrue(screen, screen.contains("Your next payment has been canceled.") && screen.contains("Electric"));
    }

    @Test
    public void recurringPaymentCancelsItsNextOrAllRemaining() {
        BillPayDetailsActivity details = openDetails("demo", "demo1234", "Phone");
        String date = text(details, R.id.lbl_billpay_detail_deliver_by);
        tap(details, R.id.billpay_cancel);
        PayBillCancelActivity cancel = (PayBillCancelActivity) App.follow(details);
        App.waitFor(() -> Screens.visible(cancel, R.id.btn_billpay_edit));
        tap(cancel, R.id.btn_billpay_edit);
        assertEquals("Please choose whether to cancel the next payment or all remaining payments.", text(cancel, R.id.tv_error));
        tap(cancel, R.id.billpay_deatil_radio_cancel_next);
        tap(cancel, R.id.btn_billpay_edit);
        tap(cancel, R.id.btn_billpay_edit);
        App.waitFor(() -> shown(cancel).contains("Your next payment has been canceled."));
        tap(cancel, R.id.btn_billpay_edit);
        App.finishedWithResult(cancel, details);
        App.finishedWithResult(details, hub);
        // the series goes on a month later, until all that remain are canceled
        tapRow(hub, "Phone");
        BillPayDetailsActivity next = (BillPayDetailsActivity) App.follow(hub);
        App.waitFor(() -> Screens.visible(next, R.id.scrollview_transfer_details));
        assertNotEquals(date, text(next, R.id.lbl_billpay_detail_deliver_by));
        tap(next, R.id.billpay_cancel);
        PayBillCancelActivity cancelAll = (PayBillCancelActivity) App.follow(next);
        App.waitFor(() -> Screens.visible(cancelAll, R.id.btn_billpay_edit));
        tap(cancelAll, R.id.billpay_detail_radio_cancel_all);
        tap(cancelAll, R.id.btn_billpay_edit);
        tap(cancelAll, R.id.btn_billpay_edit);
        App.waitFor(() -> shown(cancelAll).contains("All remaining payments have been canceled."));
        tap(cancelAll, R.id.btn_billpay_edit);
        App.finishedWithResult(cancelAll, next);
        App.finishedWithResult(next, hub);
        App.waitFor(() -> shown(hub).contains("Electric") && !shown(hub).contains("Phone"));
    }
}
