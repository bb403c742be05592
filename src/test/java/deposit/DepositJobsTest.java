package deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanlazo.misnap.core.DocumentSessionInfo;
import com.lanlazo.misnap.core.MiSnapMibiData;
import com.lanlazo.misnap.workflow.DocumentSession;
import com.lanlazo.misnap.workflow.FinalResultEntry;
import com.lanlazo.misnap.workflow.MiSnapWorkflowActivity;
import com.lanlazo.misnap.workflow.PhraseListHolder;
import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.deposit.MCDActivity;
import com.welriren.mobilebanking.controllers.activities.deposit.MCDInterimActivity;
import com.welriren.mobilebanking.views.deposit.MCDDetailsFragmentView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import app.events3.DepositRequest;

import testsupport.App;

@RunWith(RobolectricTestRunner.class)
public class DepositJobsTest {
    /** A small JPEG's bytes stand for each side of the check. */
    static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F', 0, (byte) 0xFF, (byte) 0xD9};

    static MCDActivity openDeposit(String user, String passcode) {
        Activity home = App.logIn(user, passcode);
        ((BaseActivity) home).openMCDActivity();
        return (MCDActivity) App.follow(home);
    }

    static String text(Activity activity) {
        return App.describe(activity.getWindow().getDecorView());
    }

    /**
     * The capture SDK was started; what it returns after a licensed capture of docType is handed to the app where
     * the app receives it.
     */
    static void capture(MCDActivity mcd, String docType) {
        ShadowActivity.IntentForResult started = shadowOf(mcd).getNextStartedActivityForResult();
        assertEquals(MiSnapWorkflowActivity.class.getName(), started.intent.getComponent().getClassName());
        PhraseListHolder.phrases = Collections.singletonList(new FinalResultEntry(new DocumentSession(JPEG,
                new MiSnapMibiData(Collections.singletonList(new DocumentSessionInfo(docType, null, null, null, null, 1L, null, null))))));
        shadowOf(mcd).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        App.idle();
    }

    /** Step 1 loaded (limits, accounts, and the Flash Funds offer, which the customer takes). */
    static void acceptFlashFunds() {
        Dialog[] shown = new Dialog[1];
        App.waitFor(() -> (shown[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof MCDDetailsFragmentView.WelcomeFlashFundsDialog && d.isShowing())
                .findFirst().orElse(null)) != null);
        Dialog offer = shown[0];
        offer.findViewById(R.id.btn_flash_funds_continue).performClick();
        App.waitFor(() -> !offer.isShowing() && EventBus.getDefault().getStickyEvent(DepositRequest.class).type == 434);
    }

    /** Step 1 filled in: the account, the amount, the front, the flip screen, the back. */
    static void fillDetails(MCDActivity mcd, String amount) {
        ((Spinner) mcd.findViewById(R.id.spinner_mcd_to_account)).setSelection(1);
        ((TextView) mcd.findViewById(R.id.edt_mcd_amount)).setText(amount);
        mcd.findViewById(R.id.tv_depositcheck).performClick();
        capture(mcd, "Check_Front");
        ShadowActivity.IntentForResult flip = shadowOf(mcd).getNextStartedActivityForResult();
        assertEquals(MCDInterimActivity.class.getName(), flip.intent.getComponent().getClassName());
        shadowOf(mcd).receiveResult(flip.intent, Activity.RESULT_CANCELED, null);
        App.idle();
        capture(mcd, "Check_Back");
        assertEquals(View.VISIBLE, mcd.findViewById(R.id.img_check_back).getVisibility());
    }

    @Test
    public void depositACheckThroughReviewToConfirmation() {
        MCDActivity mcd = openDeposit("demo", "demo1234");
        acceptFlashFunds();
        fillDetails(mcd, "125.00");
        mcd.findViewById(R.id.btn_mcd_next).performClick();
        App.waitFor(() -> mcd.findViewById(R.id.btn_submit_mcd) != null);
        System.out.println(text(mcd));
        mcd.findViewById(R.id.btn_submit_mcd).performClick();
        App.waitFor(() -> mcd.findViewById(R.id.tv_confirmation_number) != null);
        System.out.println(text(mcd));
        assertTrue(((TextView) mcd.findViewById(R.id.tv_confirmation_number)).getText().toString().startsWith("MD"));
    }
}
