/*
 * Entry screen for bill pay that decides, from the user's permissions, whether to show the payment
 * list, a permission or enrollment message, or a transaction-card activation step. Everything runs
 * as event bus states. BillPayFormState 531 loads permissions and 532 chooses the view; 600 starts
 * enrollment and 601 shows the list; 502/504 report errors. When activation is needed,
 * CardActivationRequest codes 900 to 905 load the cards, authenticate the chosen one, and on
 * success post 531 to run the permission check again. BillPayPermissions drives the message panel
 * until the list is shown, at which point its bindings are released and the field is set to null.
 */
package com.welriren.mobilebanking.controllers.activities.billpay;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.logging.Logger;

import app.network.TraceHelper;

import app.prefs.AppSession;

import app.ui.AppUtils;
import app.ui.UiUtils;

import app.events3.BillPayFormState;
import app.events3.CardActivationRequest;

import api.service.ServiceDispatcher;
import api.service.ServiceEndpoint;
import api.service.ServiceModule;

import app.adapter.CallbackAdapter;

import com.welriren.mobilebanking.businesslogic.CommonBusinessLogic;
import com.welriren.mobilebanking.businesslogic.billpay.BillPayBusinessLogic;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.model.activation.ActivateCardModel;
import com.welriren.mobilebanking.views.ActivateTransactionView;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.billpay.BillPayListActivityView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.ErrorLogger;

public class BillPayListActivity extends BaseActivity {

    /**
     * Receives the exceptions caught around the enrollment and permission service calls.
     */
    public static final Logger LOG = Logger.initLogger("BillPayListActivity");

    public BillPayListActivityView listView;
    /**
     * Created only in the 532 branch that needs card activation, so it stays null otherwise; the
     * 902 and 903 handlers check it before clearing the PIN field.
     */
    public ActivateTransactionView activateView;

