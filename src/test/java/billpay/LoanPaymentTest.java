package billpay;

import static billpay.Screens.tap;
import static billpay.Screens.text;
import static billpay.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Spinner;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.payments.SchedulePaymentActivity;
import com.welriren.mobilebanking.model.lpea.ExternalAccountDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import testsupport.App;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class LoanPaymentTest {
    @org.junit.ClassRule
    public static final org.junit.rules.TestRule SPINNERS = App.realSpinners();

    /** The account summary's Auto Loan: its amount due offers paying it from another bank. */
    static SchedulePaymentActivity payAutoLoanFromAnotherBank(String user, String passcode) {
        Activity home = App.logIn(user, passcode);
        Screens.tapRow(home, "Total Amount Due:");
        Dialog splash = ShadowDialog.getLatestDialog();
        splash.findViewById(R.id.btn_lpea_pay_from_external_acc).performClick();
        App.idle();
        return (SchedulePaymentActivity) App.follow(home);
    }

    /** Picks the From entry that opens the add-account dialog and fills it in. */
    static void addExternalAccount(SchedulePaymentActivity pay, String routing, String account, String reentered) {
        App.waitFor(() -> fromEntry(pay, "Use A Different External Bank Account") > 0);
        ((Spinner) pay.findViewById(R.id.spinner_transfer_from_account)).setSelection(fromEntry(pay, "Use A Different External Bank Account"));
        App.idle();
        Dialog add = ShadowDialog.getLatestDialog();
        typeIn(add, R.id.routing_editText, routing);
        // the bank's name, looked up by the routing number, is shown before the account is saved under it
        App.waitFor(() -> add.findViewById(R.id.tv_account_name).isShown());
        typeIn(add, R.id.account_editText, account);
        typeIn(add, R.id.account_numberrerenter, reentered);
        ((Spinner) add.findViewById(R.id.lpea_accounttype_spinner)).setSelection(1);
        App.idle();
        save(add);
    }

    static void typeIn(Dialog dialog, int id, String text) {
        ((android.widget.EditText) dialog.findViewById(id)).setText(text);
    }

    static int fromEntry(SchedulePaymentActivity pay, String institution) {
        Spinner from = pay.findViewById(R.id.spinner_transfer_from_account);
        for (int i = 0; from != null && i < from.getCount(); i++) {
            if (institution.equalsIgnoreCase(((ExternalAccountDetails) from.getItemAtPosition(i)).getInstitution())) {
                return i;
            }
        }
        return -1;
    }

    /** The customer has paid from another bank before: a different account is added and pays the Auto Loan. */
    @Test
    public void loanIsPaidFromANewExternalAccount() {
        SchedulePaymentActivity pay = payAutoLoanFromAnotherBank("demo", "demo1234");
        addExternalAccount(pay, "021000021", "123456789", "123456789");
        App.waitFor(() -> fromEntry(pay, "Northwind National Bank") == 2);
        type(pay, R.id.edt_transfer_amount, "250.00");
        ((android.widget.CheckBox) pay.findViewById(R.id.select_lpea_chckbox)).setChecked(true);
        tap(pay, R.id.btn_transfer_next);
        App.waitFor(() -> Screens.visible(pay, R.id.btn_submit));
        tap(pay, R.id.btn_submit);
        App.waitFor(() -> pay.findViewById(R.id.tv_confirmation_number) != null && text(pay, R.id.tv_confirmation_number).length() > 0);
        String screen = Screens.shown(pay);
        assertTrue(screen, text(pay, R.id.tv_confirmation_number).startsWith("EP"));
        assertEquals("Northwind National Bank Checking", text(pay, R.id.tv_transfer_from));
        assertEquals("Auto Loan", text(pay, R.id.tv_transfer_to));
    }

    /** Next refuses a missing account, amount or authorization, a zero amount and more than the loan's payoff. */
    @Test
    public void detailsStepChecksTheAccountTheAmountAndTheAuthorization() {
        SchedulePaymentActivity pay = payAutoLoanFromAnotherBank("demo", "demo1234");
        App.waitFor(() -> fromEntry(pay, "Use A Different External Bank Account") > 0);
        tap(pay, R.id.btn_transfer_next);
        assertEquals("Please select an account to transfer from.", text(pay, R.id.tv_transfer_from_error));
        assertEquals("Please enter an amount.", text(pay, R.id.tv_transfer_single_amount_error));
        assertEquals("Please agree to the authorization terms to continue.", text(pay, R.id.tv_lpea_nacha_checkbox_error));
        ((Spinner) pay.findViewById(R.id.spinner_transfer_from_account)).setSelection(2);
        App.idle();
        ((android.widget.CheckBox) pay.findViewById(R.id.select_lpea_chckbox)).setChecked(true);
        type(pay, R.id.edt_transfer_amount, "0");
        tap(pay, R.id.btn_transfer_next);
        assertTrue(!Screens.visible(pay, R.id.tv_transfer_from_error) && !Screens.visible(pay, R.id.tv_lpea_nacha_checkbox_error));
        assertEquals("The amount must be greater than $0.00.", text(pay, R.id.tv_transfer_single_amount_error));
        type(pay, R.id.edt_transfer_amount, "99999.00");
        tap(pay, R.id.btn_transfer_next);
        assertEquals("The amount cannot be more than the payoff amount of the loan.", text(pay, R.id.tv_transfer_single_amount_error));
        type(pay, R.id.edt_transfer_amount, "100.00");
        tap(pay, R.id.btn_transfer_next);
        App.waitFor(() -> Screens.visible(pay, R.id.btn_submit));
    }

    /** The new account needs a routing number of nine digits that the bank knows, its number entered twice alike and a type. */
    @Test
    public void externalAccountNeedsAKnownRoutingNumberTheSameNumberTwiceAndAType() {
        SchedulePaymentActivity pay = payAutoLoanFromAnotherBank("demo", "demo1234");
        App.waitFor(() -> fromEntry(pay, "Use A Different External Bank Account") > 0);
        ((Spinner) pay.findViewById(R.id.spinner_transfer_from_account)).setSelection(3);
        App.idle();
        Dialog add = ShadowDialog.getLatestDialog();
        save(add);
        assertEquals("Please enter the routing number.", dialogText(add, R.id.routingError));
        assertEquals("Please enter the account number.", dialogText(add, R.id.accountError));
        assertEquals("Please enter the account number.", dialogText(add, R.id.accountNumberReenterError));
        assertEquals("Please choose the account type.", dialogText(add, R.id.tv_account_type_error));
        typeIn(add, R.id.routing_editText, "12345");
        save(add);
        assertEquals("The routing number must be 9 digits.", dialogText(add, R.id.routingError));
        typeIn(add, R.id.routing_editText, "123456789");
        App.waitFor(() -> dialogText(add, R.id.routingError).startsWith("We could not find a bank"));
        typeIn(add, R.id.routing_editText, "026009593");
        App.waitFor(() -> "Harbor Savings Bank".equals(dialogText(add, R.id.tv_account_name)));
        typeIn(add, R.id.account_editText, "55501234");
        typeIn(add, R.id.account_numberrerenter, "55501243");
        ((Spinner) add.findViewById(R.id.lpea_accounttype_spinner)).setSelection(2);
        App.idle();
        save(add);
        assertEquals("The account numbers do not match.", dialogText(add, R.id.accountNumberReenterError));
        assertTrue(add.isShowing());
        typeIn(add, R.id.account_numberrerenter, "55501234");
        save(add);
        assertTrue(!add.isShowing());
        assertEquals(2, fromEntry(pay, "Harbor Savings Bank"));
    }

    /** Taps Save; its click listener takes the next tap only once the main looper has run. */
    static void save(Dialog add) {
        add.findViewById(R.id.lbl_save).performClick();
        App.idle();
    }

    static String dialogText(Dialog dialog, int id) {
        return ((android.widget.TextView) dialog.findViewById(id)).getText().toString();
    }
}
