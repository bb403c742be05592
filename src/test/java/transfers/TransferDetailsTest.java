package transfers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static transfers.Screens.shown;
import static transfers.Screens.tap;
import static transfers.Screens.text;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.transfer.TransferDetailsActivity;
import com.welriren.mobilebanking.controllers.activities.transfer.TransferListActivity;
import com.welriren.mobilebanking.model.transfer.TransferTransactionModel;

import app.events3.TransferFormState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.App;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class TransferDetailsTest {
    @org.junit.ClassRule
    public static final org.junit.rules.TestRule SPINNERS = App.realSpinners();

    /** Taps the row of the list that shows the amount, and returns the details screen it opens. */
    static TransferDetailsActivity tapRow(TransferListActivity list, String amount) {
        App.waitFor(() -> shown(list).contains(amount));
        RecyclerView rows = list.findViewById(R.id.recycler_view_scheduled_transfer);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (App.describe(rows.getChildAt(i)).contains(amount)) {
                rows.getChildAt(i).performClick();
                break;
            }
        }
        return (TransferDetailsActivity) App.follow(list);
    }

    @Test
    public void scheduledTransferShowsItsDetails() {
        TransferListActivity list = TransferListTest.openTransferList("demo", "demo1234");
        TransferDetailsActivity details = tapRow(list, "$100.00");
        App.waitFor(() -> shown(details).contains("Monthly"));
        assertEquals("Everyday Checking", text(details, R.id.lbl_transfer_detail_from));
        assertEquals("Savings", text(details, R.id.lbl_transfer_detail_to));
        assertEquals("No end date", text(details, R.id.lbl_transfer_detail_end));
        assertEquals("Scheduled", text(details, R.id.lbl_transfer_detail_status));
        assertTrue(Screens.visible(details, R.id.btn_transfer_edit));
        assertTrue(Screens.visible(details, R.id.transfer_cancel));
    }

    @Test
    public void canceledOneTimeTransferLeavesTheScheduledList() {
        TransferListActivity list = TransferListTest.openTransferList("demo", "demo1234");
        TransferDetailsActivity details = tapRow(list, "$200.00");
        App.waitFor(() -> shown(details).contains("One Time"));
        tap(details, R.id.transfer_cancel);
        Activity cancel = App.follow(details);
        tap(cancel, R.id.btn_transfer_edit);
        App.waitFor(() -> shown(cancel).contains("Canceled"));
        assertTrue(shown(cancel).contains("Your transfer has been canceled."));
        tap(cancel, R.id.btn_transfer_edit);
        App.finishedWithResult(cancel, details);
        App.finishedWithResult(details, list);
        App.waitFor(() -> shown(list).contains("$100.00"));
        assertFalse(shown(list), shown(list).contains("$200.00"));
    }

    @Test
    public void editedTransferIsScheduledWithTheNewAmount() {
        TransferListActivity list = TransferListTest.openTransferList("demo", "demo1234");
        TransferDetailsActivity details = tapRow(list, "$200.00");
        App.waitFor(() -> shown(details).contains("One Time"));
        tap(details, R.id.btn_transfer_edit);
        Activity edit = App.follow(details);
        App.waitFor(() -> edit.findViewById(R.id.edt_transfer_amount) != null);
        assertEquals("$200.00", text(edit, R.id.edt_transfer_amount));
        // the transfer's own accounts are preselected; the to accounts arrive after the from account's selection,
        // which the spinner tells the screen of a frame later
        App.waitFor(() -> {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return "Savings".equals(Screens.selected(edit, R.id.spinner_transfer_to_account));
        });
        assertEquals("Everyday Checking", Screens.selected(edit, R.id.spinner_transfer_from_account));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        ((EditText) edit.findViewById(R.id.edt_transfer_amount)).setText("250.00");
        tap(edit, R.id.btn_transfer_next);
        App.waitFor(() -> edit.findViewById(R.id.btn_submit) != null);
        assertEquals("$250.00", text(edit, R.id.tv_amount));
        tap(edit, R.id.btn_submit);
        App.waitFor(() -> edit.findViewById(R.id.tv_confirmation_number) != null);
        assertEquals("Scheduled", text(edit, R.id.tv_status));
        tap(edit, R.id.btn_done);
        App.finishedWithResult(edit, details);
        App.finishedWithResult(details, list);
        App.waitFor(() -> shown(list).contains("$250.00"));
        assertFalse(shown(list).contains("$200.00"));
    }

    /** An earlier details screen's answer, come after that screen was left, is still pending when these details open. */
    @Test
    public void detailsOpenWhileAnEarlierAnswerIsPending() {
        TransferListActivity list = TransferListTest.openTransferList("demo", "demo1234");
        Thrown thrown = new Thrown();
        EventBus.getDefault().register(thrown);
        EventBus.getDefault().postSticky(new TransferFormState(328, new TransferTransactionModel()));
        TransferDetailsActivity details = tapRow(list, "$100.00");
        App.waitFor(() -> shown(details).contains("Monthly"));
        assertEquals("Scheduled", text(details, R.id.lbl_transfer_detail_status));
        // the bus logs what a subscriber throws and goes on
        assertFalse(thrown.by.toString(), thrown.by.contains(TransferDetailsActivity.class));
    }

    public static final class Thrown {
        final java.util.List<Class<?>> by = new java.util.ArrayList<>();

        @Subscribe
        public void onEvent(SubscriberExceptionEvent event) {
            by.add(event.causingSubscriber.getClass());
        }
    }
}
