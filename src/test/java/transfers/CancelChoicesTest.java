package transfers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static transfers.Screens.shown;
import static transfers.Screens.tap;
import static transfers.Screens.text;
import static transfers.Screens.visible;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.transfer.TransferDetailsActivity;
import com.welriren.mobilebanking.controllers.activities.transfer.TransferListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.App;

/** Cancelling a recurring transfer (its next transfer, or all that remain) and a transfer waiting for approval. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class CancelChoicesTest {
    @org.junit.ClassRule
    public static final org.junit.rules.TestRule SPINNERS = App.realSpinners();

    private static Activity cancelScreen(TransferDetailsActivity details) {
        tap(details, R.id.transfer_cancel);
        return App.follow(details);
    }

    private static void backToList(Activity cancel, TransferDetailsActivity details, TransferListActivity list) {
        tap(cancel, R.id.btn_transfer_edit);
        App.finishedWithResult(cancel, details);
        App.finishedWithResult(details, list);
    }

    @Test
    public void recurringTransferCancelsItsNextOrAllRemaining() {
        TransferListActivity list = TransferListTest.openTransferList("demo", "demo1234");
        TransferDetailsActivity details = TransferDetailsTest.tapRow(list, "$100.00");
        App.waitFor(() -> shown(details).contains("Monthly"));
        String date = text(details, R.id.lbl_transfer_detail_scheduled_for);
        Activity cancel = cancelScreen(details);
        tap(cancel, R.id.btn_transfer_edit);
        assertEquals("Please select which transfers to cancel.", text(cancel, R.id.tv_error));
        tap(cancel, R.id.transfer_deatil_radio_cancel_next);
        tap(cancel, R.id.btn_transfer_edit);
        assertEquals("Cancel the next transfer only", text(cancel, R.id.lbl_transfer_detail_action));
        tap(cancel, R.id.btn_transfer_edit);
        App.waitFor(() -> shown(cancel).contains("Canceled"));
        backToList(cancel, details, list);

        // the series goes on a month later
        TransferDetailsActivity next = TransferDetailsTest.tapRow(list, "$100.00");
        App.waitFor(() -> shown(next).contains("Monthly"));
        assertFalse(date.equals(text(next, R.id.lbl_transfer_detail_scheduled_for)));
        Activity cancelAll = cancelScreen(next);
        tap(cancelAll, R.id.transfer_detail_radio_cancel_all);
        tap(cancelAll, R.id.btn_transfer_edit);
        tap(cancelAll, R.id.btn_transfer_edit);
        App.waitFor(() -> shown(cancelAll).contains("Canceled"));
        assertEquals("All remaining transfers of this recurring transfer have been canceled.", text(cancelAll, R.id.tv_confirmation));
        backToList(cancelAll, next, list);
        App.waitFor(() -> shown(list).contains("$200.00"));
        assertFalse(shown(list).contains("$100.00"));
    }

    @Test
    public void subUsersTransferAwaitingApprovalIsCanceled() {
        TransferListActivity list = TransferListTest.openTransferList("subuser", "subuser12");
        App.waitFor(() -> ((TabLayout) list.findViewById(R.id.tab_layout)).getTabCount() == 3);
        ((TabLayout) list.findViewById(R.id.tab_layout)).getTabAt(1).select();
        App.waitFor(() -> list.findViewById(R.id.recycler_view_pending_approval) != null
                && App.describe(list.findViewById(R.id.recycler_view_pending_approval)).contains("$250.00"));
        RecyclerView rows = list.findViewById(R.id.recycler_view_pending_approval);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (App.describe(rows.getChildAt(i)).contains("$250.00")) {
                rows.getChildAt(i).performClick();
            }
        }
        TransferDetailsActivity details = (TransferDetailsActivity) App.follow(list);
        assertEquals("Pending Approval", text(details, R.id.lbl_transfer_detail_status));
        assertFalse(visible(details, R.id.tablerow_transfer_detail_confirmation));
        assertFalse(visible(details, R.id.btn_transfer_edit));
        Activity cancel = cancelScreen(details);
        tap(cancel, R.id.btn_transfer_edit);
        App.waitFor(() -> shown(cancel).contains("Canceled"));
        assertEquals("Your transfer has been canceled.", text(cancel, R.id.tv_confirmation));
        assertFalse(visible(cancel, R.id.tablerow_transfer_detail_confirmation));
    }
}
