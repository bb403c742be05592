package p2p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PLandingActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PManageRecipientActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.App;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class P2PRecipientsTest {
    /** Manage recipients lists the customer's Zelle recipients, the search narrows the list, and a swiped recipient is deleted once confirmed. */
    @Test
    public void manageListsSearchesAndDeletesTheZelleRecipients() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        P2PLandingActivity landing = P2PSendTest.openLanding();
        landing.landingView.binding.thirdOption.performClick();
        P2PManageRecipientActivity manage = (P2PManageRecipientActivity) App.follow(landing);
        try {
            App.waitFor(() -> App.describe(manage.getWindow().getDecorView()).contains("Kim"));
        } catch (AssertionError e) {
            throw new AssertionError(App.describe(manage.getWindow().getDecorView()), e);
        }
        String screen = App.describe(manage.getWindow().getDecorView());
        assertTrue(screen, screen.matches("(?s).*Manage Recipients.*Sam.*sam.rivera@mail.example.*Kim.*716-555-0188.*"));
        manage.view.binding.searchView.setIconified(false);
        manage.view.binding.searchView.setQuery("kim", false);
        App.waitFor(() -> !App.describe(manage.getWindow().getDecorView()).contains("sam.rivera"));
        screen = App.describe(manage.getWindow().getDecorView());
        assertTrue(screen, screen.contains("716-555-0188"));
        assertFalse(screen, screen.contains("sam.rivera@mail.example"));
        manage.view.binding.searchView.setQuery("", false);
        App.waitFor(() -> App.describe(manage.getWindow().getDecorView()).contains("sam.rivera"));
        // Sam's row swiped away, and the deletion confirmed
        androidx.recyclerview.widget.RecyclerView list = manage.view.binding.recyclerView;
        new app.p2p.ui2.RecipientSwipeCallback(manage.view, 0).onSwiped(list.findViewHolderForAdapterPosition(1), androidx.recyclerview.widget.ItemTouchHelper.LEFT);
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        App.waitFor(() -> !App.describe(manage.getWindow().getDecorView()).contains("sam.rivera"));
        screen = App.describe(manage.getWindow().getDecorView());
        assertTrue(screen, screen.contains("716-555-0188"));
    }

    /** A recipient's details open from the list, and Send there goes on to the amount for that recipient. */
    @Test
    public void recipientDetailsLeadToSendingMoney() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        P2PLandingActivity landing = P2PSendTest.openLanding();
        landing.landingView.binding.thirdOption.performClick();
        P2PManageRecipientActivity manage = (P2PManageRecipientActivity) App.follow(landing);
        App.waitFor(() -> App.describe(manage.getWindow().getDecorView()).contains("Kim"));
        manage.view.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        android.app.Activity details = App.follow(manage);
        try {
            App.waitFor(() -> App.describe(details.getWindow().getDecorView()).contains("sam.rivera@mail.example"));
        } catch (AssertionError e) {
            throw new AssertionError(App.describe(details.getWindow().getDecorView()), e);
        }
        String screen = App.describe(details.getWindow().getDecorView());
        assertTrue(screen, screen.matches("(?s).*S.*Sam.*sam.rivera@mail.example.*Send.*Request.*Edit.*"));
        P2PSendTest.click(details.findViewById(R.id.btn_recipient_send));
        android.app.Activity amount = App.follow(details);
        assertTrue(amount.getClass().getName(), amount instanceof com.welriren.mobilebanking.p2p.presentation.activity.P2PSendEnterAmountActivity);
        App.waitFor(() -> App.describe(amount.getWindow().getDecorView()).contains("Everyday Checking"));
        screen = App.describe(amount.getWindow().getDecorView());
        assertTrue(screen, screen.matches("(?s).*Sam.*Send to.*Everyday Checking.*"));
    }

    /**
     * A recipient added from manage recipients under another name than Zelle knows for the address is confirmed and
     * opens in its details; edited there, the list shows the new name; deleted from the edit screen, it is gone.
     */
    @Test
    public void addEditAndDeleteARecipient() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        P2PLandingActivity landing = P2PSendTest.openLanding();
        landing.landingView.binding.thirdOption.performClick();
        P2PManageRecipientActivity manage = (P2PManageRecipientActivity) App.follow(landing);
        App.waitFor(() -> App.describe(manage.getWindow().getDecorView()).contains("Kim"));
        org.robolectric.Shadows.shadowOf(manage).clickMenuItem(R.id.menu_close);
        android.app.Activity add = App.follow(manage);
        ((android.widget.EditText) add.findViewById(R.id.add_nick_name)).setText("Al Kim");
        ((android.widget.EditText) add.findViewById(R.id.add_phone_or_email)).setText("alex.kim@mail.example");
        P2PSendTest.click(add.findViewById(R.id.btn_add_contact_done));
        // the confirmation, not the progress dialog shown while the bank is asked
        App.waitFor(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
                && App.describe(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains("Recipient Name"));
        String alert = P2PSendTest.alertText();
        assertTrue(alert, alert.matches("(?s).*Recipient Name.*Al Kim is registered with Zelle® as alex.kim@mail.example.*Yes, continue.*"));
        android.app.Activity details = App.follow(add);
        App.waitFor(() -> App.describe(details.getWindow().getDecorView()).contains("alex.kim@mail.example"));
        String screen = App.describe(details.getWindow().getDecorView());
        assertTrue(screen, screen.matches("(?s).*AK.*Al Kim.*alex.kim@mail.example.*Edit.*"));
        // the name edited
        android.app.Activity edit = openEdit(details);
        android.widget.EditText name = edit.findViewById(R.id.edit_nick_name);
        assertEquals("Al Kim", name.getText().toString());
        name.setText("Alex J Kim");
        P2PSendTest.click(edit.findViewById(R.id.btn_add_contact_done));
        alert = P2PSendTest.alertText();
        assertTrue(alert, alert.matches("(?s).*Review Recipient.*Alex J Kim.*alex.kim@mail.example.*"));
        P2PManageRecipientActivity list = manageList(App.follow(edit));
        screen = App.describe(list.getWindow().getDecorView());
        assertTrue(screen, screen.matches("(?s).*Alex J Kim.*alex.kim@mail.example.*"));
        // then deleted
        edit = openEdit(openDetails(list, "Alex J Kim"));
        P2PSendTest.click(edit.findViewById(R.id.btn_recipient_delete));
        alert = P2PSendTest.alertText();
        assertTrue(alert, alert.matches("(?s).*Delete Recipient.*Are you sure.*"));
        screen = App.describe(manageList(App.follow(edit)).getWindow().getDecorView());
        assertFalse(screen, screen.contains("alex.kim@mail.example"));
    }

    /**
     * The add-recipient form: a name is required and takes letters, spaces, apostrophes and hyphens only; the contact is
     * a mobile number (typed digits are grouped 3-3-4 and must be complete) or an e-mail address; a contact already
     * among the recipients is refused, and OK there goes back to the landing.
     */
    @Test
    public void addRecipientChecksTheNameAndContact() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        P2PLandingActivity landing = P2PSendTest.openLanding();
        landing.landingView.binding.thirdOption.performClick();
        P2PManageRecipientActivity manage = (P2PManageRecipientActivity) App.follow(landing);
        App.waitFor(() -> App.describe(manage.getWindow().getDecorView()).contains("Kim"));
        org.robolectric.Shadows.shadowOf(manage).clickMenuItem(R.id.menu_close);
        android.app.Activity add = App.follow(manage);
        android.widget.EditText name = add.findViewById(R.id.add_nick_name);
        android.widget.EditText contact = add.findViewById(R.id.add_phone_or_email);
        android.view.View done = add.findViewById(R.id.btn_add_contact_done);
        P2PSendTest.click(done);
        String screen = App.describe(add.getWindow().getDecorView());
        assertTrue(screen, screen.contains("Please enter a name.") && screen.contains("Please enter a valid email address or mobile number."));
        name.setText("Ann2");
        contact.setText("ann@mail");
        P2PSendTest.click(done);
        screen = App.describe(add.getWindow().getDecorView());
        assertTrue(screen, screen.contains("Names may contain only letters") && screen.contains("Please enter a valid email address or mobile number."));
        name.setText("Ann O'Neil-Smith");
        contact.setText("71655");
        assertEquals("716-55", contact.getText().toString());
        P2PSendTest.click(done);
        screen = App.describe(add.getWindow().getDecorView());
        assertTrue(screen, !screen.contains("Names may contain") && screen.contains("Please enter a valid email address or mobile number."));
        contact.setText("ann smith@mail.example");
        P2PSendTest.click(done);
        assertTrue(App.describe(add.getWindow().getDecorView()).contains("Please enter a valid email address or mobile number."));
        contact.setText("7165550188");
        assertEquals("716-555-0188", contact.getText().toString());
        // Kim's number is one of the recipients already
        P2PSendTest.click(done);
        String alert = P2PSendTest.alertText();
        assertTrue(alert, alert.matches("(?s).*Error Adding Contact.*already exists.*"));
        assertTrue(App.follow(add) instanceof P2PLandingActivity);
        assertTrue(add.isFinishing());
    }

    /** The add-recipient form shows its hint above the fields, and each error under the field it is about. */
    @Test
    public void addRecipientShowsEachErrorUnderItsField() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        P2PLandingActivity landing = P2PSendTest.openLanding();
        landing.landingView.binding.thirdOption.performClick();
        P2PManageRecipientActivity manage = (P2PManageRecipientActivity) App.follow(landing);
        App.waitFor(() -> App.describe(manage.getWindow().getDecorView()).contains("Kim"));
        org.robolectric.Shadows.shadowOf(manage).clickMenuItem(R.id.menu_close);
        android.app.Activity add = App.follow(manage);
        assertEquals("Enter the recipient's first and last name.", ((android.widget.TextView) add.findViewById(R.id.tv_p2p_add_contact_verbiage)).getText().toString());
        P2PSendTest.click(add.findViewById(R.id.btn_add_contact_done));
        assertEquals("Please enter a name.", ((android.widget.TextView) add.findViewById(R.id.tv_nick_name_error)).getText().toString());
        assertEquals("Please enter a valid email address or mobile number.", ((android.widget.TextView) add.findViewById(R.id.tv_number_email_error)).getText().toString());
    }

    private static android.app.Activity openEdit(android.app.Activity details) {
        P2PSendTest.click(details.findViewById(R.id.btn_recipient_edit));
        return App.follow(details);
    }

    private static android.app.Activity openDetails(P2PManageRecipientActivity manage, String name) {
        androidx.recyclerview.widget.RecyclerView rows = manage.view.binding.recyclerView;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (App.describe(rows.getChildAt(i)).contains(name)) rows.getChildAt(i).performClick();
        }
        android.app.Activity details = App.follow(manage);
        App.waitFor(() -> App.describe(details.getWindow().getDecorView()).contains(name));
        return details;
    }

    /** Manage recipients opened from the landing, once its list is read. */
    private static P2PManageRecipientActivity manageList(android.app.Activity landing) {
        App.waitFor(() -> ((P2PLandingActivity) landing).landingView != null);
        ((P2PLandingActivity) landing).landingView.binding.thirdOption.performClick();
        P2PManageRecipientActivity manage = (P2PManageRecipientActivity) App.follow(landing);
        App.waitFor(() -> App.describe(manage.getWindow().getDecorView()).contains("716-555-0188"));
        return manage;
    }
}
