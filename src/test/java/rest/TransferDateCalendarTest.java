package rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.calendarpicker.MaterialCalendarView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.prefs.AppSession;
import testsupport.App;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class TransferDateCalendarTest {
    /** Spinners report a selection as Android does: after layout, and only when it changes. */
    @BeforeClass
    public static void realSpinners() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /** The setting is the JVM's: later test classes get Robolectric's default again. */
    @AfterClass
    public static void defaultSpinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /**
     * Tapping the transfer's date opens its calendar; the first day of the next month, with OK, becomes the
     * transfer's date and the calendar closes.
     */
    @Test
    public void transferDateIsPickedInItsCalendar() throws Exception {
        Activity home = App.logIn("demo", "demo1234");
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_transfers);
        FragmentActivity transfer = (FragmentActivity) App.pastTransferTutorial(App.follow(home));
        App.waitFor(() -> transfer.findViewById(R.id.edt_transfer_date) != null);
        EditText date = transfer.findViewById(R.id.edt_transfer_date);
        date.performClick();
        App.idle();
        DialogFragment calendar = (DialogFragment) transfer.getSupportFragmentManager().findFragmentByTag("Calendar");
        View dialog = calendar.getDialog().getWindow().getDecorView();
        MaterialCalendarView month = dialog.findViewById(R.id.calendarView);
        month.nextButton.performClick();
        find(month, "1").performClick();
        find(dialog, "OK").performClick();
        App.idle();

        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        Calendar expected = Calendar.getInstance();
        expected.setTime(format.parse(AppSession.getInstance().getString("SERVER_DATE")));
        expected.add(Calendar.MONTH, 1);
        expected.set(Calendar.DAY_OF_MONTH, 1);
        assertEquals(format.format(expected.getTime()), date.getText().toString());
        assertNull(transfer.getSupportFragmentManager().findFragmentByTag("Calendar"));
    }

    /** The screen turns while the calendar is open: the calendar is there again, and its date becomes the transfer's. */
    @Test
    public void calendarOpenWhileTheScreenTurns() throws Exception {
        Activity home = App.logIn("demo", "demo1234");
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_transfers);
        FragmentActivity transfer = (FragmentActivity) App.pastTransferTutorial(App.follow(home));
        App.waitFor(() -> transfer.findViewById(R.id.edt_transfer_date) != null);
        transfer.findViewById(R.id.edt_transfer_date).performClick();
        App.idle();
        FragmentActivity turned = (FragmentActivity) App.recreate(transfer);
        App.waitFor(() -> turned.findViewById(R.id.edt_transfer_date) != null);
        DialogFragment calendar = (DialogFragment) turned.getSupportFragmentManager().findFragmentByTag("Calendar");
        View dialog = calendar.getDialog().getWindow().getDecorView();
        MaterialCalendarView month = dialog.findViewById(R.id.calendarView);
        month.nextButton.performClick();
        find(month, "1").performClick();
        find(dialog, "OK").performClick();
        App.idle();

        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        Calendar expected = Calendar.getInstance();
        expected.setTime(format.parse(AppSession.getInstance().getString("SERVER_DATE")));
        expected.add(Calendar.MONTH, 1);
        expected.set(Calendar.DAY_OF_MONTH, 1);
        assertEquals(format.format(expected.getTime()), ((EditText) turned.findViewById(R.id.edt_transfer_date)).getText().toString());
    }

    private static TextView find(View root, String label) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(label)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
