package branch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.mtb.mbanking.sc.retail.prod.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.App;

/**
 * The side menu of the account summary: each item opens its registered screen (a submenu's header tapped first, as a
 * person does). Money management's screen is not in the build yet (README, accounts' left-out files).
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerTest {
    @Test
    public void eachItemOpensItsScreen() {
        Activity summary = App.logIn("demo", "demo1234");
        int[][] items = {
                {R.id.layout_transfer, R.id.tv_tf_transferactivity}, {0, R.id.tv_tf_scheduletransfer}, {0, R.id.tv_tf_cardselfservice},
                {R.id.layout_billpay, R.id.tv_bp_billpayActivity}, {0, R.id.tv_bp_paybill}, {0, R.id.tv_bp_managepayees}, {0, R.id.tv_bp_addpayActivity},
                {R.id.layout_mobiledeposit, R.id.tv_md_makedeposit}, {0, R.id.tv_md_viewdeposit},
                {0, R.id.tv_find_a_transaction}, {0, R.id.tv_send_money}, {0, R.id.tv_alert_settings}, {0, R.id.tv_settings},
                {0, R.id.tv_app_feedback_menu}, {0, R.id.tv_branch}, {0, R.id.tv_account_opening}, {0, R.id.tv_make_appointment},
                {R.id.layout_contact_us, R.id.tv_contactus}, {0, R.id.tv_help}, {0, R.id.tv_legal_info}, {0, R.id.tv_accessibilty},
                {0, R.id.tv_logout}};
        StringBuilder opened = new StringBuilder();
        for (int[] item : items) {
            // ButterKnife takes one tap a frame
            if (item[0] != 0) {
                summary.findViewById(item[0]).performClick();
                App.idle();
            }
            summary.findViewById(item[1]).performClick();
            Intent[] next = new Intent[1];
            App.waitFor(() -> (next[0] = shadowOf(summary).getNextStartedActivity()) != null);
            App.idle();
            String screen = next[0].getComponent().getClassName();
            boolean registered = summary.getPackageManager().resolveActivity(next[0], 0) != null;
            opened.append(summary.getResources().getResourceEntryName(item[1])).append(": ")
                    .append(registered ? screen.substring(screen.lastIndexOf('.') + 1) : "unregistered " + screen)
                    .append(next[0].hasExtra("url") ? " " + next[0].getStringExtra("url") : "")
                    .append(next[0].hasExtra("ManagePayeeActivity") ? " managing payees" : "")
                    .append(next[0].getBooleanExtra("AddPayeeActivity", false) ? " adding a payee" : "").append('\n');
        }
        assertEquals("tv_tf_transferactivity: TransferListActivity\n"
                + "tv_tf_scheduletransfer: OverlayActivity\n"
                + "tv_tf_cardselfservice: CardSelfServiceActivity\n"
                + "tv_bp_billpayActivity: BillPayListActivity\n"
                + "tv_bp_paybill: PayBillActivity\n"
                + "tv_bp_managepayees: PayBillActivity managing payees\n"
                + "tv_bp_addpayActivity: PayBillActivity adding a payee\n"
                + "tv_md_makedeposit: MCDActivity\n"
                + "tv_md_viewdeposit: MCDHistoryActivity\n"
                + "tv_find_a_transaction: SearchTransactionActivity\n"
                + "tv_send_money: P2PLandingActivity\n"
                + "tv_alert_settings: AlertSettingsActivity\n"
                + "tv_settings: SettingsActivity\n"
                + "tv_app_feedback_menu: AppFeedbackActivity\n"
                + "tv_branch: MapsActivity\n"
                + "tv_account_opening: OpenAccountActivity\n"
                + "tv_make_appointment: MNTMBWebViewActivity https://schedule.lender.example/service\n"
                + "tv_contactus: ContactUsActivity\n"
                + "tv_help: MNTMBWebViewActivity https://www.lender.example/personal/personal-banking/mobile-online-banking-faq\n"
                + "tv_legal_info: LegalInfoActivity\n"
                + "tv_accessibilty: MNTMBWebViewActivity https://www.bank.example/app-accessibility\n"
                + "tv_logout: LogOutActivity\n", opened.toString());
    }
}
