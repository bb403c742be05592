package accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.MNTMBWebViewActivity;
import com.welriren.mobilebanking.controllers.activities.bcc.SpendLimitEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import testsupport.App;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class CardsTest {
    private static Activity openBusinessCard() {
        Activity summary = App.logIn("business", "business1");
        Screens.waitForText(summary, "Business Card");
        Screens.tap(summary, "Business Card");
        Activity detail = App.follow(summary);
        Screens.waitForText(detail, "Manage Spend Limits");
        return detail;
    }

    @Test
    public void cardServicesOpenTheBanksCardPage() {
        Activity summary = App.logIn("demo", "demo1234");
        Screens.waitForText(summary, "Everyday Checking");
        summary.findViewById(R.id.tv_tf_cardselfservice).performClick();
        Activity menu = App.follow(summary);
        String shown = Screens.waitForText(menu, "Report a Lost or Stolen Card");
        // a retail customer with checking and a credit card gets the card services
        assertTrue(shown, shown.contains("Order a Replacement Card") && shown.contains("Add an Authorized User"));
        Screens.tap(menu, "Report a Lost or Stolen Card");
        Intent web = shadowOf(menu).getNextStartedActivity();
        assertEquals(MNTMBWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("CardSelfService/GetService"));
        Map<?, ?> headers = (Map<?, ?>) web.getSerializableExtra("extraHeaders");
        assertEquals("LostOrStolenCard", headers.get("ServiceName"));
        assertFalse(String.valueOf(headers.get("MTBToken")).isEmpty());
    }

    @Test
    public void businessOwnerSeesOnlyTheAuthorizedUserService() {
        Activity summary = App.logIn("business", "business1");
        Screens.waitForText(summary, "Business Card");
        summary.findViewById(R.id.tv_tf_cardselfservice).performClick();
        Activity menu = App.follow(summary);
        String shown = Screens.waitForText(menu, "Add an Authorized User");
        assertFalse(shown, shown.contains("Order a Replacement Card") || shown.contains("Report a Lost or Stolen Card")
                || shown.contains("Lock or Unlock a Card"));
    }

    @Test
    public void subCardSpendLimitIsChanged() {
        Activity detail = openBusinessCard();
        Screens.tap(detail, "Manage Spend Limits");
        Activity limits = App.follow(detail);
        String list = Screens.waitForText(limits, "Riley Chen");
        // the total from the primary card, then the sub card with its limit and what it spent
        assertTrue(list, list.matches("(?s).*Total Credit Limit.*\\$25,000\\.00.*Riley Chen.*\\$640\\.25.*\\$4,359\\.75.*\\$5,000\\.00.*"));
        Screens.tap(limits, "Edit");
        SpendLimitEditActivity edit = (SpendLimitEditActivity) App.follow(limits);
        EditText amount = edit.findViewById(R.id.edt_new_limit);
        amount.setText("");
        edit.findViewById(R.id.btn_spend_limit_save).performClick();
        Screens.waitForText(edit, "Please enter a spend limit.");
        amount.setText("30000");
        edit.editView.lastClickTime = 0;
        edit.findViewById(R.id.btn_spend_limit_save).performClick();
        Screens.waitForText(edit, "The spend limit cannot be more than the total credit limit.");
        amount.setText("6000");
        edit.editView.lastClickTime = 0;
        edit.findViewById(R.id.btn_spend_limit_save).performClick();
        App.finishedWithResult(edit, limits);
        App.waitFor(() -> Screens.text(limits).contains("$6,000.00"));
    }

    @Test
    public void activityIsFilteredBySubCard() {
        Activity detail = openBusinessCard();
        String all = Screens.waitForText(detail, "HOTEL DOWNTOWN");
        assertTrue(all, all.contains("OFFICE SUPPLY DEPOT"));
        Screens.tap(detail, "Filter Activity");
        Activity filter = App.follow(detail);
        Screens.waitForText(filter, "Riley Chen");
        Screens.find(filter.getWindow().getDecorView(), "Riley Chen").performClick();
        filter.findViewById(R.id.btn_filter_apply).performClick();
        App.finishedWithResult(filter, detail);
        App.waitFor(() -> Screens.text(detail).contains("OFFICE SUPPLY DEPOT") && !Screens.text(detail).contains("HOTEL DOWNTOWN"));
    }
}
