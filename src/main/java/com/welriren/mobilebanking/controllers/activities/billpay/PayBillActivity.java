/*
 * Drives the bill-payment screen by reacting to sticky EventBus events. BillPayFormState events
 * carry the enrollment, permission-check and error results, and CardActivationRequest events carry
 * the steps of card-based transaction activation. Each request type first registers the reply type
 * it expects on a business-logic singleton and then starts the work. Each reply shows a message or
 * the activation screen, or calls payBillView.startFlow, and then removes the sticky event. Step
 * navigation goes through payBillView.showStep, and onBackPressed uses
 * payBillView.fragmentPosition to walk back from step 3 to step 0. The activity registers with
 * EventBus in onCreate and onResume and unregisters in onPause.
 */
package com.welriren.mobilebanking.controllers.activities.billpay;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.welriren.mobilebanking.businesslogic.CommonBusinessLogic;
import com.welriren.mobilebanking.businesslogic.billpay.BillPayBusinessLogic;
import com.welriren.mobilebanking.controllers.ISwitchFragment;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.fragments.billpay.PayBillDetailFragment;
import com.welriren.mobilebanking.controllers.fragments.billpay.PayBillReviewFragment;
import com.welriren.mobilebanking.model.activation.ActivateCardModel;
import com.welriren.mobilebanking.model.billpay.PayeeModelObject;
import com.welriren.mobilebanking.views.ActivateTransactionView;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.billpay.PayBillDetailFragmentView;
import com.welriren.mobilebanking.views.billpay.PayBillView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.events3.BillPayFormState;
import app.events3.CardActivationRequest;
import app.logging.Logger;
import app.prefs.AppSession;
import app.adapter.CallbackAdapter;
import api.service.ServiceDispatcher;
import api.service.ServiceEndpoint;
import api.service.ServiceModule;
import app.network.TraceHelper;
import app.ui.AppUtils;
import app.ui.UiUtils;
import unnamed.ErrorLogger;

public class PayBillActivity extends BaseActivity implements ISwitchFragment {

    /**
     * Tagged with the runtime class's simple name and passed to ErrorLogger when starting a
     * request throws.
     */
    public final Logger logger = Logger.initLogger(this.getClass().getSimpleName());
    public PayBillView payBillView;

    /**
     * Session store read by the type 532 handler for the "sub_user" boolean and the "USER_TYPE"
     * string.
     */
    public AppSession userPrefs;
    public BillPayPermissions billPayPermissions;
    /**
     * Created in onCreate and replaced in type 532 when the activation screen is shown. The
     * CardActivationRequest handlers and onPopupLinkClicked act on whichever instance is current.
     */
    public ActivateTransactionView activateTransactionView;

    /**
     * Becomes 1 in onCreate only when the "Extras" int extra equals 7. When it is 1, pressing back
     * at step 1 leaves through finishWithPayBillCancel instead of returning to step 0.
     */
    public int launchSource = 0;
    /**
     * Written in onActivityResult for request code 3, either from the returned
     * "refresh_payeesList" flag or forced to true when a payee comes back.
     */
    public boolean refreshPayees = false;

    /**
     * Starts as the "PayeeModel" intent extra, can be replaced by a payee returned for request
     * code 3, and is cleared when back leaves step 1 in the menu-launched modes.
     */
    public PayeeModelObject payee = null;
    /**
     * addPayee is passed to every showPermissionMessage call, and in type 532 it lets a sub-user
     * start the flow. The hamburger variants only affect back navigation at steps 1 and 0.
     */
    public boolean addPayee = false;
    public boolean addPayeeHamburger = false;
    public boolean managePayee = false;
    public boolean managePayeeHamburger = false;

