package accounts;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DialogFragment;

import com.mtb.mbanking.sc.retail.prod.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.App;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class AccountDetailActionsTest {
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
}
