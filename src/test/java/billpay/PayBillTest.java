package billpay;

import static billpay.Screens.choose;
import static billpay.Screens.tap;
import static billpay.Screens.tapRow;
import static billpay.Screens.text;
import static billpay.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.billpay.PayBillActivity;
import com.welriren.mobilebanking.controllers.fragments.billpay.PayBillDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.App;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class PayBillTest {
    @org.junit.ClassRule
    public static final org.junit.rules.TestRule SPINNERS = App.realSpinners();

    /** Opens Pay a Bill from the account summary's bottom navigation. */
    static PayBillActivity openPayBill(String user, String passcode) {
        Activity home = App.logIn(user, passcode);
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_billpay);
        return (PayBillActivity) App.follow(home);
    }

    @Test
    public void billIsPaidToAPayee() {
        PayBillActivity pay = openPayBill("demo", "demo1234");
        tapRow(pay, "Water");
        choose(pay, R.id.spinner_billpay_from_account, "Everyday Checking");
        App.waitFor(() -> text(pay, R.id.edt_billpay_date).length() > 0);
        type(pay, R.id.edt_billpay_amount, "42.10");
        type(pay, R.id.edt_memo, "December bill");
        tap(pay, R.id.btn_billpay_next);
        App.waitFor(() -> pay.findViewById(R.id.btn_submit) != null && pay.findViewById(R.id.btn_submit).isShown());
        assertEquals("$42.10", text(pay, R.id.tv_amount));
        tap(pay, R.id.btn_submit);
        App.waitFor(() -> pay.findViewById(R.id.tv_confirmation_number) != null && text(pay, R.id.tv_confirmation_number).length() > 0);
        String screen = Screens.shown(pay);
        System.out.println(screen);
        assertTrue(screen, text(pay, R.id.tv_confirmation_number).startsWith("BP"));
        assertTrue(screen, screen.contains("Your payment is scheduled.") && screen.contains("December bill"));
    }

    @Test
    public void payeeIsMarkedAndUnmarkedAsFavourite() {
        PayBillActivity pay = openPayBill("demo", "demo1234");
        App.waitFor(() -> Screens.visible(pay, R.id.lbl_favourites));
        // Electric, the only favourite, is taken off: no favourites are left to head the list
        Screens.row(pay, "Electric").findViewById(R.id.img_fav_icon).performClick();
        App.waitFor(() -> !Screens.visible(pay, R.id.lbl_favourites));
        // Water is made one
        Screens.row(pay, "Water").findViewById(R.id.img_fav_icon).performClick();
        App.waitFor(() -> Screens.visible(pay, R.id.lbl_favourites));
    }

    @Test
    public void detailsStepRefusesAMissingAccountAZeroAmountAndALongMemo() {
        PayBillActivity pay = openPayBill("demo", "demo1234");
        tapRow(pay, "Water");
        App.waitFor(() -> text(pay, R.id.edt_billpay_date).length() > 0);
        next(pay);
        assertEquals("Please select an account to pay from.", text(pay, R.id.tv_billpay_from_error));
        assertEquals("Please enter an amount.", text(pay, R.id.tv_billpay_single_amount_error));
        choose(pay, R.id.spinner_billpay_from_account, "Everyday Checking");
        type(pay, R.id.edt_billpay_amount, "0");
        type(pay, R.id.edt_memo, "A memo that runs past thirty-two characters");
        next(pay);
        assertTrue(!Screens.visible(pay, R.id.tv_billpay_from_error));
        assertEquals("The amount must be greater than $0.00.", text(pay, R.id.tv_billpay_single_amount_error));
        assertEquals("The memo can be at most 32 characters.", text(pay, R.id.tv_billpay_memo_error));
        type(pay, R.id.edt_memo, "");
        type(pay, R.id.edt_billpay_amount, "25.00");
        next(pay);
        App.waitFor(() -> Screens.visible(pay, R.id.btn_submit));
    }

    /** Taps Next on the details step as a person would, not within the 800 ms the screen ignores as a double tap. */
    private static void next(PayBillActivity pay) {
        PayBillDetailFragment details = (PayBillDetailFragment) pay.getFragmentManager().findFragmentByTag("PayeeDetail");
        details.pageView.lastClickTime = 0;
        tap(pay, R.id.btn_billpay_next);
    }
}