    /**
     * Dispatches on event.type. The request types 600 and 531 show progress and leave the event
     * sticky. The reply types 502/504, 532 and 601 hide progress and remove the sticky event, so
     * that registering again in onResume does not handle the same reply twice.
     */
    @Subscribe(sticky = true)
    public void onEvent(BillPayFormState event) {
        final int type = event.type;
        switch (type) {
            case 600:
                UiUtils.showProgress(this, true, false);
                try {
                    BillPayBusinessLogic billPayBusinessLogic = BillPayBusinessLogic.getInstance();
                    // 601 is the type handled further down, which hides this progress and starts
                    // the flow.
                    billPayBusinessLogic.initialize(601);
                    CallbackAdapter requestBuilder = new CallbackAdapter(ServiceModule.BillPay, ServiceEndpoint.enrollBillPay);
                    requestBuilder.setListener(billPayBusinessLogic.requestCode);
                    ServiceDispatcher request = requestBuilder.build();
                    // The counter on the shared business-logic instance is raised just before the
                    // request is sent.
                    billPayBusinessLogic.pendingRequests++;
                    request.execute();
                } catch (Exception ex) {
                    // The catch only logs. Progress shown above is not hidden on this path.
                    ErrorLogger.logError(ex, new StringBuilder("Method:callEnrollService(), Type:Generic error: "), logger);
                    Map cache = AppUtils.sharedMap;
                }
                break;
            // Error replies. event.code chooses how event.message is shown. For example, code
            // 40169 shows R.string.no_checking_enroll_bill_pay through billPayPermissions. An
            // unlisted code such as 12345 falls to the default and shows event.message in a popup
            // anchored to the toolbar.
            case 502:
            case 504:
                UiUtils.showProgress(this, false, false);
                final int errorType = event.code;
                final String errorMessage = event.message;
                switch (errorType) {
                    case 50005:
                        UiUtils.showCustomDialog(this, errorType, errorMessage);
                        break;
                    case 40169:
                        billPayPermissions.showPermissionMessage(getResources().getString(R.string.no_checking_enroll_bill_pay), addPayee);
                        break;
                    case 40168:
                        billPayPermissions.showPermissionMessage(getResources().getString(R.string.not_authorised_enroll_bill_pay), addPayee);
                        break;
                    case 40186:
                    case 40185:
                        showErrorDialog(errorMessage, "bill");
                        break;
                    case 401302:
                        // no popup is shown for this error
                        break;
                    default:
                        UiUtils.showOrUpdatePopup(this, errorMessage, payBillView.toolbar);
                        break;
                }
                // Removed after any error code, including 401302, so the error is not delivered
                // again on the next registration.
                EventBus.getDefault().removeStickyEvent(event);
                break;
            // Permission check. 532 is registered as the reply type, and loadPermissions starts
            // the lookup that the 532 case below answers.
            case 531:
                UiUtils.showProgress(this, true, false);
                try {
                    BillPayBusinessLogic billPayBusinessLogic = BillPayBusinessLogic.getInstance();
                    billPayBusinessLogic.initialize(532);
                    billPayBusinessLogic.loadPermissions();
                } catch (Exception ex) {
                    ErrorLogger.logError(ex, new StringBuilder("Method:callUserPrivilegeWS(), Type:Generic error: "), logger);
                    Map cache = AppUtils.sharedMap;
                }
                break;
            // Chooses between starting the flow and showing a message. A sub-user needs firstFlag
            // and then one of these: thirdFlag, addPayee, or managePayee together with fourthFlag.
            // For example, a sub-user with firstFlag true and thirdFlag false who opened add-payee
            // still starts the flow. A user of type "R" without secondFlag gets the activation
            // screen. Every other user needs firstFlag, or gets the "NotEnrolled" message.
            case 532:
                if (userPrefs.getBoolean("sub_user")) {
                    if (event.firstFlag) {
                        if (event.thirdFlag) {
                            payBillView.startFlow();
                        } else if (addPayee || (managePayee && event.fourthFlag)) {
                            payBillView.startFlow();
                        } else {
                            billPayPermissions.showPermissionMessage(getResources().getString(R.string.subuser_billpay_error_msg), addPayee);
                        }
                    } else {
                        billPayPermissions.showPermissionMessage(getResources().getString(R.string.subuser_billpay_error_msg), addPayee);
                    }
                } else {
                    if (userPrefs.getString("USER_TYPE").equals("R")) {
                        if (event.secondFlag) {
                            if (event.firstFlag) {
                                payBillView.startFlow();
                            } else {
                                billPayPermissions.showPermissionMessage("NotEnrolled", addPayee);
                            }
                        } else {
                            // A fresh activation view replaces the one built in onCreate, and
                            // layoutBillPay is hidden so only the activation screen shows. Later
                            // CardActivationRequest replies act on this new instance.
                            activateTransactionView = new ActivateTransactionView(payBillView.view, payBillView.toolbar);
                            payBillView.layoutBillPay.setVisibility(View.GONE);
                            activateTransactionView.showScreen();
                        }
                    } else {
                        if (event.firstFlag) {
                            payBillView.startFlow();
                        } else {
                            billPayPermissions.showPermissionMessage("NotEnrolled", addPayee);
                        }
                    }
                }
                // Progress is hidden after every branch of the decision above, whichever screen
                // was chosen.
                UiUtils.showProgress(this, false, false);
                EventBus.getDefault().removeStickyEvent(event);
                break;
            // Enrollment succeeded. The flow starts directly, without another permission check.
            case 601:
                UiUtils.showProgress(this, false, false);
                payBillView.startFlow();
                EventBus.getDefault().removeStickyEvent(event);
                break;
        }
    }

