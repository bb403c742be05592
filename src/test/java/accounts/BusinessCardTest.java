package accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.bcc.FilterSubUsersActivity;
import com.welriren.mobilebanking.controllers.activities.bcc.SpendLimitActivity;
import com.welriren.mobilebanking.controllers.activities.bcc.SpendLimitEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.App;

/** The business card's spend limits for its sub-users' cards, and its activity filtered by card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class BusinessCardTest {
    @org.junit.ClassRule
    public static final org.junit.rules.TestRule SPINNERS = App.realSpinners();

    private static Activity openBusinessCard() {
        return openBusinessCard("business", "business1");
    }

    private static Activity openBusinessCard(String userId, String passcode) {
        Activity summary = App.logIn(userId, passcode);
        Screens.waitForText(summary, "Business Card");
        Screens.tap(summary, "Business Card");
        Activity detail = App.follow(summary);
        Screens.waitForText(detail, "HOTEL DOWNTOWN");
        return detail;
    }

    /** Opens the spend limits from the card's detail and the edit screen of the sub-user's card. */
    private static Activity[] openRileysLimit() {
        Activity detail = openBusinessCard();
        detail.findViewById(R.id.link_spend_limit).performClick();
        Activity limits = App.follow(detail);
        assertTrue(limits.toString(), limits instanceof SpendLimitActivity);
        Screens.waitForText(limits, "Riley Chen");
        View row = (View) Screens.find(limits.getWindow().getDecorView(), "Riley Chen").getParent();
        while (row.findViewById(R.id.btn_edit) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.btn_edit).performClick();
        Activity edit = App.follow(limits);
        assertTrue(edit.toString(), edit instanceof SpendLimitEditActivity);
        return new Activity[] {limits, edit};
    }

    private static String save(Activity edit, String amount) {
        EditText field = edit.findViewById(R.id.edt_new_limit);
        field.setText(amount);
        try {
            Thread.sleep(850); // a second tap within 800 ms is not taken
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        edit.findViewById(R.id.btn_spend_limit_save).performClick();
        App.idle();
        View error = edit.findViewById(R.id.tv_spend_limit_amount_error);
        return error.isShown() ? Screens.text(edit) : "";
    }

    @Test
    public void subUsersSpendLimitIsRaised() {
        Activity[] screens = openRileysLimit();
        // the owner's card is the account's own limit, and only the sub-user's card has an edit button
        String list = Screens.text(screens[0]);
        assertTrue(list, list.matches("(?s).*Total Credit Limit.*\\$25,000\\.00.*Riley Chen.*\\$5,000\\.00.*"));
        assertEquals("", save(screens[1], "6500"));
        App.finishedWithResult(screens[1], screens[0]);
        Screens.waitForText(screens[0], "$6,500.00");
    }

    /** Reloaded after an edit, the list has its spacing and its divider once each, not twice. */
    @Test
    public void reloadedLimitsKeepOneSpacingAndOneDivider() {
        Activity[] screens = openRileysLimit();
        assertEquals("", save(screens[1], "6000"));
        App.finishedWithResult(screens[1], screens[0]);
        Screens.waitForText(screens[0], "$6,000.00");
        assertEquals(2, ((SpendLimitActivity) screens[0]).spendLimitView.recyclerView.getItemDecorationCount());
    }

    @Test
    public void spendLimitChecks() {
        Activity edit = openRileysLimit()[1];
        String empty = save(edit, "");
        assertTrue(empty, empty.contains("Please enter a spend limit."));
        String above = save(edit, "25000.01");
        assertTrue(above, above.contains("The spend limit cannot be more than the total credit limit."));
        assertFalse(edit.isFinishing());
        // the limit it has already closes the screen without a change
        assertEquals("", save(edit, "$5,000"));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void subUserSeesOwnLimitButCannotEditIt() {
        Activity detail = openBusinessCard("subuser", "subuser12");
        detail.findViewById(R.id.link_spend_limit).performClick();
        Activity limits = App.follow(detail);
        Screens.waitForText(limits, "Riley Chen");
        // the sub-user's own card is listed without its edit button
        assertFalse(limits.findViewById(R.id.btn_edit).isShown());
    }

    @Test
    public void activityFilteredBySubUsersCard() {
        Activity detail = openBusinessCard();
        detail.findViewById(R.id.link_filter_activity).performClick();
        Activity filter = App.follow(detail);
        assertTrue(filter.toString(), filter instanceof FilterSubUsersActivity);
        Screens.waitForText(filter, "Riley Chen");
        RadioGroup cards = filter.findViewById(R.id.tv_filter_radio_group);
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (cards.getChildAt(i) instanceof RadioButton
                    && ((RadioButton) cards.getChildAt(i)).getText().toString().startsWith("Riley Chen")) {
                ((RadioButton) cards.getChildAt(i)).setChecked(true);
            }
        }
        filter.findViewById(R.id.btn_filter_apply).performClick();
        App.finishedWithResult(filter, detail);
        App.waitFor(() -> Screens.text(detail).contains("OFFICE SUPPLY DEPOT") && !Screens.text(detail).contains("HOTEL DOWNTOWN"));
    }
}
