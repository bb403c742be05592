package transfers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static transfers.Screens.choose;
import static transfers.Screens.popup;
import static transfers.Screens.shown;
import static transfers.Screens.tap;
import static transfers.Screens.text;
import static transfers.Screens.type;
import static transfers.Screens.visible;

import android.widget.Spinner;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.transfer.ScheduleTransferActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.App;

/** The checks of the schedule-transfer details step and the bank's refusals. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class TransferRulesTest {
    @org.junit.ClassRule
    public static final org.junit.rules.TestRule SPINNERS = App.realSpinners();

    private static ScheduleTransferActivity detailsStep() {
        ScheduleTransferActivity transfer = ScheduleTransferTest.openScheduleTransfer();
        App.waitFor(() -> transfer.findViewById(R.id.spinner_transfer_from_account) != null
                && ((Spinner) transfer.findViewById(R.id.spinner_transfer_from_account)).getCount() > 1);
        return transfer;
    }

    /**
     * Chooses the account to transfer from and waits for the accounts the bank offers to transfer to from it: the To
     * spinner is locked until they come, and until then still shows the list of the account chosen before.
     */
    private static void chooseFrom(ScheduleTransferActivity transfer, String account) {
        choose(transfer, R.id.spinner_transfer_from_account, account);
        App.waitFor(() -> transfer.findViewById(R.id.spinner_transfer_to_account).isEnabled());
    }

    @Test
    public void nextChecksTheAccountsAndTheAmount() {
        ScheduleTransferActivity transfer = detailsStep();
        tap(transfer, R.id.btn_transfer_next);
        assertEquals("Please select an account to transfer from.", text(transfer, R.id.tv_transfer_from_error));
        assertEquals("Please select an account to transfer to.", text(transfer, R.id.tv_transfer_to_error));
        assertEquals("Please enter an amount.", text(transfer, R.id.tv_transfer_single_amount_error));
        assertEquals("There are 3 errors that need to be fixed before you can proceed to the next step.", popup());

        chooseFrom(transfer, "Everyday Checking");
        App.waitFor(() -> ((Spinner) transfer.findViewById(R.id.spinner_transfer_to_account)).getCount() > 2);
        type(transfer, R.id.edt_transfer_amount, "10");
        tap(transfer, R.id.btn_transfer_next);
        assertEquals("Please select an account to transfer to.", text(transfer, R.id.tv_transfer_to_error));
        assertEquals("There is 1 error that needs to be fixed before you can proceed to the next step.", popup());

        choose(transfer, R.id.spinner_transfer_to_account, "Savings");
        type(transfer, R.id.edt_transfer_amount, "0");
        tap(transfer, R.id.btn_transfer_next);
        assertEquals("The amount must be greater than $0.00.", text(transfer, R.id.tv_transfer_single_amount_error));

        // dated today, the amount is checked against the $11,882.53 available
        type(transfer, R.id.edt_transfer_amount, "11882.54");
        tap(transfer, R.id.btn_transfer_next);
        assertTrue(popup(), popup().startsWith("The amount is more than the available balance"));
        type(transfer, R.id.edt_transfer_amount, "11882.53");
        tap(transfer, R.id.btn_transfer_next);
        App.waitFor(() -> transfer.findViewById(R.id.btn_submit) != null);
    }

    @Test
    public void recurringTransferNeedsItsNumberOfTransfers() {
        ScheduleTransferActivity transfer = detailsStep();
        chooseFrom(transfer, "Everyday Checking");
        choose(transfer, R.id.spinner_transfer_to_account, "Savings");
        type(transfer, R.id.edt_transfer_amount, "40");
        ((Spinner) transfer.findViewById(R.id.spinner_transfer_frequency)).setSelection(4);
        App.idle();
        assertTrue(visible(transfer, R.id.layout_end));
        tap(transfer, R.id.btn_transfer_next);
        assertEquals("Please enter the number of transfers or select No end.", text(transfer, R.id.tv_transfer_limit_error));
        type(transfer, R.id.edt_transfer_frequency_end, "0");
        tap(transfer, R.id.btn_transfer_next);
        assertEquals("The number of transfers must be greater than 0.", text(transfer, R.id.tv_transfer_limit_error));
        type(transfer, R.id.edt_transfer_frequency_end, "03");
        tap(transfer, R.id.btn_transfer_next);
        App.waitFor(() -> transfer.findViewById(R.id.btn_submit) != null);
        assertEquals("Monthly", text(transfer, R.id.tv_frequency));
        assertEquals("After 3 transfers", text(transfer, R.id.tv_end));
        tap(transfer, R.id.btn_submit);
        App.waitFor(() -> transfer.findViewById(R.id.tv_confirmation_number) != null);
        assertEquals("After 3 transfers", text(transfer, R.id.tv_end));
    }

    @Test
    public void cardsAndCertificatesHaveTheirLimits() {
        ScheduleTransferActivity transfer = detailsStep();
        // paying the card: the payment choices replace the amount; more than the $1,087.34 owed is refused
        chooseFrom(transfer, "Everyday Checking");
        choose(transfer, R.id.spinner_transfer_to_account, "Rewards Visa");
        assertTrue(visible(transfer, R.id.layout_extra_amounts));
        tap(transfer, R.id.rb_other_amount);
        type(transfer, R.id.edt_other_amount, "1087.35");
        tap(transfer, R.id.btn_transfer_next);
        assertEquals("The amount cannot be more than the outstanding balance of the card.", text(transfer, R.id.tv_amount_error));

        // a CD takes $50.00 to $25,000.00
        choose(transfer, R.id.spinner_transfer_to_account, "12 Month CD");
        type(transfer, R.id.edt_transfer_amount, "49.99");
        tap(transfer, R.id.btn_transfer_next);
        assertEquals("Transfers to a CD must be between $50.00 and $25,000.00.", popup());

        // from the card: at least $10.00, and a cash advance is acknowledged before the review
        chooseFrom(transfer, "Rewards Visa");
        choose(transfer, R.id.spinner_transfer_to_account, "Everyday Checking");
        type(transfer, R.id.edt_transfer_amount, "9.99");
        tap(transfer, R.id.btn_transfer_next);
        assertEquals("Transfers from a credit card must be at least $10.00.", text(transfer, R.id.tv_transfer_single_amount_error));
        type(transfer, R.id.edt_transfer_amount, "10");
        tap(transfer, R.id.btn_transfer_next);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Cash advance", ((android.widget.TextView) dialog.findViewById(R.id.tv_header)).getText().toString());
        dialog.findViewById(R.id.tv_button_right).performClick();
        App.waitFor(() -> transfer.findViewById(R.id.btn_submit) != null);
    }

    @Test
    public void loanIsPaidTheChosenAmount() {
        ScheduleTransferActivity transfer = detailsStep();
        chooseFrom(transfer, "Everyday Checking");
        choose(transfer, R.id.spinner_transfer_to_account, "Auto Loan");
        // an installment loan offers its monthly amount and its payoff instead of an amount field
        assertTrue(text(transfer, R.id.rb_minimum_payment).startsWith("$412.50 Total Amount Due"));
        assertTrue(text(transfer, R.id.rb_last_balance).endsWith(" Payoff amount"));
        tap(transfer, R.id.btn_transfer_next);
        assertEquals("Please select a payment amount.", text(transfer, R.id.tv_amount_error));
        tap(transfer, R.id.rb_minimum_payment);
        tap(transfer, R.id.btn_transfer_next);
        App.waitFor(() -> transfer.findViewById(R.id.btn_submit) != null);
        assertEquals("$412.50", text(transfer, R.id.tv_amount));
    }

    /** The amount keeps its point and at most 9 digits before it, wherever the cursor is. */
    @Test
    public void amountKeepsItsDigitsAndItsPoint() {
        ScheduleTransferActivity transfer = detailsStep();
        android.widget.EditText amount = transfer.findViewById(R.id.edt_transfer_amount);
        type(transfer, R.id.edt_transfer_amount, "12.5");
        // a number pasted in front of the point is checked with the digits already there
        amount.setSelection(0);
        amount.getText().replace(0, 0, "12345678");
        assertEquals("12.5", amount.getText().toString());
        // typed to its end, left and tapped again: the amount keeps its point
        amount.setSelection(4);
        amount.getText().replace(4, 4, "0");
        amount.clearFocus();
        amount.requestFocus();
        assertEquals("12.50", amount.getText().toString());
    }

    /** A digit typed over a selected one in a full amount takes its place. */
    @Test
    public void typedDigitReplacesTheSelectedOne() {
        ScheduleTransferActivity transfer = detailsStep();
        android.widget.EditText amount = transfer.findViewById(R.id.edt_transfer_amount);
        type(transfer, R.id.edt_transfer_amount, "123456789");
        amount.getText().replace(4, 5, "0");
        assertEquals("123406789", amount.getText().toString());
    }

    /** A new From account empties the amount, and the amount's error goes with it. */
    @Test
    public void newFromAccountClearsTheAmountError() {
        ScheduleTransferActivity transfer = detailsStep();
        chooseFrom(transfer, "Everyday Checking");
        choose(transfer, R.id.spinner_transfer_to_account, "Savings");
        type(transfer, R.id.edt_transfer_amount, "0");
        tap(transfer, R.id.btn_transfer_next);
        assertEquals("The amount must be greater than $0.00.", text(transfer, R.id.tv_transfer_single_amount_error));
        chooseFrom(transfer, "Savings");
        assertEquals("", text(transfer, R.id.edt_transfer_amount));
        assertTrue(!visible(transfer, R.id.tv_transfer_single_amount_error));
    }

    @Test
    public void bankRefusalIsShownOnTheReview() {
        ScheduleTransferActivity transfer = detailsStep();
        chooseFrom(transfer, "Everyday Checking");
        choose(transfer, R.id.spinner_transfer_to_account, "Everyday Checking");
        type(transfer, R.id.edt_transfer_amount, "5");
        tap(transfer, R.id.btn_transfer_next);
        App.waitFor(() -> transfer.findViewById(R.id.btn_submit) != null);
        tap(transfer, R.id.btn_submit);
        App.waitFor(() -> !popup().isEmpty());
        assertEquals("Please choose two different accounts.", popup());
        assertTrue(shown(transfer).contains("Please review your transfer."));
    }
}