    /**
     * Card-based transaction activation, reached from the activation screen shown in type 532.
     * event.code is the step. event.cardNumber is used as the error text, and event.attempts
     * carries the error code for step 902. Step 900 fetches the card list and registers 901 for
     * the reply. Step 904 authenticates the chosen card and registers 905. Step 905 clears the
     * activation views and posts BillPayFormState 531, which reruns the permission check.
     */
    @Subscribe(sticky = true)
    public void onEvent(CardActivationRequest event) {
        final int type = event.code;
        final String errorMessage = event.cardNumber;
        switch (type) {
            case 900:
                UiUtils.showProgress(this, true, false);
                CommonBusinessLogic commonBusinessLogic = CommonBusinessLogic.getInstance();
                commonBusinessLogic.registerForEvents(901);
                commonBusinessLogic.fetchTransactionCardList();
                break;
            case 901:
                ActivateCardModel activateCard = event.activateCard;
                activateCard.getObject().size();
                // An empty card list ends the activation with R.string.no_active_card_error.
                // Progress is hidden only on this branch. A non-empty list is handed to
                // showCardSelection.
                if (activateCard.getObject().size() == 0) {
                    UiUtils.showProgress(this, false, false);
                    activateTransactionView.showMortgageOrRequestState(getResources().getString(R.string.no_active_card_error));
                } else {
                    activateTransactionView.showCardSelection(activateCard);
                }
                EventBus.getDefault().removeStickyEvent(event);
                break;
            case 902:
                UiUtils.showProgress(this, false, false);
                UiUtils.closePopup2();
                // Codes 40114, 50007, 50017 and 50019 get a custom dialog keyed by the code, but
                // only while an activation view exists. Any other code gets a toolbar popup. Both
                // paths empty the PIN field, so the PIN must be typed again.
                final int errorType = event.attempts;
                switch (errorType) {
                    case 40114:
                    case 50007:
                    case 50017:
                    case 50019:
                        if (null != activateTransactionView) {
                            UiUtils.showCustomDialog(this, errorType, errorMessage);
                            activateTransactionView.transactionPinEditText.setText("");
                        }
                        break;
                    default:
                        if (null != activateTransactionView) {
                            activateTransactionView.transactionPinEditText.setText("");
                        }
                        UiUtils.showOrUpdatePopup(this, errorMessage, payBillView.toolbar);
                }
                EventBus.getDefault().removeStickyEvent(event);
                break;
            // Same handling as the default branch of 902, without looking at an error code.
            case 903:
                UiUtils.showProgress(this, false, false);
                UiUtils.closePopup2();
                if (null != activateTransactionView) {
                    activateTransactionView.transactionPinEditText.setText("");
                }
                UiUtils.showOrUpdatePopup(this, errorMessage, payBillView.toolbar);
                EventBus.getDefault().removeStickyEvent(event);
                break;
            // This request event stays sticky. Only the 905 reply removes its own event.
            case 904:
                commonBusinessLogic = CommonBusinessLogic.getInstance();
                commonBusinessLogic.registerForEvents(905);
                commonBusinessLogic.authenticateTransaction(event.card);
                break;
            case 905:
                if (null != payBillView.activateTransView) {
                    payBillView.activateTransView.removeAllViews();
                }
                EventBus.getDefault().removeStickyEvent(event);
                // Reruns the permission check after activation. Its 532 reply decides the flow
                // again.
                EventBus.getDefault().post(new BillPayFormState(531));
                break;
        }
    }

