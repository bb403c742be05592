/*
 * Base for the P2P flow screens, which listen on the EventBus from onCreate until onDestroy.
 * Sticky P2PRequest events can hide or show progress, show a message dialog, queue a P2PLoadTask
 * through callService, or ask P2PServiceManager for eligible accounts, and each event is then
 * removed. PayeeRequest events retarget this activity's own intent to a review or confirmation
 * screen started with request code 1, then unregister until onResume. Result code 20 closes each
 * screen in turn, while the home button and the cancel dialog's Yes jump straight to
 * P2PLandingActivity.
 */
package app.p2p.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import app.events3.P2PRequest;
import app.events3.PayeeRequest;
import app.logging.Logger;
import app.network.TraceHelper;
import app.ui.UiUtils;

import com.welriren.mobilebanking.businesslogic.p2p.P2PServiceManager;
import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.model.p2p.P2PPaymentSubmissionModel;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PLandingActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PRequestReviewActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PSendConfirmationActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PSendReviewActivity;
import com.mtb.mbanking.sc.retail.prod.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.ErrorLogger;

/**
 * Base activity of the P2P flow screens. Handles P2P status and navigation events and routes back to the
 * P2P landing screen.
 */
public abstract class P2PFlowActivity extends BaseActivity implements DialogActionListener {
    /**
     * getClass() is the runtime class, so the log tag is the concrete subclass's name.
     */
    public final Logger LOG = Logger.initLogger(this.getClass().getSimpleName());

    /**
     * As a sticky subscriber this also receives the last posted P2PRequest as soon as it
     * registers, which is why the event is removed at the end.
     */
    @Subscribe(sticky = true)
    public void onEvent(P2PRequest event) {
        switch (event.type) {
            case 3006:
            case 3007:
            case 3076:
            case 3077:
                UiUtils.showProgress(this, false, false);
                // The dialog can't be dismissed by back or an outside tap, so the user must press
                // OK; the event's contactToken is the message text.
                new AlertDialog.Builder(this).setMessage(event.contactToken).setCancelable(false).setPositiveButton("OK", new DialogClickListener(2, this)).create().show();
                break;
            case 3066:
            case 3067:
                UiUtils.showProgress(this, false, false);
                // the sticky event is removed here and once more below
                EventBus.getDefault().removeStickyEvent(event);
                break;
            case 3139:
                callService(new P2PLoadTask(this, 0), false);
                break;

            case 3102:
                callService(new P2PLoadTask(this, 2), false);
                break;

            case 3103:
                callService(new P2PLoadTask(this, 1), false);
                break;

            case 3109:
                UiUtils.showProgress(this, true, false);
                callService(new P2PLoadTask(this, 0), false);
                break;

            case 3004: {
                UiUtils.showProgress(this, true, false);
                try {
                    P2PServiceManager serviceManager = P2PServiceManager.getInstance();
                    // The code is registered before getEligibleAccounts is called, the same
                    // register-then-request order that ServiceCallTask uses.
                    serviceManager.register(3005);
                    serviceManager.getEligibleAccounts();
                } catch (Exception e) {
                    ErrorLogger.logError(e, new StringBuilder("Method:callEligibleP2PAccounts(), Type:Service error: "), LOG);
                    // Hides the spinner shown above so a failed call doesn't leave the screen
                    // blocked.
                    UiUtils.showProgress(this, false, false);
                }
                break;
            }
        }
        // Runs for every type, including ones no case matches, so a handled or unknown sticky
        // event isn't delivered again the next time this activity registers.
        EventBus.getDefault().removeStickyEvent(event);
    }


    @Subscribe
    public void onEvent(PayeeRequest event) {
        // The activity's own intent is reused, so its extras ride along to the next screen;
        // setClass changes this activity's intent as well.
        Intent mainIntent = getIntent();

        switch (event.type) {
            case 29:
                mainIntent.setClass(getApplicationContext(), P2PSendReviewActivity.class);
                Bundle extra = new Bundle();
                // The payload must be a P2PPaymentSubmissionModel or the cast throws.
                extra.putSerializable("paymentModel", (P2PPaymentSubmissionModel) event.payload);
                mainIntent.putExtras(extra);
                // Request code 1 is the code onActivityResult checks together with result 20.
                startActivityForResult(mainIntent, 1);
                break;

            case 30:
                mainIntent.setClass(getApplicationContext(), P2PSendConfirmationActivity.class);
                startActivityForResult(mainIntent, 1);
                break;

            case 46:
                mainIntent.setClass(getApplicationContext(), P2PRequestReviewActivity.class);
                Bundle extra2 = new Bundle();
                extra2.putSerializable("paymentModel", (P2PPaymentSubmissionModel) event.payload);
                mainIntent.putExtras(extra2);
                startActivityForResult(mainIntent, 1);
                break;
        }

        // Unregisters after any PayeeRequest, matched or not; onResume registers again when this
        // screen comes back to the front.
        EventBus.getDefault().unregister(this);
    }

    public final void goToLanding() {
        UiUtils.hideSoftKeyboard2(this);
        // When the intent carries contact_added, it is returned as result data marked with
        // from_enter_amount; otherwise result 1 carries no data.
        if (getIntent().hasExtra("contact_added")) {
            getIntent().putExtra("from_enter_amount", true);
            setResult(1, getIntent());
        } else {
            setResult(1);
        }
        Intent intent = new Intent(this, P2PLandingActivity.class);
        // CLEAR_TOP drops the flow screens above an existing landing instance instead of stacking
        // a new one on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onPositiveAction() {
        // If screen A started B with request 1 and B gets Yes, B returns 20 and finishes; A's
        // onActivityResult then sets 20 and finishes too, and so on down the chain.
        setResult(20);
        Intent intent = new Intent(this, P2PLandingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onNegativeAction() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any other result keeps this screen open.
        if (requestCode == 1 && resultCode == 20) {
            setResult(resultCode);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, and in onResume only when not registered, avoids a double register,
        // which EventBus rejects with an exception.
        EventBus.getDefault().register(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_select_recipient, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // exit sits in finally so it runs even if an item handler throws; every item, matched or
        // not, is reported as handled.
        TraceHelper.enter(item);
        try {
            int itemId = item.getItemId();
            if (itemId == android.R.id.home) {
                goToLanding();
            } else if (itemId == R.id.menu_cancel) {
                UiUtils.hideSoftKeyboard2(this);
                // This activity is the listener, so Yes and No come back to onPositiveAction and
                // onNegativeAction.
                UiUtils.showConfirmDialog(P2PFlowActivity.this, getResources().getString(R.string.cancel_button_header_msg), getResources().getString(R.string.cancel_button_alert_msg), this, "Yes", "No");
            }
            return true;
        } finally {
            TraceHelper.exit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // The guard is needed because the PayeeRequest handler may already have unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
