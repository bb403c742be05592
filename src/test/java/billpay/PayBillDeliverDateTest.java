package billpay;

import static billpay.Screens.choose;
import static billpay.Screens.tap;
import static billpay.Screens.tapRow;
import static billpay.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.calendarpicker.MaterialCalendarView;
import com.welriren.mobilebanking.controllers.activities.billpay.BillPayDetailsActivity;
import com.welriren.mobilebanking.controllers.activities.billpay.PayBillActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.App;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class PayBillDeliverDateTest {
    @org.junit.ClassRule
    public static final org.junit.rules.TestRule SPINNERS = App.realSpinners();

    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.US);

    @Test
    public void calendarOffersDaysFromTheEarliestDeliveryToAYearAheadAndThePickedDayIsAskedOfTheBank() {
        PayBillActivity pay = PayBillTest.openPayBill("demo", "demo1234");
        tapRow(pay, "Water");
        choose(pay, R.id.spinner_billpay_from_account, "Everyday Checking");
        App.waitFor(() -> text(pay, R.id.edt_billpay_date).length() > 0 && text(pay, R.id.tv_withdraw_on).length() > 0);
        LocalDate earliest = LocalDate.parse(text(pay, R.id.edt_billpay_date), SHOWN);
        String withdrawEarliest = text(pay, R.id.tv_withdraw_on);
        LocalDate serverDate = LocalDate.parse(app.prefs.AppSession.getInstance().getString("SERVER_DATE").substring(0, 10), SHOWN);

        MaterialCalendarView calendar = openCalendar(pay);
        // a day before the earliest delivery (a past day too) can't be picked, the earliest can
        assertFalse(offered(calendar, earliest.minusDays(1)));
        assertFalse(offered(calendar, serverDate.minusDays(1)));
        assertTrue(offered(calendar, earliest));
        // a year ahead of the bank's date is the last day offered
        assertTrue(offered(calendar, serverDate.plusDays(365)));
        assertFalse(offered(calendar, serverDate.plusDays(366)));

        // a later day is picked: the field shows it once the bank has answered, and the withdrawal moves with it
        LocalDate later = earliest.plusDays(7);
        assertTrue(offered(calendar, later));
        dayView(calendar, later).performClick();
        App.idle();
        calendar.getRootView().findViewById(R.id.tv_calendar_ok).performClick();
        App.waitFor(() -> !text(pay, R.id.tv_withdraw_on).equals(withdrawEarliest));
        assertEquals(later.format(SHOWN), text(pay, R.id.edt_billpay_date));
        assertNotEquals(withdrawEarliest, text(pay, R.id.tv_withdraw_on));
    }

    @Test
    public void editedPaymentCanBeMovedEarlierThanItsDate() {
        BillPayDetailsActivity details = BillPaymentTest.openDetails("demo", "demo1234", "Electric");
        tap(details, R.id.btn_billpay_edit);
        PayBillActivity edit = (PayBillActivity) App.follow(details);
        App.waitFor(() -> edit.findViewById(R.id.spinner_billpay_from_account) != null
                && ((android.widget.Spinner) edit.findViewById(R.id.spinner_billpay_from_account)).getSelectedItemPosition() > 0
                && !app.ui.UiUtils.isProgressShowing());
        LocalDate scheduled = LocalDate.parse(text(edit, R.id.edt_billpay_date), SHOWN);
        // the calendar starts at the earliest delivery, not at the payment's own date
        assertTrue(offered(openCalendar(edit), scheduled.minusDays(1)));
        assertEquals(scheduled.format(SHOWN), text(edit, R.id.edt_billpay_date));
    }

    private static MaterialCalendarView openCalendar(PayBillActivity pay) {
        pay.findViewById(R.id.edt_billpay_date).performClick();
        App.waitFor(() -> pay.getFragmentManager().findFragmentByTag("Calendar") != null);
        DialogFragment dialog = (DialogFragment) pay.getFragmentManager().findFragmentByTag("Calendar");
        App.waitFor(() -> dialog.getDialog() != null && dialog.getDialog().findViewById(R.id.calendarView) != null);
        return dialog.getDialog().findViewById(R.id.calendarView);
    }

    /** Whether a person can tap the day: its month is reachable with the arrows and its cell is enabled. */
    private static boolean offered(MaterialCalendarView calendar, LocalDate day) {
        View view = dayView(calendar, day);
        return view != null && view.isEnabled() && view.hasOnClickListeners();
    }

    /** Goes with the arrows to the day's month and returns its cell, or null when the arrows don't reach it. */
    private static View dayView(MaterialCalendarView calendar, LocalDate day) {
        int target = day.getYear() * 12 + day.getMonthValue() - 1;
        while (true) {
            int shown = calendar.getCurrentDate().year * 12 + calendar.getCurrentDate().month;
            if (shown == target) {
                return find(calendar, day.format(DAY));
            }
            View arrow = shown < target ? calendar.nextButton : calendar.previousButton;
            if (!arrow.isEnabled()) {
                return null;
            }
            arrow.performClick();
            App.idle();
        }
    }

    private static View find(View view, String description) {
        if (description.contentEquals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), description);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