    /**
     * Reads the launch mode and payee from the intent, builds the view and its helpers, and sets
     * launchSource. Registration is guarded because onResume registers too.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        addPayee = getIntent().getBooleanExtra("AddPayeeActivity", false);
        addPayeeHamburger = getIntent().getBooleanExtra("addPayeeHamburger", false);

        managePayee = getIntent().getBooleanExtra("ManagePayeeActivity", false);
        managePayeeHamburger = getIntent().getBooleanExtra("managePayeeHamburger", false);

        try {
            // If the intent has no extras, this call throws. The catch then leaves payee null.
            payee = (PayeeModelObject) getIntent().getExtras().getSerializable("PayeeModel");
        } catch (Exception e) {
            Map cache = AppUtils.sharedMap;
        }

        payBillView = new PayBillView(getLayoutInflater());
        setContentView(payBillView.view);
        billPayPermissions = new BillPayPermissions(payBillView.view);
        // An activation view exists from the start, so the card event handlers and
        // onPopupLinkClicked have one before type 532 replaces it.
        activateTransactionView = new ActivateTransactionView(payBillView.view, payBillView.toolbar);
        userPrefs = AppSession.getInstance();

        if (getIntent() != null && getIntent().getExtras() != null) {
            // getInt returns 0 when the key is absent, so only an explicit 7 sets launchSource to
            // 1.
            int fromApplaunch = getIntent().getExtras().getInt("Extras");
            if (fromApplaunch == 7) {
                launchSource = 1;
            }
        }

    }

    /**
     * Fragments call this through ISwitchFragment to move to a step. The step index is passed
     * straight to payBillView.showStep.
     */
    @Override
    public void switchFragment(int fragmentPosition, Bundle parameters) {
        payBillView.showStep(fragmentPosition, parameters);
    }

