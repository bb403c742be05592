package billpay;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.payments.OverlayActivity;
import com.welriren.mobilebanking.controllers.activities.payments.SchedulePaymentActivity;
import com.welriren.mobilebanking.controllers.activities.transfer.ScheduleTransferActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.App;

@RunWith(RobolectricTestRunner.class)
public class TransferTutorialTest {
    @org.junit.ClassRule
    public static final org.junit.rules.TestRule SPINNERS = App.realSpinners();

    private static Activity openTransfers(Activity home) {
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_transfers);
        return App.follow(home);
    }

    /** The tutorial shows on Transfers until one of its choices is made: leaving it with Back shows it again. */
    @Test
    public void tutorialShowsUntilAChoiceIsMade() {
        Activity home = App.logIn("demo", "demo1234");
        Activity overlay = openTransfers(home);
        assertTrue(overlay.toString(), overlay instanceof OverlayActivity);
        overlay.onBackPressed();
        assertTrue(overlay.isFinishing());
        Activity again = openTransfers(home);
        assertTrue(again.toString(), again instanceof OverlayActivity);
        Screens.tap(again, R.id.btn_make_transfer);
        assertTrue(again.isFinishing());
        Activity transfer = App.follow(again);
        assertTrue(transfer.toString(), transfer instanceof ScheduleTransferActivity);
        Activity next = openTransfers(home);
        assertTrue(next.toString(), next instanceof ScheduleTransferActivity);
    }

    /** Its other choice opens a loan payment from another bank, offering the customer's loans to pay. */
    @Test
    public void paymentChoiceOpensALoanPayment() {
        Activity overlay = openTransfers(App.logIn("demo", "demo1234"));
        Screens.tap(overlay, R.id.btn_make_payment);
        Activity pay = App.follow(overlay);
        assertTrue(pay.toString(), pay instanceof SchedulePaymentActivity);
        Screens.choose(pay, R.id.spinner_transfer_to_account, "Home Mortgage");
        assertTrue(Screens.shown(pay), Screens.visible(pay, R.id.mortgage_message));
        // the loan chosen is taken whether or not the accounts to pay from have been answered yet
        Screens.choose(pay, R.id.spinner_transfer_to_account, "Auto Loan");
        assertTrue(Screens.shown(pay), !Screens.visible(pay, R.id.mortgage_message));
    }
}
