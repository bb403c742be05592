/*
 * Runs the P2P settings screen. A chain of sticky P2PRequest events on EventBus first fetches the
 * settings tokens, then the customer's default account, and gives both to P2PSettingsView. Taps on
 * tokens arrive as PayeeRequest events and open the add-token, update or alert-settings screens.
 * Their results come back through onActivityResult, which shows a snackbar or returns to the
 * landing screen. The subscriber is registered in onCreate and onResume and unregistered in
 * onPause, and onResume restarts the token fetch when AlertFlags.refreshTokens is set.
 */
package com.welriren.mobilebanking.p2p.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatTextView;

import app.adapter.CallbackAdapter;

import app.alerts.AlertSettingsUtils;
import app.alerts.FeatureFlags;

import com.welriren.mobilebanking.businesslogic.p2p.P2PServiceManager;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.alertsettings.AlertSettingsActivity;
import com.welriren.mobilebanking.model.p2p.P2PCustomerDefaultAccountModel;
import com.welriren.mobilebanking.model.p2p.P2PSettingsTokenModel;
import com.welriren.mobilebanking.p2p.presentation.view.P2PSettingsView;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomSnackbar;
import com.mtb.mbanking.sc.retail.prod.R;

import app.events3.P2PRequest;
import app.events3.PayeeRequest;

import flags.AlertFlags;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;

import app.network.TraceHelper;

import app.ui.UiUtils;

import unnamed.ErrorLogger;

public class P2PSettingsActivity extends BaseActivity {
    public P2PSettingsView settingsView;
    /**
     * Tokens from the last fetch, passed unchanged to the view and to every screen launched from
     * here; after a failed fetch this is a one-element array holding null, not null itself.
     */
    public P2PSettingsTokenModel[] arrayP2PSettingsTokenModel;
    public static final int REQUEST_CODE_UPDATE_SETTINGS = 100;
    /**
     * Also used for the restriction overlay, so an OK result from that overlay returns to the
     * landing screen just like adding a token does.
     */
    public static final int REQUEST_CODE_ADD_TOKEN = 200;

    /**
     * Sticky, so an event posted while this activity is paused or not yet registered is still
     * delivered on registration; the removeStickyEvent calls below keep a handled event from being
     * delivered again on the next onResume.
     */
    @Subscribe(sticky = true)
    public void onEvent(P2PRequest p2PRequest) {
        switch (p2PRequest.type) {
            // Starts the chain: registers 3057 with the manager, then sends the getTokens request
            // under the manager's requestCode.
            case 3056:
                EventBus.getDefault().post(new P2PRequest(true));
                P2PServiceManager p2PServiceManager = P2PServiceManager.getInstance();
                p2PServiceManager.register(3057);
                CallbackAdapter request = new CallbackAdapter(ServiceModule.P2P, ServiceEndpoint.getTokens);
                ErrorLogger.send(request, p2PServiceManager.requestCode);
                break;
            // Tokens arrived; store them, then register 3065 and ask for the default account,
            // which the 3065 case consumes.
            case 3057:
                arrayP2PSettingsTokenModel = p2PRequest.settingsTokens;
                p2PServiceManager = P2PServiceManager.getInstance();
                p2PServiceManager.register(3065);
                p2PServiceManager.getCustomerDefaultAccount();
                break;

            // Failure path: the default account is still fetched so the screen can be filled, with
            // a null-holding token array in place of real tokens.
            case 3058:
            case 3059:
                UiUtils.setProgressVisible(false, settingsView.getProgressDialog());
                arrayP2PSettingsTokenModel = new P2PSettingsTokenModel[]{null};
                p2PServiceManager = P2PServiceManager.getInstance();
                p2PServiceManager.register(3065);
                p2PServiceManager.getCustomerDefaultAccount();

                // The error status rides in pageSize. With 401130 the overlay opens and a dialog
                // is shown, with 40431 nothing is shown, and any other value shows contactToken as
                // a linkified alert. Each branch breaks, so control never falls into the 3065
                // case.
                int errorCode = p2PRequest.pageSize;
                if (errorCode == 401130) {
                    // Restricted send/request: show the overlay screen
                    Intent restrictIntent = new Intent(getApplicationContext(), P2POverlayActivity.class);
                    restrictIntent.putExtra("restrictedSendRequestPayment", 0);
                    restrictIntent.putExtra("status_code", errorCode);
                    FeatureFlags.showDialog(getResources().getString(R.string.p2p_restrict_there_was_problem), getResources().getString(R.string.p2p_restrict_send_verbiage1), getResources().getString(R.string.ok), "", "");
                    startActivityForResult(restrictIntent, REQUEST_CODE_ADD_TOKEN);

                    break;
                } else if (errorCode == 40431) {
                    // No alert for this status code
                    break;
                } else {
                    UiUtils.showLinkifiedAlert("", p2PRequest.contactToken, this);
                    break;
                }

            // Default-account result; the stored tokens are shown with the account, or with null
            // when the account is missing.
            case 3065:
            case 3066:
            case 3067:
                UiUtils.setProgressVisible(false, settingsView.getProgressDialog());
                P2PCustomerDefaultAccountModel customerDefaultAccount = p2PRequest.customerDefaultAccount;
                if (customerDefaultAccount != null) {
                    settingsView.populateSettings(arrayP2PSettingsTokenModel, customerDefaultAccount);
                    EventBus.getDefault().removeStickyEvent(p2PRequest);
                    // Returns early, so it removes the sticky event here itself.
                    return;
                }
                settingsView.populateSettings(arrayP2PSettingsTokenModel, null);
        }
        // Reached by every path except the non-null account case, including event types that match
        // no case.
        EventBus.getDefault().removeStickyEvent(p2PRequest);
    }

