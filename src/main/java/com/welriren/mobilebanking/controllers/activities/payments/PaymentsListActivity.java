/*
 * Shows the payments tabs in a PaymentsActivityView and reacts to two sticky EventBus event types.
 * Card-activation steps run through CommonBusinessLogic and transfer-permission steps through
 * TransferBusinessLogic, each request first registering a follow-up event code with its logic
 * object. Progress is shown when a request starts and hidden when a matching event arrives, and
 * setupTabs is called from the 905 and 325 cases.
 */
package com.welriren.mobilebanking.controllers.activities.payments;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.welriren.mobilebanking.businesslogic.CommonBusinessLogic;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.model.activation.ActivateCardModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.payments.PaymentsActivityView;

import app.events.TransferBusinessLogic;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.UiUtils;

import app.events3.CardActivationRequest;
import app.events3.TransferFormState;

import app.logging.Logger;

import app.network.TraceHelper;

public class PaymentsListActivity extends BaseActivity {
    public static final Logger log = Logger.initLogger("TransferListActivity");
    public PaymentsActivityView activityView;

    @Override
    public final BaseView getBaseView() {
        return activityView;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityView = new PaymentsActivityView(getLayoutInflater());
        setContentView(activityView.view);
        // Registering after setContentView means sticky events delivered during registration
        // already find activityView and its toolbar.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its request code, goes to the inherited handleActivityResult with
        // only the data and result code.
        handleActivityResult(data, resultCode);
    }

    @Subscribe(sticky = true)
    public void onEvent(CardActivationRequest request) {
        // 900 fetches the card list and 904 authenticates the chosen card, each after registering
        // for 901 or 905. 902 and 903 hide progress and the popup, and 903 then shows a new popup
        // with the card number.
        switch (request.code) {
            case 900: {
                UiUtils.showProgress(this, true, false);
                CommonBusinessLogic logic = CommonBusinessLogic.getInstance();
                logic.registerForEvents(901);
                logic.fetchTransactionCardList();
                break;
            }

            case 901:
                ActivateCardModel cardModel = request.activateCard;
                int cards = cardModel.getObject().size();
                // Progress is hidden only for an empty list; with cards present this case leaves
                // it shown.
                if (cards == 0) {
                    UiUtils.showProgress(this, false, false);
                }
                break;

            case 902:
                UiUtils.showProgress(this, false, false);
                UiUtils.closePopup2();
                break;

            case 903:
                UiUtils.showProgress(this, false, false);
                UiUtils.closePopup2();
                UiUtils.showOrUpdatePopup(this, request.cardNumber, activityView.toolbar);
                break;

            case 904: {
                UiUtils.showProgress(this, true, false);
                CommonBusinessLogic logic = CommonBusinessLogic.getInstance();
                logic.registerForEvents(905);
                logic.authenticateTransaction(request.card);
                break;
            }

            case 905:
                // The activation layout is emptied, if it exists, before the tabs are set up.
                if (activityView.layoutActivateTrans != null) {
                    activityView.layoutActivateTrans.removeAllViews();
                }
                UiUtils.showProgress(this, false, false);
                activityView.setupTabs();
                break;
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(TransferFormState formState) {
        // 303 and 305 are handled identically: they log, show the message in a popup and drop the
        // sticky event.
        switch (formState.code) {
            case 303:
                UiUtils.showProgress(this, false, false);
                Logger.error("Method:onEvent(), Type:Transfer user privilege error");
                UiUtils.showOrUpdatePopup(this, formState.message, activityView.toolbar);
                EventBus.getDefault().removeStickyEvent(formState);
                break;

            case 305:
                UiUtils.showProgress(this, false, false);
                Logger.error("Method:onEvent(), Type:Transfer user privilege error");
                UiUtils.showOrUpdatePopup(this, formState.message, activityView.toolbar);
                EventBus.getDefault().removeStickyEvent(formState);
                break;

            case 325:
                UiUtils.showProgress(this, false, false);
                activityView.setupTabs();
                EventBus.getDefault().removeStickyEvent(formState);
                break;

            case 326:
                UiUtils.showProgress(this, true, false);
                // start(325) comes before requestPermissions, matching the 325 case above, which
                // hides progress and builds the tabs.
                TransferBusinessLogic logic = TransferBusinessLogic.getInstance();
                logic.start(325);
                logic.requestPermissions();
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume follows onCreate, so the isRegistered check keeps this activity from
        // registering twice; onPause undoes the registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        TraceHelper.onMenuItemEnter(item);
        try {
            switch (item.getItemId()) {
                case android.R.id.home:
                    // Toolbar home finishes directly, while Back goes through the default
                    // handling.
                    finish();
                    return true;
            }
            return super.onOptionsItemSelected(item);
        } finally {
            TraceHelper.onMenuItemExit();
        }
    }
}
