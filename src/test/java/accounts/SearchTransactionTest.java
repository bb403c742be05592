package accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.calendarpicker.MaterialCalendarView;
import com.welriren.mobilebanking.controllers.fragments.search.SearchFragment;

import app.prefs.AppSession;
import app.ui.UiUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.App;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class SearchTransactionTest {
    @org.junit.ClassRule
    public static final org.junit.rules.TestRule SPINNERS = App.realSpinners();

    /** From the checking account's detail, its search icon opens the search with that account chosen. */
    private static Activity openSearch() {
        Activity summary = App.logIn("demo", "demo1234");
        Screens.waitForText(summary, "Everyday Checking");
        Screens.tap(summary, "Everyday Checking");
        Activity detail = App.follow(summary);
        Screens.waitForText(detail, "Posted");
        detail.findViewById(R.id.search_icon).performClick();
        Activity search = App.follow(detail);
        Screens.waitForText(search, "Everyday Checking");
        return search;
    }

    /** The account search form (the search screen's child fragment). */
    private static Fragment form(Activity search) {
        Fragment host = ((FragmentActivity) search).getSupportFragmentManager().findFragmentByTag("searchView");
        return ((SearchFragment) host).getChildFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void keywordSearchOfAnAccount() {
        Activity search = openSearch();
        View form = form(search).requireView();
        type(form, R.id.keywordSearch, "bill pay");
        form.findViewById(R.id.search_btn).performClick();
        Screens.waitForText(search, "Search Results");
        App.waitFor(() -> Screens.text(search).contains("CITY WATER DEPT BILL PAY"));
        String results = Screens.text(search);
        assertTrue(results, results.contains("METRO ELECTRIC BILL PAY") && results.contains("48.75"));
        assertFalse(results, results.contains("ATM WITHDRAWAL"));
    }

    /**
     * The form's checks: a From amount above the To amount and a From date after the To date are two
     * errors, shown under their fields and counted in the popup; clearing the To date drops the date
     * error, and its calendar fills the field with the day picked.
     */
    @Test
    public void formChecksAndCalendar() {
        Activity search = openSearch();
        Fragment fragment = form(search);
        View form = fragment.requireView();
        type(form, R.id.from_amount, "100.00");
        type(form, R.id.to_amount, "50.00");
        type(form, R.id.from_date, "03/10/2026");
        type(form, R.id.to_date, "03/01/2026");
        form.findViewById(R.id.search_btn).performClick();
        App.idle();
        assertEquals(View.VISIBLE, form.findViewById(R.id.amountError).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.dateError).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.accountError).getVisibility());
        String popup = App.describe(UiUtils.errorPopup.getContentView());
        assertTrue(popup, popup.contains("There are 2 errors that need to be fixed before you can proceed to the next step."));
        assertFalse(Screens.text(search).contains("Search Results"));

        // the end icon clears the typed To date, then opens its calendar: a month back, day 1, OK
        form.findViewById(R.id.to_calendar_end_icon).performClick();
        assertEquals("", ((EditText) form.findViewById(R.id.to_date)).getText().toString());
        assertEquals(View.GONE, form.findViewById(R.id.dateError).getVisibility());
        form.findViewById(R.id.to_calendar_end_icon).performClick();
        App.idle();
        DialogFragment calendar = (DialogFragment) fragment.getParentFragmentManager().findFragmentByTag("To");
        View dialog = calendar.getDialog().getWindow().getDecorView();
        assertTrue(App.describe(dialog), App.describe(dialog).contains("Select To Date"));
        MaterialCalendarView month = dialog.findViewById(R.id.calendarView);
        month.previousButton.performClick();
        Screens.find(month, "1").performClick();
        Screens.find(dialog, "OK").performClick();
        App.idle();
        Calendar expected = Calendar.getInstance();
        try {
            expected.setTime(new SimpleDateFormat("MM/dd/yyyy", Locale.US).parse(AppSession.getInstance().getString("SERVER_DATE")));
        } catch (java.text.ParseException e) {
            throw new AssertionError(e);
        }
        expected.add(Calendar.MONTH, -1);
        expected.set(Calendar.DAY_OF_MONTH, 1);
        assertEquals(new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(expected.getTime()),
                ((EditText) form.findViewById(R.id.to_date)).getText().toString());
    }
}
