package accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.MNTMBWebViewActivity;
import com.welriren.mobilebanking.controllers.activities.cardselfservice.CardSelfServiceActivity;
import com.welriren.mobilebanking.controllers.activities.search.SearchTransactionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import stubs.bank.BankServer;
import testsupport.App;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class CardsTest {
    @org.junit.ClassRule
    public static final org.junit.rules.TestRule SPINNERS = App.realSpinners();

    @Test
    public void cardServicesOpenTheBanksCardPage() {
        Activity summary = App.logIn("demo", "demo1234");
        Screens.waitForText(summary, "Everyday Checking");
        summary.findViewById(R.id.tv_tf_cardselfservice).performClick();
        Activity menu = App.follow(summary);
        String shown = Screens.waitForText(menu, "Report a Lost or Stolen Card");
        // a retail customer with checking and a credit card gets the card services, locking too (remote flag LockOrUnlockCardRetail)
        assertTrue(shown, shown.contains("Order a Replacement Card") && shown.contains("Add an Authorized User")
                && shown.contains("Lock or Unlock a Card"));
        Screens.tap(menu, "Report a Lost or Stolen Card");
        Intent web = shadowOf(menu).peekNextStartedActivity();
        assertEquals(MNTMBWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("CardSelfService/GetService"));
        Map<?, ?> headers = (Map<?, ?>) web.getSerializableExtra("extraHeaders");
        assertEquals("LostOrStolenCard", headers.get("ServiceName"));
        assertFalse(String.valueOf(headers.get("MTBToken")).isEmpty());
        // the bank's page shows the side menu, whose items open the app's screens
        Activity page = App.follow(menu);
        page.findViewById(R.id.tv_find_a_transaction).performClick();
        assertEquals(SearchTransactionActivity.class, App.follow(page).getClass());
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
    public void lockedCardIsToldInTheDetailAndUnlockedFromTheCardServices() {
        Activity summary = App.logIn("demo", "demo1234");
        Screens.waitForText(summary, "Everyday Checking");
        BankServer.lockCards("demo", "Everyday Checking", true);
        Screens.tap(summary, "Everyday Checking");
        Activity detail = App.follow(summary);
        Screens.waitForText(detail, "Your card 0004 is locked.");
        Screens.tap(detail, "Unlock card");
        Activity menu = App.follow(detail);
        assertTrue(menu.toString(), menu instanceof CardSelfServiceActivity);
        Screens.tap(menu, "Lock or Unlock a Card");
        Intent web = shadowOf(menu).peekNextStartedActivity();
        assertEquals("LockOrUnlockCard", ((Map<?, ?>) web.getSerializableExtra("extraHeaders")).get("ServiceName"));
    }
}