    @Subscribe
    public void onEvent(PayeeRequest payeeRequest) {
        // Only type 41 is handled; routingNumber carries the action key and must not be null,
        // since equalsIgnoreCase is called on it.
        if (payeeRequest.type == 41) {
            Intent intent;
            String value = payeeRequest.routingNumber;
            // Both add-token keys go to the same screen; zipCode supplies the account nickname.
            if (value.equalsIgnoreCase("add_token_mobile") || value.equalsIgnoreCase("add_token_email")) {
                intent = new Intent(this, P2PAddTokenActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("key", value);
                bundle.putString("account_nickname", payeeRequest.zipCode);
                bundle.putSerializable("settings_token_Model", arrayP2PSettingsTokenModel);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_ADD_TOKEN);
            } else if (value.equalsIgnoreCase("go_to_alert_settings")) {
                intent = new Intent(this, AlertSettingsActivity.class);
                intent.putExtra("fromZelleSettings", true);
                startActivity(intent);
            } else {
                // Any other key opens the update screen, with bankName, nickname, year and day
                // carrying the selected id, contact id, account index and token count.
                intent = new Intent(this, UpdateP2PSettingsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("key", value);
                bundle.putString("selected_id", payeeRequest.bankName);
                bundle.putString("selected_contact_id", payeeRequest.nickname);
                bundle.putInt("account_index", payeeRequest.year);
                bundle.putSerializable("settings_token_Model", arrayP2PSettingsTokenModel);
                bundle.putInt("total_No_Of_Tokens", payeeRequest.day);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_UPDATE_SETTINGS);
            }
        }
    }

    /**
     * Used for both success and error messages; the text is set on the custom layout's view after
     * the snackbar is shown.
     */
    public final void showSuccessSnackbar(String message) {
        CustomSnackbar customSnackbar = new CustomSnackbar(this);
        customSnackbar.layoutId = R.layout.activation_resend_success;
        customSnackbar.duration = CustomSnackbar.LENGTH.LONG;
        customSnackbar.useCustomView = true;
        customSnackbar.create(settingsView.rootView);
        customSnackbar.snackbar.show();
        AppCompatTextView txtActionText = (AppCompatTextView) customSnackbar.snackbarView
                .findViewById(R.id.tv_success_msg);
        txtActionText.setText(message);
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A RESULT_OK reply must carry token, action, status and token_type extras, since each one
        // is dereferenced.
        if (requestCode == REQUEST_CODE_UPDATE_SETTINGS) {
            if (resultCode == RESULT_OK) {
                String token = data.getStringExtra("token");
                String action = data.getStringExtra("action");
                String status = data.getStringExtra("status");
                final String token_type = data.getStringExtra("token_type");
                // Phone tokens are formatted before being put into the message.
                if (token_type.equalsIgnoreCase("phone")) {
                    token = AlertSettingsUtils.formatPhoneNumber(token);
                }
                // Any action other than "block" is treated as unblock.
                if (action.equalsIgnoreCase("block")) {
                    if (status.equalsIgnoreCase("success")) {
                        showSuccessSnackbar(getResources().getString(R.string.block_success_message, token));
                    } else {
                        showSuccessSnackbar(getResources().getString(R.string.block_error_message, token));
                    }
                } else {
                    if (status.equalsIgnoreCase("success")) {
                        showSuccessSnackbar(getResources().getString(R.string.unblock_success_message, token));
                    } else {
                        showSuccessSnackbar(getResources().getString(R.string.unblock_error_message, token));
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE_ADD_TOKEN) {
            // RESULT_OK or 11 both clear back to the landing screen and close this one; other
            // codes leave this screen as it is.
            if (resultCode == RESULT_OK || resultCode == 11) {
                Intent intent = new Intent(P2PSettingsActivity.this, P2PLandingActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "p2pSettings";
        EventBus.getDefault().register(this);
        settingsView = new P2PSettingsView(getLayoutInflater());
        setContentView(settingsView.rootView);
        // Cleared so the first onResume does not start a token fetch of its own.
        AlertFlags.refreshTokens = false;

    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // Paired with end in the finally block, so the trace is closed even when the super call
        // throws.
        TraceHelper.begin(item);
        try {
            // Up navigation clears back to the landing screen instead of just popping this
            // activity.
            if (item.getItemId() == android.R.id.home) {
                Intent intent = new Intent(P2PSettingsActivity.this, P2PLandingActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
            return super.onOptionsItemSelected(item);
        } finally {
            TraceHelper.end();
        }
    }

    @Override
    public final void onPause() {

        super.onPause();
        // While paused, events are not delivered; sticky ones are still received after the next
        // register in onResume.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public final void onResume() {

        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Repeats the 3056 steps directly, after clearing the view, then resets the flag so later
        // resumes do not fetch again.
        if (AlertFlags.refreshTokens) {
            settingsView.clearSettings();
            EventBus.getDefault().post(new P2PRequest(true));
            P2PServiceManager p2PServiceManager = P2PServiceManager.getInstance();
            p2PServiceManager.register(3057);
            CallbackAdapter request = new CallbackAdapter(ServiceModule.P2P, ServiceEndpoint.getTokens);
            ErrorLogger.send(request, p2PServiceManager.requestCode);

            AlertFlags.refreshTokens = false;
        }
    }

    @Override
    public final BaseView getBaseView() {
        return settingsView;
    }


}
