package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.sso.SSODisclosureActivity;
import com.welriren.mobilebanking.model.sso.SSODataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.App;

/** The mortgage single sign-on disclosure, opened from the accounts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp") // a screen tall enough for the summary to lay out every account row
public class DisclosureTest {
    private static TextView find(View view, String label) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(label)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row showing the label. */
    private static void tap(Activity activity, String label) {
        View root = activity.getWindow().getDecorView();
        App.waitFor(() -> find(root, label) != null);
        View view = find(root, label);
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (!view.isClickable() && view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        App.idle();
    }

    @Test
    public void mortgageOpensItsSiteAfterTheDisclosure() {
        Activity summary = App.logIn("demo", "demo1234");
        tap(summary, "Home Mortgage");
        Activity sso = App.follow(summary);
        assertEquals(SSODisclosureActivity.class, sso.getClass());
        App.waitFor(sso::isFinishing);
        Intent browser = shadowOf(sso).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().startsWith("https://mortgage.bank.example/sso?type=MortgageVersion2"));
    }

    @Test
    public void personalAndBusinessUserGivesFourSsnDigitsFirst() {
        App.logIn("pai", "paiuser1");
        SSODataModel model = new SSODataModel();
        model.setSsoType("MortgageVersion2");
        model.setAccountIndex(-1);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SSODisclosureActivity.class);
        intent.putExtra("mortgageModel", model);
        Activity sso = App.start(intent);
        TextView error = sso.findViewById(R.id.ssn_error);

        sso.findViewById(R.id.btn_continue).performClick();
        App.idle();
        assertEquals("Please enter the last 4 digits of your Social Security number.", error.getText().toString());
        ((EditText) sso.findViewById(R.id.ssn_editText)).setText("123");
        sso.findViewById(R.id.btn_continue).performClick();
        App.idle();
        assertEquals("Please enter all 4 digits.", error.getText().toString());
        assertEquals(View.VISIBLE, error.getVisibility());
        ((EditText) sso.findViewById(R.id.ssn_editText)).setText("1234");
        sso.findViewById(R.id.btn_continue).performClick();
        App.waitFor(sso::isFinishing);
        assertTrue(shadowOf(sso).getNextStartedActivity().getDataString().startsWith("https://mortgage.bank.example/"));
    }

}