    /**
     * Bound to the root view in onCreate and set to null after its unbind once the view pager is
     * set up.
     */
    public BillPayPermissions permissions;
    /**
     * Set to true when an error or a permission result leaves the list hidden; cleared when
     * permissions are requested again and in onDestroy.
     */
    public boolean enrollFailed = false;
    public AppSession userSession;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is unconditional because onCreate runs before any onResume; onResume
        // registers again with a guard after each onPause.
        EventBus.getDefault().register(this);
        listView = new BillPayListActivityView(getLayoutInflater());
        setContentView(listView.rootView);
        permissions = new BillPayPermissions(listView.rootView);
        userSession = AppSession.getInstance();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not used; every result goes to handleActivityResult with only its
        // data and result code.
        handleActivityResult(data, resultCode);
    }

    @Subscribe (sticky = true)
    public void onEvent(CardActivationRequest request) {
        // The request is removed first, so it is cleared even on the early return paths in 902 and
        // is not delivered again after the next registration.
        EventBus.getDefault().removeStickyEvent(request);

        ActivateCardModel cardObj = null;
        switch (request.code) {
            // load the cards for activation
            case 900: {
                UiUtils.showProgress(this, true, false);
                CommonBusinessLogic service = CommonBusinessLogic.getInstance();
                // The card list reply comes back as code 901, handled below.
                service.registerForEvents(901);
                service.fetchTransactionCardList();
            }
                break;
            // card list loaded
            case 901:
                cardObj = request.activateCard;
                int size = cardObj.getObject().size();
                // With no cards, the spinner is hidden and the no-active-card message is shown.
                // With one or more cards, the selection is shown and the spinner is left as it is.
                if(cardObj.getObject().size() == 0) {
                    UiUtils.showProgress(this, false, false);
                    activateView.showMortgageOrRequestState(getResources().getString(R.string.no_active_card_error));
                } else {
                    activateView.showCardSelection(cardObj);
                }

                break;
            // security pin failed
            case 902:
                UiUtils.showProgress(this, false, false);
                UiUtils.closePopup2();
                int error = request.attempts;
                String message = request.cardNumber;
                // The codes 40114, 50017, 50007 and 50019 get a custom dialog with the code and
                // the message, but only when activateView exists. Any other code gets a toolbar
                // popup. In both paths the PIN field is cleared, and the message is read from the
                // request's cardNumber field.
                switch (error) {
                    case 40114:
                    case 50017:
                    case 50007:
                    case 50019:
                        if(activateView != null ) {
                            UiUtils.showCustomDialog(this, error, message);
                            activateView.transactionPinEditText.setText("");
                        }
                        // Returning here keeps case 902 from falling through into 903.
                        return;
                    default:
                        Toolbar toolbar = listView.toolbar;
                        if(activateView != null)
                            activateView.transactionPinEditText.setText("");
                        UiUtils.closePopup2();
                        UiUtils.showOrUpdatePopup(this, message, toolbar);
                        return;
                }
            // authentication failed
            case 903:
                UiUtils.showProgress(this, false, false);
                UiUtils.closePopup2();
                Toolbar toolbar = listView.toolbar;
                message = request.cardNumber;
                if(activateView != null)
                    activateView.transactionPinEditText.setText("");
                UiUtils.showOrUpdatePopup(this, message, toolbar);
                break;
            // authenticate the selected card
            case 904:
                CommonBusinessLogic service = CommonBusinessLogic.getInstance();
                // The authentication result returns as 905.
                service.registerForEvents(905);
                service.authenticateTransaction(request.card);
                break;
            // authenticated: load the user permissions again
            case 905:
                if(listView.layoutActivateTrans != null)
                    listView.layoutActivateTrans.removeAllViews();

                // Posting 531 sends the permission load back through this activity's own handler,
                // so the choice of view is made again after activation.
                EventBus.getDefault().post(new BillPayFormState(531));

                break;
            default:
                break;
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(BillPayFormState formState) {
        BillPayBusinessLogic service;
        ServiceDispatcher holder;
        switch (formState.type) {
            // enroll in bill pay
            case 600:
                UiUtils.showProgress(this, true, false);
                try {
                    service = BillPayBusinessLogic.getInstance();
                    // Success comes back as 601, handled below.
                    service.initialize(601);
                    CallbackAdapter callback = new CallbackAdapter(ServiceModule.BillPay, ServiceEndpoint.enrollBillPay);
                    callback.setRequestCode(service.requestCode);
                    holder = callback.createHolder();
                    service.pendingRequests ++;
                    holder.execute();
                } catch (Exception ex) {
                    // A failure while building or starting the request is only logged.
                    ErrorLogger.logError(ex, new StringBuilder("Method:callEnrollService(), Type:Generic error: "), LOG);
                    Map messages = AppUtils.sharedMap;
                }
                break;
            // errors
            case 502:
            case 504:
                UiUtils.showProgress(this, false, false);
                String title = formState.message;
                // formState.code holds the error code. 50005 shows a dialog; 40169 and 40168
                // replace the title with a local message in the permission panel; any other code
                // shows the server title.
                switch (formState.code) {
                    case 50005:
                        UiUtils.showCustomDialog(this, formState.code, title);
                        break;

                    case 40169:
                        title = getResources().getString(R.string.no_checking_enroll_bill_pay);
                        permissions.showPermissionMessage(title, false);
                        break;

                    case 40168:
                        title = getResources().getString(R.string.not_authorised_enroll_bill_pay);
                        permissions.showPermissionMessage(title, false);
                        break;

                    default:
                        UiUtils.showOrUpdatePopup(this, title, listView.toolbar);
                }
                // The error state is removed as sticky so it is not shown again after
                // re-registration.
                EventBus.getDefault().removeStickyEvent(formState);
                enrollFailed = true;
                break;

            // load the user permissions
            case 531:
                UiUtils.showProgress(this, true, false);
                try {
                    service = BillPayBusinessLogic.getInstance();
                    // The permissions result returns as 532.
                    service.initialize(532);
                    service.loadPermissions();
                } catch (Exception ex) {
                    ErrorLogger.logError(ex, new StringBuilder("Method:callUserPrivilegeWS(), Type:Generic error: "), LOG);
                    Map messages = AppUtils.sharedMap;
                }
                enrollFailed = false;
                break;

            // user permissions loaded
            case 532:
                if (userSession.getBoolean("sub_user")) {
                    if (formState.firstFlag) {
                        listView.setupViewPager();
                        // unbind can run only once, because a second call throws
                        // IllegalStateException, so the field is cleared right after it.
                        permissions.unbinder.unbind();
                        permissions = null;
                    } else {
                        permissions.showPermissionMessage(getResources().getString(R.string.subuser_billpay_error_msg), false);
                        enrollFailed = true;
                    }
                } else {
                    if (userSession.getString("USER_TYPE").equals("R")) {
                        if (formState.secondFlag) {
                            if (formState.firstFlag) {
                                listView.setupViewPager();
                                permissions.unbinder.unbind();
                                permissions = null;
                            } else {
                                permissions.showPermissionMessage("NotEnrolled", false);
                                enrollFailed = true;
                            }
                        } else {
                            activateView = new ActivateTransactionView(listView.rootView, listView.toolbar);
                            listView.layoutBillPay.setVisibility(View.GONE);
                            activateView.showScreen();
                            enrollFailed = true;
                        }
                    } else {
                        if (formState.firstFlag) {
                            listView.setupViewPager();
                            permissions.unbinder.unbind();
                            permissions = null;
                        } else {
                            permissions.showPermissionMessage("NotEnrolled", false);
                            enrollFailed = true;
                        }
                    }
                }
                UiUtils.showProgress(this, false, false);
                EventBus.getDefault().removeStickyEvent(formState);
                break;

            // enrolled
            case 601:
                UiUtils.showProgress(this, false, false);
                if (listView.layoutActivateTrans != null)
                    listView.layoutActivateTrans.removeAllViews();
                listView.setupViewPager();
                EventBus.getDefault().removeStickyEvent(formState);
            default:
                break;
        }
    }

    @Override
    public final void onBackPressed() {
        // When isPageLoadSent reports true, back shows the NotEnrolled panel instead of leaving
        // the screen.
        if(isPageLoadSent()) {
            permissions.showPermissionMessage("NotEnrolled", false);
        } else
            super.onBackPressed();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        TraceHelper.begin(item);
        try {
            switch (item.getItemId()) {
                case android.R.id.home:
                    onBackPressed();
                    return true;
                default:
                    return super.onOptionsItemSelected(item);
            }
        } finally {
            TraceHelper.end();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        enrollFailed = false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    public void onPopupLinkClicked(View view) {
        // Acts only while the security PIN error is visible. The PIN field is made focusable first
        // so requestFocus can succeed; clearing focus beforehand makes the request take effect
        // even if the field already had focus. The container then scrolls to the field's top.
        if(activateView.tvSecurityPinError.getVisibility() == View.VISIBLE) {
            activateView.transactionPinEditText.setFocusable(true);
            activateView.transactionPinEditText.setFocusableInTouchMode(true);
            activateView.transactionPinEditText.clearFocus();
            activateView.transactionPinEditText.requestFocus();
            activateView.getLayoutActivateTransaction().scrollTo(0, activateView.transactionPinEditText.getTop());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final BaseView getBaseView() {
        return listView;
    }
}
