package billpay;

import static billpay.Screens.shown;
import static billpay.Screens.tap;
import static billpay.Screens.tapRow;
import static billpay.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.billpay.AddPayeeActivity;
import com.welriren.mobilebanking.controllers.activities.billpay.PayBillActivity;
import com.welriren.mobilebanking.controllers.activities.managepayees.ManagePayeesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.App;

/** Adding a payee from Manage payees: a company found by its name, or one entered by hand with its address. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class AddPayeeTest {
    static ManagePayeesActivity managePayees() {
        Activity home = App.logIn("demo", "demo1234");
        home.startActivityForResult(new Intent(home, PayBillActivity.class).putExtra("Extras", 2).putExtra("ManagePayeeActivity", true), 2);
        ManagePayeesActivity payees = (ManagePayeesActivity) App.follow(App.follow(home));
        App.waitFor(() -> shown(payees).contains("Dentist"));
        return payees;
    }

    @Test
    public void companyFoundByNameIsAddedAndListed() {
        ManagePayeesActivity payees = managePayees();
        tap(payees, R.id.btn_add_payee);
        AddPayeeActivity add = (AddPayeeActivity) App.follow(payees);
        type(add, R.id.payee_search_name, "northwind");
        tap(add, R.id.search_btn);
        tapRow(add, "Northwind Cable");
        App.waitFor(() -> add.findViewById(R.id.zip_editText) != null);
        type(add, R.id.account_number, "NC-778899");
        type(add, R.id.zip_editText, "13217");
        tap(add, R.id.next_btn);
        App.waitFor(() -> add.findViewById(R.id.review_payee_name) != null);
        String review = shown(add);
        assertTrue(review, review.matches("(?s).*Northwind Cable.*NC-778899.*13217.*Electronic.*"));
        tap(add, R.id.next_btn);
        App.waitFor(() -> shown(add).contains("Your payee has been added."));
        tap(add, R.id.next_btn);
        App.finishedWithResult(add, payees);
        App.waitFor(() -> shown(payees).contains("Northwind Cable"));
    }

    /** No company matches; the payee is entered by hand: every field is checked on Next, then the address reaches the bank. */
    @Test
    public void payeeEnteredByHandIsCheckedThenAdded() {
        ManagePayeesActivity payees = managePayees();
        tap(payees, R.id.btn_add_payee);
        AddPayeeActivity add = (AddPayeeActivity) App.follow(payees);
        tap(add, R.id.search_btn);
        assertTrue(Screens.visible(add, R.id.payee_search_name_error));
        type(add, R.id.payee_search_name, "Joe's Lawn Care");
        tap(add, R.id.search_btn);
        App.waitFor(() -> Screens.visible(add, R.id.enter_manually_btn));
        assertTrue(shown(add), Screens.visible(add, R.id.no_search_result));
        tap(add, R.id.enter_manually_btn);
        App.waitFor(() -> add.findViewById(R.id.state_spinner) != null);
        tap(add, R.id.next_btn);
        for (int error : new int[]{R.id.payeeNameError, R.id.accountNumberError, R.id.addressError, R.id.cityError, R.id.stateError}) {
            assertTrue(shown(add), Screens.visible(add, error));
        }
        assertEquals("Please enter the payee's ZIP code.", Screens.text(add, R.id.ZipCodeError));
        type(add, R.id.payeeName, "Joe%s Lawn");
        type(add, R.id.account_number, "L-100");
        type(add, R.id.address_editText, "12 Oak St");
        type(add, R.id.city_editText, "Buffalo");
        Screens.choose(add, R.id.state_spinner, "New York");
        type(add, R.id.zip_editText, "1420");
        tap(add, R.id.next_btn);
        assertEquals("The payee's name cannot contain % or ~.", Screens.text(add, R.id.payeeNameError));
        assertEquals("Please enter a valid ZIP code (12345 or 12345-6789).", Screens.text(add, R.id.ZipCodeError));
        for (int error : new int[]{R.id.accountNumberError, R.id.addressError, R.id.cityError, R.id.stateError}) {
            assertFalse(shown(add), Screens.visible(add, error));
        }
        type(add, R.id.payeeName, "Joe's Lawn Care");
        type(add, R.id.zip_editText, "14203");
        tap(add, R.id.next_btn);
        App.waitFor(() -> add.findViewById(R.id.review_payee_name) != null);
        String review = shown(add);
        assertTrue(review, review.matches("(?s).*Joe's Lawn Care.*L-100.*12 Oak St.*Buffalo, NY 14203.*Paper check.*"));
        tap(add, R.id.next_btn);
        App.waitFor(() -> shown(add).contains("Your payee has been added."));
        tap(add, R.id.next_btn);
        App.finishedWithResult(add, payees);
        App.waitFor(() -> shown(payees).contains("Joe's Lawn Care"));
    }
}
