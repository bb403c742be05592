package billpay;

import static billpay.Screens.shown;
import static billpay.Screens.tap;
import static billpay.Screens.tapRow;
import static billpay.Screens.type;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.managepayees.EditDeletePayeeActivity;
import com.welriren.mobilebanking.controllers.activities.managepayees.ManagePayeeDetailsActivity;
import com.welriren.mobilebanking.controllers.activities.managepayees.ManagePayeesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.App;

/** A payee's Edit and Delete, from its details in Manage payees, back to the refreshed list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class EditDeletePayeeTest {
    static ManagePayeeDetailsActivity details;

    static EditDeletePayeeActivity open(ManagePayeesActivity payees, String payee, int button) {
        tapRow(payees, payee);
        details = (ManagePayeeDetailsActivity) App.follow(payees);
        tap(details, button);
        return (EditDeletePayeeActivity) App.follow(details);
    }

    /** Done on the confirmation: the details close too, and the list is read again. */
    static void done(EditDeletePayeeActivity screen, ManagePayeesActivity payees) {
        tap(screen, R.id.next_btn);
        App.finishedWithResult(screen, details);
        App.finishedWithResult(details, payees);
    }

    @Test
    public void companyPayeeNicknameIsEdited() {
        ManagePayeesActivity payees = AddPayeeTest.managePayees();
        EditDeletePayeeActivity edit = open(payees, "Electric", R.id.edit_btn);
        App.waitFor(() -> edit.findViewById(R.id.accountNickname) != null);
        type(edit, R.id.accountNickname, "Power bill");
        tap(edit, R.id.next_btn);
        App.waitFor(() -> edit.findViewById(R.id.review_payee_name) != null);
        String review = shown(edit);
        assertTrue(review, review.matches("(?s).*Metro Electric.*ME-4410092.*Power bill.*Electronic.*"));
        tap(edit, R.id.next_btn);
        App.waitFor(() -> shown(edit).contains("Your payee has been updated."));
        done(edit, payees);
        App.waitFor(() -> shown(payees).contains("Power bill"));
        assertFalse(shown(payees), shown(payees).contains("Electric\n"));
    }

    @Test
    public void payeeIsDeleted() {
        ManagePayeesActivity payees = AddPayeeTest.managePayees();
        EditDeletePayeeActivity delete = open(payees, "Dentist", R.id.delete_btn);
        App.waitFor(() -> shown(delete).contains("PT-1180"));
        tap(delete, R.id.next_btn);
        App.waitFor(() -> shown(delete).contains("Your payee has been deleted."));
        done(delete, payees);
        App.waitFor(() -> shown(payees).contains("Water") && !shown(payees).contains("Dentist"));
    }
}
