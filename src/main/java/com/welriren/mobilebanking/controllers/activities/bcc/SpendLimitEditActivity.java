/*
 * Lets the user change the spend limit of one sub card, passed in as the subCardDetails extra, and
 * sends the new amount to the service. saveSpendLimit records the amount and runs
 * UpdateSpendLimitCallable, which posts an update request tagged 907 with the card's account index
 * and new amount. The outcome returns as a sticky event-bus payload. 904 records a success event
 * and finishes with result 1001, which SpendLimitActivity treats as a cue to reload. 905 and 906
 * record a failure and show an error. Both analytics events report the amount kept by
 * saveSpendLimit.
 */
package com.welriren.mobilebanking.controllers.activities.bcc;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.businesslogic.bcc.BccBusinessLogic;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.model.bcc.SpendLimitViewListModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.bcc.SpendLimitEditView;
import com.mtb.mbanking.sc.retail.prod.R;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;
import app.adapter.CallbackAdapter;
import app.events3.Payload;
import app.network.TraceHelper;
import app.prefs2.AnalyticsSender;
import app.ui.ErrorLog;
import app.ui.UiUtils;

import java.util.Map;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class SpendLimitEditActivity extends BaseActivity {
    public SpendLimitEditView editView;
    public SpendLimitViewListModel cardDetails;
    /**
     * Starts empty, so events sent before any save carry no amount, because trackEvent skips empty
     * values.
     */
    public String amount = "";

    /**
     * Builds a spendLimitEdit analytics event named by the first argument and attaches the second
     * argument as its amount only when it is non-empty. Any exception while building or sending is
     * caught, so tracking never interrupts the caller.
     */
    public static void trackEvent(String str, String str2) {
        try {
            AnalyticsEvent analyticsEvent = new AnalyticsEvent("spendLimitEdit", str, "", "", "");
            if (!TextUtils.isEmpty(str2)) {
                analyticsEvent.setAmount(str2);
            }
            AnalyticsSender.send(new Gson().toJson(analyticsEvent), "PageAnalytics");
        } catch (Exception e) {
            Map errorEntries = ErrorLog.entries;
        }
    }

    public final void saveSpendLimit(String str) {
        this.amount = str;
        // The amount is stored before the call, so that onEvent can report it when the result
        // payload arrives.
        callService(new UpdateSpendLimitCallable(str), true);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        UiUtils.hideSoftKeyboard2(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        pageName = "spendLimitEdit";
        super.onCreate(bundle);
        // The view is created only when subCardDetails is present. UpdateSpendLimitCallable later
        // reads the card key from this same cardDetails.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getSerializable("subCardDetails") != null) {
            SpendLimitViewListModel spendLimitViewListModel = (SpendLimitViewListModel) getIntent().getExtras().getSerializable("subCardDetails");
            this.cardDetails = spendLimitViewListModel;
            SpendLimitEditView spendLimitEditView = new SpendLimitEditView(getLayoutInflater(), spendLimitViewListModel);
            this.editView = spendLimitEditView;
            setContentView(spendLimitEditView.rootView);
        }
    }

    /**
     * Captures the amount at construction, so the request sends the value passed to saveSpendLimit
     * regardless of later changes to the amount field.
     */
    class UpdateSpendLimitCallable implements Callable<Object> {
        final String newAmount;

        UpdateSpendLimitCallable(String str) {
            this.newAmount = str;
        }

        @Override
        public Object call() {
            BccBusinessLogic bccBusinessLogic = new BccBusinessLogic();
            bccBusinessLogic.eventBus = EventBus.getDefault();
            if (!bccBusinessLogic.eventBus.isRegistered(bccBusinessLogic)) {
                bccBusinessLogic.eventBus.register(bccBusinessLogic);
            }
            bccBusinessLogic.requestCode = 907;
            // The card's account index is read when the callable runs, not when saveSpendLimit is
            // called.
            int accountIndex = SpendLimitEditActivity.this.cardDetails.getCardKey().getAccountIndex();
            String str = this.newAmount;
            CallbackAdapter callbackAdapter = new CallbackAdapter(ServiceModule.Bcc, ServiceEndpoint.updateSpendLimit);
            callbackAdapter.setRequestCode(bccBusinessLogic.requestCode);
            JSONObject jSONObject = new JSONObject();
            try {
                // Builds a body such as
                // {"CardKey":{"AccountIndex":"12"},"NewSpendLimitAmount":"250"}, with the index
                // sent as a string.
                jSONObject.put("CardKey", new JSONObject().put("AccountIndex", accountIndex + ""));
                jSONObject.put("NewSpendLimitAmount", str);
            } catch (JSONException e) {
                Map errorEntries = ErrorLog.entries;
            }
            callbackAdapter.setRequestObject(jSONObject);
            callbackAdapter.createHolder().execute();
            return 1;
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(Payload payload) {
        int code = payload.code;
        String text = payload.text;
        switch (code) {
            case 904:
                trackEvent("bccSpendSave", this.amount);
                // Returns the launching intent with result 1001, the code on which
                // SpendLimitActivity's onActivityResult reloads its list.
                setResult(1001, getIntent());
                finish();
                break;
            case 905: {
                trackEvent("bccSpendSaveFailed", this.amount);
                int errorCode = payload.errorCode;
                // For 40185 and 40186 an error dialog opens. Neither code matches the chain below,
                // so no popup follows.
                if (errorCode == 40186 || errorCode == 40185) {
                    showErrorDialog(text, "bcc");
                }
                SpendLimitEditView editView = this.editView;
                UiUtils.showProgress(this, false, false);
                Context context = editView.activity;
                // Map the service error code to the message shown to the user
                if (errorCode == 40421) {
                    // 40050 to 40056, 40058 and 40421 all show the same update-error text. 50010,
                    // 40003 and 40059 to 40061 show the generic text. Any other code shows no
                    // message beyond hiding the progress.
                    UiUtils.showErrorPopup(context, editView.toolbar, context.getString(R.string.error_mess_update_error), "", true, false);
                } else if (errorCode == 40053 || errorCode == 40054 || errorCode == 40055 || errorCode == 40056
                        || errorCode == 40052 || errorCode == 40051) {
                    UiUtils.showErrorPopup(context, editView.toolbar, context.getString(R.string.error_mess_update_error), "", true, false);
                } else if (errorCode == 40057) {
                    // 40057 is reported inline by the view rather than as a popup.
                    editView.showAmountExceededError();
                } else if (errorCode == 40058 || errorCode == 40050) {
                    UiUtils.showErrorPopup(context, editView.toolbar, context.getString(R.string.error_mess_update_error), "", true, false);
                } else if (errorCode == 50010 || errorCode == 40003 || errorCode == 40059 || errorCode == 40060
                        || errorCode == 40061) {
                    UiUtils.showErrorPopup(context, editView.toolbar, context.getString(R.string.error_mess_generic_error), "", true, false);
                }
                break;
            }
            case 906: {
                trackEvent("bccSpendSaveFailed", this.amount);
                SpendLimitEditView editView = this.editView;
                UiUtils.showProgress(this, false, false);
                // 906 shows the service's own text in a popup instead of a mapped message.
                UiUtils.showOrUpdatePopup(this, text, editView.toolbar);
                break;
            }
            default:
                break;
        }
        // Runs after every code, including unknown ones, so progress is cleared before the sticky
        // payload is removed.
        UiUtils.showProgress(this, false, false);
        EventBus.getDefault().removeStickyEvent(payload);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        TraceHelper.enter(item);
        try {
            if (item.getItemId() == 16908332) {
                onBackPressed();
            }
            return true;
        } finally {
            TraceHelper.exit();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with onResume, so result payloads are handled only while the screen is resumed
        // and sticky ones wait until then.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            // The check avoids a second registration, which EventBus rejects with an exception.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The keyboard is hidden both on back press and whenever the screen stops, so leaving by
        // any other route also closes it.
        UiUtils.hideSoftKeyboard2(this);
    }

    @Override
    public final BaseView getBaseView() {
        return this.editView;
    }
}
