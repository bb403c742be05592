package accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DialogFragment;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.CheckImageActivity;
import com.welriren.mobilebanking.controllers.activities.accounts.AccountDetailActivity;
import com.welriren.mobilebanking.model.PullDownModel;
import com.welriren.mobilebanking.controllers.activities.transfer.ScheduleTransferActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.App;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class AccountDetailActionsTest {
    @org.junit.ClassRule
    public static final org.junit.rules.TestRule SPINNERS = App.realSpinners();

    private static Activity openChecking() {
        Activity summary = App.logIn("demo", "demo1234");
        Screens.waitForText(summary, "Everyday Checking");
        Screens.tap(summary, "Everyday Checking");
        Activity detail = App.follow(summary);
        Screens.waitForText(detail, "Posted");
        return detail;
    }

    @Test
    public void accountInformation() {
        Activity detail = openChecking();
        detail.findViewById(R.id.iv_account_info).performClick();
        Activity info = App.follow(detail);
        String screen = Screens.waitForText(info, "Total Balance:");
        // the masked number and the balances of the account information section
        assertTrue(screen, screen.matches("(?s).*Everyday Checking.*Account Number:.*\\*+6919.*Available Balance: \\$11,882\\.53.*Total Balance: \\$11,889\\.28.*"));
    }

    @Test
    public void instantPaymentDetails() {
        Activity detail = openChecking();
        Screens.tap(detail, "View Details");
        App.waitFor(() -> detail.getFragmentManager().findFragmentByTag("Contextual Help") != null);
        DialogFragment dialog = (DialogFragment) detail.getFragmentManager().findFragmentByTag("Contextual Help");
        App.waitFor(() -> App.describe(dialog.getDialog().getWindow().getDecorView()).contains("From:"));
        String shown = App.describe(dialog.getDialog().getWindow().getDecorView());
        assertTrue(shown, shown.matches("(?s).*Payment Details.*Amount: 75\\.00.*From: Sam Rivera.*Memo: Concert tickets.*"));
    }

    @Test
    public void depositImagesOpenFromTheTransaction() {
        Activity detail = openChecking();
        // the mobile deposit is the newest posted row with images
        Screens.tap(detail, "View Check(s)");
        Activity images = App.follow(detail);
        assertTrue(images.toString(), images instanceof CheckImageActivity);
        Screens.waitForText(images, "Deposit Image(s)");
    }

    @Test
    public void payNowOpensATransferToTheCard() {
        Activity summary = App.logIn("demo", "demo1234");
        Screens.waitForText(summary, "Rewards Visa");
        Screens.tap(summary, "Rewards Visa");
        Activity detail = App.follow(summary);
        App.waitFor(() -> detail.findViewById(R.id.btn_pay_now) != null && detail.findViewById(R.id.btn_pay_now).isShown());
        detail.findViewById(R.id.btn_pay_now).performClick();
        Activity transfer = App.follow(detail);
        assertTrue(transfer.toString(), transfer instanceof ScheduleTransferActivity);
        assertEquals(2, transfer.getIntent().getIntExtra("Extras", 0));
        Screens.waitForText(transfer, "Rewards Visa");
    }

    @Test
    public void anotherAccountIsChosenFromTheTitle() {
        Activity detail = openChecking();
        detail.findViewById(R.id.tv_acc_detail_custom_title).performClick();
        App.idle();
        ExpandableListView list = ((AccountDetailActivity) detail).accountDetailView.listView;
        ExpandableListAdapter accounts = list.getExpandableListAdapter();
        for (int group = 0; group < accounts.getGroupCount(); group++) {
            for (int child = 0; child < accounts.getChildrenCount(group); child++) {
                if ("Savings".equals(((PullDownModel) accounts.getChild(group, child)).getChildItem())) {
                    long position = ExpandableListView.getPackedPositionForChild(group, child);
                    list.performItemClick(null, list.getFlatListPosition(position), 0);
                }
            }
        }
        App.waitFor(() -> Screens.text(detail).contains("Savings") && !Screens.text(detail).contains("PAYROLL ACME CORP DIR DEP"));
    }
}
