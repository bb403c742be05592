package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.MNTMBWebViewActivity;
import com.welriren.mobilebanking.controllers.activities.sso.CreditRewardsDisclosureActivity;
import com.welriren.mobilebanking.controllers.activities.sso.SSODisclosureActivity;
import com.welriren.mobilebanking.model.sso.SSODataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import testsupport.App;

/** The mortgage single sign-on disclosure and the credit-card rewards disclosure, opened from the accounts. */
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

    @Test
    public void rewardsCardsRedeemOpensTheRewardsSiteAfterTheDisclosure() {
        Activity summary = App.logIn("demo", "demo1234");
        tap(summary, "Rewards Visa");
        Activity detail = App.follow(summary);
        // the card's points shown: their request's answer is in (the rewards logic takes one answer at a time)
        App.waitFor(() -> App.describe(detail.getWindow().getDecorView()).contains("Rewards Balance: 12,450 points"));
        detail.findViewById(R.id.btn_redeem).performClick();
        Activity disclosure = App.follow(detail);
        assertEquals(CreditRewardsDisclosureActivity.class, disclosure.getClass());
        disclosure.findViewById(R.id.btn_continue).performClick();
        App.waitFor(disclosure::isFinishing);
        Activity site = App.follow(disclosure);
        assertEquals(MNTMBWebViewActivity.class, site.getClass());
        assertTrue(site.getIntent().getStringExtra("url").startsWith("https://rewards.bank.example/sso?type=Rewards&token="));
    }

    /** A card the rewards site refuses: told with the card's nickname, and OK closes the disclosure. */
    @Test
    public void refusedRewardsLinkIsToldWithTheCardsNickname() {
        App.logIn("demo", "demo1234");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CreditRewardsDisclosureActivity.class);
        intent.putExtra("accountIndex", 1001); // the demo customer's checking account, which earns no rewards
        intent.putExtra("accountNickname", "Everyday Checking");
        Activity disclosure = App.start(intent);
        disclosure.findViewById(R.id.btn_continue).performClick();
        App.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && App.describe(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Rewards Unavailable"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(App.describe(dialog.getWindow().getDecorView()).contains("Rewards for Everyday Checking are not available right now."));
        assertTrue(!disclosure.isFinishing());
        dialog.findViewById(android.R.id.button1).performClick();
        App.idle();
        assertTrue(disclosure.isFinishing());
    }
}
