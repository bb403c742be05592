package billpay;

import static billpay.Screens.shown;
import static billpay.Screens.tapRow;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.billpay.PayBillActivity;
import com.welriren.mobilebanking.controllers.activities.managepayees.ManagePayeeDetailsActivity;
import com.welriren.mobilebanking.controllers.activities.managepayees.ManagePayeesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.App;

/** Manage payees as the menu opens them: the payee list, and one payee's details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class ManagePayeesTest {
    @Test
    public void payeeDetailsAreShownFromTheList() {
        Activity home = App.logIn("demo", "demo1234");
        // what the menu's Manage payees does (NavigationBaseView, not in the build yet)
        home.startActivityForResult(new Intent(home, PayBillActivity.class).putExtra("Extras", 2).putExtra("ManagePayeeActivity", true), 2);
        Activity payBill = App.follow(home);
        ManagePayeesActivity payees = (ManagePayeesActivity) App.follow(payBill);
        App.waitFor(() -> shown(payees).contains("Dentist"));
        String list = shown(payees);
        assertTrue(list, list.matches("(?s).*Water.*8231.*Electric.*0092.*Phone.*Dentist.*No payments.*"));
        tapRow(payees, "Electric");
        ManagePayeeDetailsActivity details = (ManagePayeeDetailsActivity) App.follow(payees);
        String screen = shown(details);
        assertTrue(screen, screen.matches("(?s).*Metro Electric.*ME-4410092.*Electric.*Electronic.*in your favorites.*"));
        assertTrue(screen, Screens.visible(details, R.id.edit_btn) && Screens.visible(details, R.id.delete_btn));
    }
}
