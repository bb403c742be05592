package accounts;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Spinner;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.bsa.BSAActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.App;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class CustomerProfileTest {
    @org.junit.ClassRule
    public static final org.junit.rules.TestRule SPINNERS = App.realSpinners();

    @Test
    public void dueProfileIsReviewedAfterLogin() {
        Activity summary = App.logIn("profile", "profile12");
        Activity bsa = App.follow(summary);
        assertTrue(bsa.toString(), bsa instanceof BSAActivity);
        App.waitFor(() -> bsa.findViewById(R.id.rb_yes) != null);
        // Next with no answer asks for one
        bsa.findViewById(R.id.btn_next).performClick();
        Screens.waitForText(bsa, "Please select Yes or No.");
        bsa.findViewById(R.id.rb_yes).performClick();
        bsa.findViewById(R.id.btn_next).performClick();
        // the occupations and citizenships come from the bank, the customer's citizenship preselected
        App.waitFor(() -> bsa.findViewById(R.id.spinner_occupation) != null
                && ((Spinner) bsa.findViewById(R.id.spinner_occupation)).getCount() > 2
                && ((Spinner) bsa.findViewById(R.id.spinner_citizenship)).getSelectedItemPosition() == 1);
        Spinner occupation = bsa.findViewById(R.id.spinner_occupation);
        occupation.setSelection(2);
        App.idle();
        bsa.findViewById(R.id.btn_next).performClick();
        App.waitFor(() -> bsa.findViewById(R.id.btn_submit) != null);
        String review = Screens.text(bsa);
        assertTrue(review, review.contains("Engineer") && review.contains("U.S. citizen")
                && review.contains(": 100 Main Street\nSpringfield, NY 14201\n"));
        bsa.findViewById(R.id.btn_submit).performClick();
        Screens.waitForText(bsa, "Thank you. Your customer profile is up to date.");
    }
}
