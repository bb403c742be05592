package billpay;

import static billpay.Screens.shown;
import static billpay.Screens.tap;
import static billpay.Screens.tapRow;
import static billpay.Screens.text;
import static billpay.Screens.type;
import static org.junit.Assert.assertEquals;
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

/** A scheduled bill payment from the bill pay hub: its details, editing it, canceling it. */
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

    @Test
    public void scheduledPaymentIsEdited() {
        BillPayDetailsActivity details = openDetails("demo", "demo1234", "Electric");
        tap(details, R.id.btn_billpay_edit);
        PayBillActivity edit = (PayBillActivity) App.follow(details);
        App.waitFor(() -> edit.findViewById(R.id.edt_billpay_amount) != null && text(edit, R.id.edt_billpay_date).length() > 0
                && ((android.widget.Spinner) edit.findViewById(R.id.spinner_billpay_from_account)).getSelectedItemPosition() > 0);
        assertEquals("86.40", text(edit, R.id.edt_billpay_amount));
        type(edit, R.id.edt_billpay_amount, "90.15");
        tap(edit, R.id.btn_billpay_next);
        App.waitFor(() -> Screens.visible(edit, R.id.btn_submit));
        tap(edit, R.id.btn_submit);
        App.waitFor(() -> Screens.visible(edit, R.id.btn_done));
        String screen = shown(edit);
        assertTrue(screen, screen.contains("Your payment is scheduled.") && screen.contains("$90.15"));
        // the payment's details, opened again from the hub, are the bank's new ones
        tap(edit, R.id.btn_done);
        tapRow(hub, "Electric");
        BillPayDetailsActivity again = (BillPayDetailsActivity) App.follow(hub);
        App.waitFor(() -> shown(again).contains("$90.15"));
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
}
