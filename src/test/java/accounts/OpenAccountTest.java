package accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.mtb.mbanking.sc.retail.prod.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.App;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class OpenAccountTest {
    @org.junit.ClassRule
    public static final org.junit.rules.TestRule SPINNERS = App.realSpinners();

    @Test
    public void creditCardApplicationOpensInTheBrowser() {
        Activity summary = App.logIn("demo", "demo1234");
        Screens.waitForText(summary, "Everyday Checking");
        summary.findViewById(R.id.tv_account_opening).performClick();
        Activity open = App.follow(summary);
        String shown = Screens.waitForText(open, "Loan");
        assertTrue(shown, shown.matches("(?s).*Checking.*Open Now.*Savings.*Open Now.*Credit Card.*Apply Now.*Loan.*Apply Now.*"));
        ListView list = open.findViewById(R.id.open_account_list);
        list.getChildAt(2).findViewById(R.id.btn_open_account_apply).performClick();
        Intent browser = shadowOf(open).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(open.getString(R.string.creditCardOpenAccountURL), browser.getDataString());
    }
}
