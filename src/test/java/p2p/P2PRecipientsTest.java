package p2p;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
        P2PSendTest.click(details.findViewById(com.mtb.mbanking.sc.retail.prod.R.id.btn_recipient_send));
        android.app.Activity amount = App.follow(details);
        assertTrue(amount.getClass().getName(), amount instanceof com.welriren.mobilebanking.p2p.presentation.activity.P2PSendEnterAmountActivity);
        App.waitFor(() -> App.describe(amount.getWindow().getDecorView()).contains("Everyday Checking"));
        screen = App.describe(amount.getWindow().getDecorView());
        assertTrue(screen, screen.matches("(?s).*Sam.*Send to.*Everyday Checking.*"));
    }
}
