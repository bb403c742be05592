package transfers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static transfers.Screens.choose;
import static transfers.Screens.tap;
import static transfers.Screens.text;

import android.app.Activity;
import android.widget.EditText;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.transfer.ScheduleTransferActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.App;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class ScheduleTransferTest {
    @org.junit.ClassRule
    public static final org.junit.rules.TestRule SPINNERS = App.realSpinners();

    /** Opens Schedule Transfer from the account summary's bottom navigation. */
    static ScheduleTransferActivity openScheduleTransfer() {
        Activity home = App.logIn("demo", "demo1234");
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_transfers);
        return (ScheduleTransferActivity) App.pastTransferTutorial(App.follow(home));
    }

    @Test
    public void transferBetweenOwnAccountsIsMadeToday() {
        ScheduleTransferActivity transfer = openScheduleTransfer();
        choose(transfer, R.id.spinner_transfer_from_account, "Everyday Checking");
        choose(transfer, R.id.spinner_transfer_to_account, "Savings");
        ((EditText) transfer.findViewById(R.id.edt_transfer_amount)).setText("25.00");
        tap(transfer, R.id.btn_transfer_next);
        App.waitFor(() -> transfer.findViewById(R.id.btn_submit) != null);
        assertEquals("$25.00", text(transfer, R.id.tv_amount));
        tap(transfer, R.id.btn_submit);
        App.waitFor(() -> transfer.findViewById(R.id.tv_confirmation_number) != null);
        assertTrue(text(transfer, R.id.tv_confirmation_number).startsWith("TR"));
        // the checking account's available balance, $11,882.53 before, as the bank now has it
        assertEquals("New balance: $11,857.53", text(transfer, R.id.tv_from_newbalance));
    }
}
