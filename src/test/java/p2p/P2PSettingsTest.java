package p2p;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PLandingActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PSettingsActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.UpdateP2PSettingsActivity;

import android.widget.Spinner;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.App;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class P2PSettingsTest {
    /** Zelle settings from the landing, once the bank has answered with the tokens and the default account. */
    static P2PSettingsActivity openSettings() {
        return openSettings(P2PSendTest.openLanding());
    }

    static P2PSettingsActivity openSettings(P2PLandingActivity landing) {
        landing.landingView.binding.fourthOption.performClick();
        P2PSettingsActivity settings = (P2PSettingsActivity) App.follow(landing);
        App.waitFor(() -> App.describe(settings.getWindow().getDecorView()).contains("Block or unblock requests"));
        return settings;
    }

    /** Taps the settings row whose text contains the given text, and follows to the screen it opens. */
    static Activity openRow(P2PSettingsActivity settings, String text) {
        tapRow(settings, text);
        return App.follow(settings);
    }

    /** Taps the settings row whose text contains the given text. */
    static void tapRow(P2PSettingsActivity settings, String text) {
        RecyclerView rows = settings.findViewById(R.id.recycler_view_p2p_settings);
        // a screen that comes back reloads its list
        App.waitFor(() -> rows.getVisibility() == View.VISIBLE && !settings.settingsView.settingsItems.isEmpty());
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (App.describe(row).contains(text)) {
                View target = row.findViewById(R.id.token_layout);
                if (target == null || target.getVisibility() != View.VISIBLE) target = row.findViewById(R.id.add_token);
                if (target == null || target.getVisibility() != View.VISIBLE) target = row;
                P2PSendTest.click(target);
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + App.describe(rows));
    }

    /** Settings list the customer's Zelle e-mail address under its section, the add links, the default account and block requests. */
    @Test
    public void settingsShowTheTokensAndTheDefaultAccount() {
        P2PSettingsActivity settings = openSettings();
        String screen = App.describe(settings.getWindow().getDecorView());
        assertTrue(screen, screen.matches("(?s).*Zelle® Settings.*MOBILE NUMBER.*Add mobile number.*EMAIL ADDRESS.*@.*Add email address"
                + ".*DEFAULT ACCOUNT.*Everyday Checking.*BLOCK REQUESTS.*Block or unblock requests.*"));
    }

    /** Chooses the spinner's entry whose text contains the given text, once the bank's accounts are in it. */
    static void choose(Activity screen, int spinnerId, String text) {
        Spinner spinner = screen.findViewById(spinnerId);
        App.waitFor(() -> spinner.getCount() > 2);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (String.valueOf(((com.welriren.mobilebanking.model.transfer.TransferSpinnerModel) spinner.getItemAtPosition(i))
                    .getAccountNickName()).contains(text)) {
                spinner.setSelection(i);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                return;
            }
        }
        throw new AssertionError("no account " + text);
    }

    /**
     * A token's account: the e-mail address's screen shows it with its account chosen; Save without an account asks
     * for one, Save with another account tells it is updated, and the token's screen shows that account next time.
     */
    @Test
    public void aTokensAccountIsChanged() {
        P2PSettingsActivity settings = openSettings();
        Activity update = openRow(settings, "@");
        App.waitFor(() -> ((Spinner) update.findViewById(R.id.spinner_accounts)).getCount() > 2);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        String screen = App.describe(update.getWindow().getDecorView());
        assertTrue(screen, update instanceof UpdateP2PSettingsActivity && screen.matches("(?s).*Email Address.*Current email address.*@.*Everyday Checking.*"));
        choose(update, R.id.spinner_accounts, "Select an Account");
        P2PSendTest.click(update.findViewById(R.id.btn_save));
        assertTrue(App.describe(update.findViewById(R.id.tv_account_error)), App.describe(update.findViewById(R.id.tv_account_error)).contains("Please select an account"));
        choose(update, R.id.spinner_accounts, "Savings");
        P2PSendTest.click(update.findViewById(R.id.btn_save));
        // the progress shown while the bank answers is an alert dialog too
        App.waitFor(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
                && !(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        String alert = P2PSendTest.alertText();
        assertTrue(alert, alert.contains("Account Updated"));
        App.finishedWithResult(update, settings);
        Activity again = openRow(settings, "@");
        App.waitFor(() -> ((Spinner) again.findViewById(R.id.spinner_accounts)).getCount() > 2);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        screen = App.describe(again.getWindow().getDecorView());
        assertTrue(screen, screen.contains("Savings") && !screen.contains("Everyday Checking"));
    }

    /** The default account: Save with another account returns to the settings, which list it as the default. */
    @Test
    public void theDefaultAccountIsChanged() {
        P2PSettingsActivity settings = openSettings();
        Activity update = openRow(settings, "Everyday Checking");
        choose(update, R.id.spinner__default_account, "Savings");
        String screen = App.describe(update.getWindow().getDecorView());
        assertTrue(screen, screen.contains("Default Account"));
        P2PSendTest.click(update.findViewById(R.id.btn_save));
        App.finishedWithResult(update, settings);
        App.waitFor(() -> App.describe(settings.getWindow().getDecorView()).contains("Block or unblock requests"));
        screen = App.describe(settings.getWindow().getDecorView());
        assertTrue(screen, screen.matches("(?s).*DEFAULT ACCOUNT.*Savings.*BLOCK REQUESTS.*") && !screen.contains("Everyday Checking"));
    }

    /**
     * Delete on the customer's only token asks first (the overlay names it and says the Zelle profile goes with it);
     * once confirmed the bank deletes it and the settings list no e-mail address.
     */
    @Test
    public void theOnlyTokenIsDeleted() {
        P2PSettingsActivity settings = openSettings();
        Activity update = openRow(settings, "@");
        App.waitFor(() -> ((Spinner) update.findViewById(R.id.spinner_accounts)).getCount() > 2);
        P2PSendTest.click(update.findViewById(R.id.btn_delete));
        Activity overlay = App.follow(update);
        String screen = App.describe(overlay.getWindow().getDecorView());
        assertTrue(screen, screen.matches("(?s).*Delete jamie\\.taylor@mail\\.example\\?.*only email address or mobile number.*No, keep this email.*"));
        P2PSendTest.click(overlay.findViewById(R.id.btn_p2p_overlay_ok));
        App.finishedWithResult(overlay, update);
        App.finishedWithResult(update, settings);
        RecyclerView rows = settings.findViewById(R.id.recycler_view_p2p_settings);
        App.waitFor(() -> rows.getVisibility() == View.VISIBLE && !settings.settingsView.settingsItems.isEmpty());
        screen = App.describe(settings.getWindow().getDecorView());
        assertTrue(screen, screen.matches("(?s).*EMAIL ADDRESS.*Add email address.*DEFAULT ACCOUNT.*") && !screen.contains("@"));
    }

    /**
     * Block requests: an e-mail address or a 10-digit number is needed (empty, 9 digits and a malformed address are
     * refused on the screen); a blocked address is told on the settings, and so is unblocking it.
     */
    @Test
    public void requestsAreBlockedAndUnblocked() {
        P2PSettingsActivity settings = openSettings();
        Activity block = openRow(settings, "Block or unblock requests");
        String screen = App.describe(block.getWindow().getDecorView());
        assertTrue(screen, screen.matches("(?s).*Block Requests.*Block.*Unblock.*"));
        android.widget.EditText contact = block.findViewById(R.id.contact_edit);
        View error = block.findViewById(R.id.contact_error);
        for (String wrong : new String[] {"", "716555018", "sam.rivera@mail", "sam rivera@mail.example"}) {
            contact.setText(wrong);
            error.setVisibility(View.GONE);
            P2PSendTest.click(block.findViewById(R.id.btn_block));
            assertTrue(wrong, error.getVisibility() == View.VISIBLE
                    && App.describe(error).contains("Please enter a valid email address or mobile number."));
            assertTrue(wrong, !block.isFinishing());
        }
        contact.setText("sam.rivera@mail.example");
        P2PSendTest.click(block.findViewById(R.id.btn_block));
        App.finishedWithResult(block, settings);
        App.waitFor(() -> App.describe(settings.getWindow().getDecorView()).contains("Requests from"));
        screen = App.describe(settings.getWindow().getDecorView());
        assertTrue(screen, screen.contains("Requests from sam.rivera@mail.example are now blocked."));
        // the customer reads the message for its 2.75 s: an unblock sooner would queue its message behind this one,
        // where Material holds it only weakly until this one has slid out (a collection then loses it)
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertTrue(!App.describe(settings.getWindow().getDecorView()).contains("are now blocked"));
        Activity unblock = openRow(settings, "Block or unblock requests");
        ((android.widget.EditText) unblock.findViewById(R.id.contact_edit)).setText("7165550188");
        P2PSendTest.click(unblock.findViewById(R.id.btn_unblock));
        App.finishedWithResult(unblock, settings);
        App.waitFor(() -> App.describe(settings.getWindow().getDecorView()).contains("716-555-0188"));
        screen = App.describe(settings.getWindow().getDecorView());
        assertTrue(screen, screen.contains("Requests from 716-555-0188 are now unblocked."));
    }

    /**
     * Add mobile number: a new number is typed, confirmed and verified with the code the bank sent it; the review adds
     * it to the Zelle profile, and the settings then list it under the mobile numbers.
     */
    @Test
    public void aMobileNumberIsAdded() {
        P2PSettingsActivity settings = openSettings();
        Activity add = openRow(settings, "Add mobile number");
        assertTrue(add.getClass().getName(), add instanceof com.welriren.mobilebanking.p2p.presentation.activity.P2PAddTokenActivity);
        App.waitFor(() -> add.findViewById(R.id.btn_p2p_contact_continue) != null && App.describe(add.getWindow().getDecorView()).contains("Other mobile"));
        P2PEnrollStepsTest.radio(add, "Other mobile").setChecked(true);
        ((android.widget.EditText) add.findViewById(R.id.other_phone_edit_field)).setText("7165550177");
        P2PSendTest.click(add.findViewById(R.id.btn_p2p_contact_continue));
        P2PEnrollStepsTest.confirmDialog();
        App.waitFor(() -> add.findViewById(R.id.edt_validate_account_input_code) != null);
        ((android.widget.EditText) add.findViewById(R.id.edt_validate_account_input_code)).setText(stubs.bank.BankServer.activationCode("demo", "7165550177"));
        P2PSendTest.click(add.findViewById(R.id.btn_p2p_validate_continue));
        App.waitFor(() -> add.findViewById(R.id.btn_p2p_review_all_done) != null);
        P2PSendTest.click(add.findViewById(R.id.btn_p2p_review_all_done));
        App.waitFor(() -> App.describe(add.getWindow().getDecorView()).contains("Send or request money"));
        String screen = App.describe(add.getWindow().getDecorView());
        assertTrue(screen, screen.contains("716-555-0177"));
        P2PSendTest.click(add.findViewById(R.id.btn_p2p_review_all_done));
        P2PLandingActivity landing = (P2PLandingActivity) App.follow(add);
        App.waitFor(() -> landing.landingView != null);
        landing.landingView.binding.fourthOption.performClick();
        P2PSettingsActivity again = (P2PSettingsActivity) App.follow(landing);
        App.waitFor(() -> App.describe(again.getWindow().getDecorView()).contains("Block or unblock requests"));
        screen = App.describe(again.getWindow().getDecorView());
        assertTrue(screen, screen.matches("(?s).*MOBILE NUMBER.*716-555-0177.*Add mobile number.*EMAIL ADDRESS.*"));
    }
}
