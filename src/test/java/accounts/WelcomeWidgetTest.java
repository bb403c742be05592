package accounts;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.transfer.ScheduleTransferActivity;
import com.welriren.mobilebanking.pub.lorbeRo.activity.LorbeRoActivity;
import com.welriren.mobilebanking.pub.lorbeRo.service.dialog.ChatSection;

import app.dispatch.DispatchRunnable;
import app.state.ConfigCache;
import events.ContentEvent;
import lorbero.EndPointDispatcher;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import testsupport.App;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class WelcomeWidgetTest {
    @org.junit.ClassRule
    public static final org.junit.rules.TestRule SPINNERS = App.realSpinners();

    @After
    public void dropWidgetCache() {
        ConfigCache.instance = null;
    }

    /** The summary's chat button of a PUB user opens the widget; it shows the welcome section, one step every 200 ms. */
    private static LorbeRoActivity openWidget() {
        Activity summary = App.logIn("welcome", "welcome1");
        Screens.waitForText(summary, "Everyday Checking");
        assertEquals(View.VISIBLE, summary.findViewById(R.id.lorbero_banner).getVisibility());
        summary.findViewById(R.id.welcome_widget_chat_button).performClick();
        LorbeRoActivity widget = (LorbeRoActivity) App.follow(summary);
        waitForList(widget, "Transfer activity");
        return widget;
    }

    private static String list(LorbeRoActivity widget) {
        return App.describe(widget.findViewById(R.id.recycler_view_lorbero_activity));
    }

    private static String waitForList(LorbeRoActivity widget, String expected) {
        App.waitFor(() -> {
            ShadowLooper.idleMainLooper(200, MILLISECONDS);
            return list(widget).contains(expected);
        });
        return list(widget);
    }

    @Test
    public void anOptionOfTheWelcomeSectionOpensItsScreen() {
        LorbeRoActivity widget = openWidget();
        String shown = list(widget);
        assertTrue(shown, shown.matches("(?s).*What would you like to do today\\?.*Make a transfer.*Pay a bill.*Manage payees.*Transfer activity.*"));
        Screens.find(widget.findViewById(R.id.recycler_view_lorbero_activity), "Make a transfer").performClick();
        // the answered section's options are taken off the list, its text stays
        assertEquals(1, widget.widgetView.dispatcher.items.size());
        Activity transfer = App.follow(widget);
        assertTrue(transfer.toString(), transfer instanceof ScheduleTransferActivity);
        assertTrue(widget.isFinishing());
    }

    @Test
    public void sectionsMergeAndItemsAreFilteredByRestrictionAndUserType() throws Exception {
        LorbeRoActivity widget = openWidget();
        EndPointDispatcher dispatcher = widget.widgetView.dispatcher;
        int welcomeRows = dispatcher.items.size();
        assertEquals(18, welcomeRows);

        // endPoint0 goes back to the welcome section: its rows are already the list's tail, so nothing is added
        dispatcher.dispatch("endPoint0", "");
        waitForList(widget, "Transfer activity");
        ShadowLooper.idleMainLooper(4000, MILLISECONDS);
        assertEquals(welcomeRows, dispatcher.items.size());
        assertFalse(widget.isFinishing());

        // another section's rows are added after; a later state of that section replaces its rows in place
        // and adds what it has more, the rows before it stay
        dispatcher.refreshItems(new ContentEvent(section("other", "{\"type\":\"staticText\",\"text\":\"First\"}")));
        assertEquals(welcomeRows + 1, dispatcher.items.size());
        dispatcher.refreshItems(new ContentEvent(section("other", "{\"type\":\"staticText\",\"text\":\"Second\"}",
                "{\"type\":\"option\",\"text\":\"Third\",\"sectionId\":\"endPoint2\"}")));
        assertEquals(welcomeRows + 2, dispatcher.items.size());
        assertEquals("Second", ((ee.DialogEntry) dispatcher.items.get(welcomeRows)).getText().toString());
        assertEquals("Third", ((ee.DialogEntry) dispatcher.items.get(welcomeRows + 1)).getText().toString());

        // a section prepared for the user: items whose restriction flag the user lacks, or not for a retail
        // user, are left out; a user-info item shows the user's address
        new DispatchRunnable(ConfigCache.instance, 20, section("checks",
                "{\"type\":\"staticText\",\"text\":\"For everyone\"}",
                "{\"type\":\"staticText\",\"text\":\"Enrolled only\",\"restrictions\":{\"billPayEnrolled\":true}}",
                "{\"type\":\"staticText\",\"text\":\"Business only\",\"supportedUserType\":[\"Business\"]}",
                "{\"type\":\"staticText\",\"text\":\"Retail only\",\"supportedUserType\":[\"Retail\"]}",
                "{\"type\":\"dynamicText\",\"text\":\"Address\",\"userInfo\":\"UserAddress\"}")).run();
        String shown = waitForList(widget, "Springfield, NY 14201");
        assertTrue(shown, shown.matches("(?s).*For everyone.*Retail only.*100 Main Street.*"));
        assertFalse(shown, shown.contains("Enrolled only"));
        assertFalse(shown, shown.contains("Business only"));
    }

    private static ChatSection section(String id, String... items) throws Exception {
        return ChatSection.fromJson(new JSONObject("{\"id\":\"" + id + "\",\"chatItems\":[" + String.join(",", items) + "]}"));
    }
}