    /**
     * Results other than RESULT_OK are ignored. Request code 2 closes this activity with RESULT_OK
     * and a "result" extra on its own intent. Request code 3 first looks for a
     * "refresh_payeesList" boolean. Only when that key is missing does a returned "PayeeModel"
     * replace payee and set refreshPayees to true.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                Intent intent = getIntent();
                intent.putExtra("result", RESULT_OK);
                setResult(RESULT_OK, intent);
                finish();
            } else if (requestCode == 3) {
                Bundle extras = data.getExtras();
                if (extras != null && extras.containsKey("refresh_payeesList")) {
                    refreshPayees = extras.getBoolean("refresh_payeesList");
                }else if (extras != null && extras.containsKey("PayeeModel")) {
                    payee = (PayeeModelObject) extras.getSerializable("PayeeModel");
                    refreshPayees = true;
                }
            }
        }
    }

    /**
     * Steps back by payBillView.fragmentPosition. Step 3 finishes with RESULT_OK. Step 2 returns
     * to step 1 with the "PayeeReview" fragment's arguments. Step 1 returns to step 0 or leaves,
     * and step 0 finishes. Any other position, such as the permission or activation screens, shows
     * "NotEnrolled" when isPageLoadSent() is true and otherwise uses the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        switch (payBillView.fragmentPosition) {
            case 3:
                Intent intent = getIntent();
                intent.putExtra("result", RESULT_OK);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case 2:
                PayBillReviewFragment payBillReviewFragment = (PayBillReviewFragment) getFragmentManager().findFragmentByTag("PayeeReview");
                payBillView.showStep(1, payBillReviewFragment.getArguments());
                break;
            case 1:
                // Input fields lose focusability, and the keyboard and popups are closed, before
                // leaving step 1, so none of them stay over the next screen.
                PayBillDetailFragmentView payBillDetailFragmentView = ((PayBillDetailFragment)payBillView.currentFragment).pageView;
                payBillDetailFragmentView.getBillPayAmountEditText().setFocusable(false);
                payBillDetailFragmentView.getFrequencyEndEditText().setFocusable(false);
                payBillDetailFragmentView.getEdtMemo().setFocusable(false);
                UiUtils.hideSoftKeyboard2(PayBillActivity.this);
                UiUtils.closePopup2();
                if (launchSource == 1) {
                    finishWithPayBillCancel();
                } else {
                    // In the menu-launched add or manage modes, the chosen payee is dropped and
                    // step 0 opens with no arguments. Otherwise step 0 gets back the "PayeeDetail"
                    // fragment's arguments.
                    if (addPayeeHamburger || managePayeeHamburger) {
                        payee = null;
                        payBillView.showStep(0, null);
                    } else {
                        PayBillDetailFragment payBillDetailFragment = (PayBillDetailFragment) getFragmentManager().findFragmentByTag("PayeeDetail");
                        payBillView.showStep(0, payBillDetailFragment.getArguments());
                    }
                }
                break;
            case 0:
                UiUtils.hideSoftKeyboard2(this);
                // Menu-launched modes leave through finishWithPayeeRefresh. All other launches
                // call plain finish.
                if (addPayeeHamburger || managePayeeHamburger) {
                    finishWithPayeeRefresh();
                } else {
                    finish();
                }
                break;
            default:
                if (isPageLoadSent()) {
                    billPayPermissions.showPermissionMessage("NotEnrolled", addPayee);
                } else {
                    super.onBackPressed();
                }
                break;
        }
    }

    /**
     * The toolbar home button acts as back. The finally block pairs the trace exit with the enter
     * call on both returns and on exceptions.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        TraceHelper.onMenuItemSelectedEnter(item);

        try {

            int id = item.getItemId();
            if (id == android.R.id.home) {
                onBackPressed();
                return true;
            }
            return super.onOptionsItemSelected(item);

        } finally {
            TraceHelper.onMenuItemSelectedExit();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // While unregistered, events are not delivered here. Sticky ones are delivered when
        // onResume registers again.
        EventBus.getDefault().unregister(this);
        UiUtils.hideSoftKeyboard2(this);
    }

    /**
     * This method will set focus on field which is having error mssg and shown on view currently.
     */
    public void onPopupLinkClicked(View view) {
        // A shown fragment is treated as the detail fragment. Mode 1 checks amount, then
        // from-account, then frequency errors. Other modes check from-account, amount, frequency
        // and then memo. The first visible error wins. For example, with both amount and
        // from-account errors visible, mode 1 focuses the amount field, while another mode scrolls
        // to the from-account list.
        Fragment currentFragment = payBillView.currentFragment;
        if (currentFragment != null) {
            UiUtils.hideSoftKeyboard2(PayBillActivity.this);
            PayBillDetailFragmentView payBillDetailFragmentView = ((PayBillDetailFragment) currentFragment).pageView;
            int mode = ((PayBillDetailFragment) currentFragment).pageView.mode;
            if (mode == 1) {
                if (payBillDetailFragmentView.getTvBillPayAmountError() != null && payBillDetailFragmentView.getTvBillPayAmountError().getVisibility() == View.VISIBLE) { //Amount error message
                    // The other editable fields are made non-focusable so that requestFocus lands
                    // on the amount field.
                    payBillDetailFragmentView.getFrequencyEndEditText().setFocusable(false);
                    payBillDetailFragmentView.getEdtMemo().setFocusable(false);
                    if (null != payBillDetailFragmentView.getBillPayAmountEditText()) {
                        // Focus in touch mode is turned back on, because back navigation may have
                        // turned focusability off. Clearing focus first makes the following
                        // requestFocus take effect even if the field already held focus.
                        payBillDetailFragmentView.getBillPayAmountEditText().setFocusableInTouchMode(true);
                        payBillDetailFragmentView.getBillPayAmountEditText().clearFocus();
                        payBillDetailFragmentView.getBillPayAmountEditText().requestFocus();
                        payBillView.nestedScrollView.scrollTo(0, payBillDetailFragmentView.getLayoutAmt().getTop());
                        UiUtils.showSoftKeyboard(PayBillActivity.this);
                    }

                } else if (payBillDetailFragmentView.getTvBillPayFromError() != null && payBillDetailFragmentView.getTvBillPayFromError().getVisibility() == View.VISIBLE) {//From account
                    payBillDetailFragmentView.getBillPayAmountEditText().setFocusable(false);
                    payBillDetailFragmentView.getFrequencyEndEditText().setFocusable(false);
                    payBillDetailFragmentView.getEdtMemo().setFocusable(false);
                    // A spinner takes no keyboard input, so it is announced with an accessibility
                    // focus event and scrolled into view.
                    payBillDetailFragmentView.spinnerPayBillFrom.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    payBillView.nestedScrollView.scrollTo(0, payBillDetailFragmentView.getLayoutFromList().getTop());
                } else if (payBillDetailFragmentView.getTvBillPayLimitError() != null && payBillDetailFragmentView.getTvBillPayLimitError().getVisibility() == View.VISIBLE) {    //frequency
                    payBillDetailFragmentView.getEdtMemo().setFocusable(false);
                    payBillDetailFragmentView.getBillPayAmountEditText().setFocusable(false);
                    // The end field is focused only when getRbTransferTimes() is checked.
                    // Otherwise only the frequency spinner is announced.
                    if (payBillDetailFragmentView.getRbTransferTimes().isChecked()) {
                        payBillDetailFragmentView.getFrequencyEndEditText().setFocusableInTouchMode(true);
                        payBillDetailFragmentView.getFrequencyEndEditText().clearFocus();
                        payBillDetailFragmentView.getFrequencyEndEditText().requestFocus();
                        UiUtils.showSoftKeyboard(PayBillActivity.this);
                    }
                    payBillDetailFragmentView.getSpinnerBillPayFrequency().sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    payBillView.nestedScrollView.scrollTo(0, payBillDetailFragmentView.getLayoutFrequency().getTop());
                }
            } else {
                if (payBillDetailFragmentView.getTvBillPayFromError() != null && payBillDetailFragmentView.getTvBillPayFromError().getVisibility() == View.VISIBLE) {//From account
                    payBillDetailFragmentView.getFrequencyEndEditText().setFocusable(false);
                    payBillDetailFragmentView.getEdtMemo().setFocusable(false);
                    payBillDetailFragmentView.getBillPayAmountEditText().setFocusable(false);
                    payBillDetailFragmentView.spinnerPayBillFrom.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    payBillView.nestedScrollView.scrollTo(0, payBillDetailFragmentView.getLayoutFromList().getTop());
                } else if (payBillDetailFragmentView.getTvBillPayAmountError() != null && payBillDetailFragmentView.getTvBillPayAmountError().getVisibility() == View.VISIBLE) { //Amount error message
                    if (null != payBillDetailFragmentView.getBillPayAmountEditText()) {
                        // Accessibility focus is cleared from the frequency spinner so the amount
                        // field is announced instead.
                        payBillDetailFragmentView.getSpinnerBillPayFrequency().sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
                        payBillDetailFragmentView.getFrequencyEndEditText().setFocusable(false);
                        payBillDetailFragmentView.getEdtMemo().setFocusable(false);
                        payBillDetailFragmentView.getBillPayAmountEditText().setFocusableInTouchMode(true);
                        payBillDetailFragmentView.getBillPayAmountEditText().clearFocus();
                        payBillDetailFragmentView.getBillPayAmountEditText().requestFocus();
                        payBillView.nestedScrollView.scrollTo(0, payBillDetailFragmentView.getLayoutAmt().getTop());
                        UiUtils.showSoftKeyboard(PayBillActivity.this);
                    }
                } else if (payBillDetailFragmentView.getTvBillPayLimitError() != null && payBillDetailFragmentView.getTvBillPayLimitError().getVisibility() == View.VISIBLE) {//Frequency error message
                    payBillDetailFragmentView.getEdtMemo().setFocusable(false);
                    payBillDetailFragmentView.getBillPayAmountEditText().setFocusable(false);
                    if (payBillDetailFragmentView.getRbTransferTimes().isChecked()) {
                        payBillDetailFragmentView.getFrequencyEndEditText().setFocusableInTouchMode(true);
                        payBillDetailFragmentView.getFrequencyEndEditText().clearFocus();
                        payBillDetailFragmentView.getFrequencyEndEditText().requestFocus();
                        UiUtils.showSoftKeyboard(PayBillActivity.this);
                    }
                    payBillDetailFragmentView.getSpinnerBillPayFrequency().sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    payBillView.nestedScrollView.scrollTo(0, payBillDetailFragmentView.getLayoutFrequency().getTop());
                } else if (payBillDetailFragmentView.getTvBillPayMemoError() != null && payBillDetailFragmentView.getTvBillPayMemoError().getVisibility() == View.VISIBLE) { //Memo error message
                    payBillDetailFragmentView.getFrequencyEndEditText().setFocusable(false);
                    // The memo field is made focusable again, then takes focus, and the keyboard
                    // opens for it.
                    payBillDetailFragmentView.getEdtMemo().setFocusableInTouchMode(true);
                    payBillDetailFragmentView.getEdtMemo().clearFocus();
                    payBillDetailFragmentView.getEdtMemo().requestFocus();
                    payBillView.nestedScrollView.scrollTo(0, payBillDetailFragmentView.getMemoLayout().getTop());
                    UiUtils.showSoftKeyboard(PayBillActivity.this);
                }
            }
        } else {
            // With no fragment shown, the activation screen is up. The PIN field takes focus only
            // if its error text is visible.
            if (activateTransactionView.tvSecurityPinError.getVisibility() == View.VISIBLE) {
                activateTransactionView.transactionPinEditText.setFocusableInTouchMode(true);
                activateTransactionView.transactionPinEditText.clearFocus();
                activateTransactionView.transactionPinEditText.requestFocus();
                activateTransactionView.getLayoutActivateTransaction().scrollTo(0, activateTransactionView.transactionPinEditText.getTop());
                UiUtils.showSoftKeyboard(this);
            }
        }
        // The popup is closed on every path, including when no error is visible.
        UiUtils.closePopup2();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded, because onCreate has already registered on the first start.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public BaseView getBaseView() {
        return this.payBillView;
    }
}
