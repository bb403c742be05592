/*
 * Drives the schedule/edit transfer flow, whose step fragments ScheduleTransferView shows by
 * position. The activity registers with EventBus in onCreate and again in onResume, and
 * unregisters in onPause. Sticky CardActivationRequest and TransferFormState events posted while
 * it is paused are therefore delivered on the next resume. Their numeric codes decide whether to
 * show or hide progress, show popups, check transfer permissions, or build the transaction-PIN
 * screen (ActivateTransactionView). Both back and home go through navigateBack, which moves back
 * one step based on scheduleTransferView.currentStep.
 */
package com.welriren.mobilebanking.controllers.activities.transfer;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.events3.AdSpaceRequest;
import app.events3.CardActivationRequest;
import app.events3.TransferFormState;
import app.logging.Logger;
import app.events.TransferBusinessLogic;
import app.alerts.FeatureFlags;
import app.network.TraceHelper;
import app.ui.UiUtils;

import com.welriren.mobilebanking.businesslogic.CommonBusinessLogic;
import com.welriren.mobilebanking.controllers.ISwitchFragment;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.fragments.transfer.TransferConfirmationFragment;
import com.welriren.mobilebanking.controllers.fragments.transfer.TransferDetailsFragment;
import com.welriren.mobilebanking.controllers.fragments.transfer.TransferReviewFragment;
import com.welriren.mobilebanking.model.activation.ActivateCardModel;
import com.welriren.mobilebanking.views.ActivateTransactionView;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.transfer.ScheduleTransferView;
import com.welriren.mobilebanking.views.transfer.TransferDetailsFragmentView;
import com.mtb.mbanking.sc.retail.prod.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.ErrorLogger;

public class ScheduleTransferActivity extends BaseActivity implements ISwitchFragment {
    public final Logger logger = Logger.initLogger("ScheduleTransferActivity");
    public ScheduleTransferView scheduleTransferView;
    /**
     * Stays null until a 325 TransferFormState arrives with thirdFlag false. Several handlers
     * below check for null before touching it.
     */
    public ActivateTransactionView activateTransactionView;
    /**
     * setAdSpace caches imageUrl and adLink so onRequestPermissionsResult can load the ad later,
     * once the permission is granted.
     */
    public String imageUrl;
    public String adLink;

    @Override
    public final void switchFragment(int position, Bundle args) {
        scheduleTransferView.showStep(position, args);
    }

    @Override
    public final BaseView getBaseView() {
        return scheduleTransferView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here means the first onResume finds the activity already registered and
        // skips a second register call, which EventBus refuses for the same subscriber.
        EventBus.getDefault().register(this);
        scheduleTransferView = new ScheduleTransferView(getLayoutInflater(), getIntent().getExtras());
        setContentView(scheduleTransferView.rootView);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // When the screen launched with request code 2 returns RESULT_OK, that code is copied into
        // this activity's own intent as "result", and the flow closes with RESULT_OK.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            Intent intent2 = getIntent();
            intent2.putExtra("result", resultCode);
            setResult(RESULT_OK, intent2);
            finish();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregistering stops event delivery while paused. Sticky events stay on the bus until
        // they are removed, and arrive again after the next register.
        EventBus.getDefault().unregister(this);
        UiUtils.hideSoftKeyboard2(this);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 11:
                // Request 11 is the ad-space permission. An empty grantResults array (a cancelled
                // request) is treated as a denial. On a grant, the current fragment is cast to
                // TransferConfirmationFragment and loads the cached ad.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    ((TransferConfirmationFragment) scheduleTransferView.currentFragment).fragmentView.loadAdSpace(imageUrl, adLink);
                else
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The current fragment must be a TransferConfirmationFragment, as the cast requires. The URL
     * and link are cached even when showAd is false and the ad layout is hidden.
     */
    public final void setAdSpace(AdSpaceRequest request, boolean showAd) {
        imageUrl = request.adSpace.getImageURL();
        adLink = request.adSpace.getLink();
        if (showAd)
            ((TransferConfirmationFragment) scheduleTransferView.currentFragment).fragmentView.loadAdSpace(imageUrl, adLink);
        else
            ((TransferConfirmationFragment) scheduleTransferView.currentFragment).fragmentView.layoutAdSpace.setVisibility(View.GONE);
    }

    public final boolean isScheduledTransfer() {
        // Only an int extra "Extras" equal to 7 marks the flow as scheduled;
        // TransferDetailsActivity sets it when it launches this screen. A missing extra reads as
        // 0, giving false.
        return getIntent() != null && getIntent().getIntExtra("Extras", 0) == 7;
    }

    @Subscribe(sticky = true)
    public void onEvent(CardActivationRequest request) {
        // Codes 900 and 904 start service calls, telling the controller to expect 901 and 905
        // respectively. 901 and 905 handle the replies. 902 and 903 report errors.
        int type = request.code;
        String message = request.cardNumber;
        switch (type) {
            case 900: {
                UiUtils.showProgress(this, true, false);
                CommonBusinessLogic controller = CommonBusinessLogic.getInstance();
                // 901 is the code handled just below for the card-list reply.
                controller.registerForEvents(901);
                controller.fetchTransactionCardList();
            }
            break;
            case 901: {
                ActivateCardModel model = request.activateCard;
                // With an empty card list, progress is hidden and the no-active-card message is
                // shown. With cards, the selection list is shown and the progress call is left as
                // it was.
                if (model.getObject().size() == 0) {
                    UiUtils.showProgress(this, false, false);
                    activateTransactionView.showMortgageOrRequestState(getResources().getString(R.string.no_active_card_error));
                } else {
                    activateTransactionView.showCardSelection(model);
                }
            }
            break;
            case 904: {
                UiUtils.showProgress(this, true, false);
                CommonBusinessLogic controller = CommonBusinessLogic.getInstance();
                controller.registerForEvents(905);
                controller.authenticateTransaction(request.card);
            }
            break;
            case 905: {
                // Clear the transaction authentication layout.
                ViewGroup layoutActivateTransaction = scheduleTransferView.layoutActTrans;
                // layoutActTrans may be null. When it exists, the PIN views are removed before
                // setupProgress runs.
                if (null != layoutActivateTransaction)
                    layoutActivateTransaction.removeAllViews();
                UiUtils.showProgress(this, false, false);
                scheduleTransferView.setupProgress();
            }
            break;
            case 902: {
                UiUtils.showProgress(this, false, false);
                UiUtils.closePopup2();
                int attempts = request.attempts;
                // For these four attempt codes a custom dialog is shown only if the PIN view
                // exists. Example: 50007 with no PIN view just hides progress and closes the
                // popup. Any other code always shows the message popup on the toolbar.
                switch (attempts) {
                    case 40114:
                    case 50007:
                    case 50017:
                    case 50019:
                        if (null != activateTransactionView) {
                            UiUtils.showCustomDialog(this, attempts, message);
                            activateTransactionView.transactionPinEditText.setText("");
                        }
                        break;
                    default:
                        Toolbar toolbar = scheduleTransferView.toolbar;
                        if (null != activateTransactionView) {
                            activateTransactionView.transactionPinEditText.setText("");
                        }
                        UiUtils.showOrUpdatePopup(this, message, toolbar);
                        break;
                }
            }
            break;
            case 903: {
                UiUtils.showProgress(this, false, false);
                UiUtils.closePopup2();
                Toolbar toolbar = scheduleTransferView.toolbar;
                if (null != activateTransactionView) {
                    activateTransactionView.transactionPinEditText.setText("");
                }
                UiUtils.showOrUpdatePopup(this, message, toolbar);
            }
            break;
        }
        // Runs for every code, including unknown ones, so the same request is not delivered again
        // on the next onResume.
        EventBus.getDefault().removeStickyEvent(request);
    }

    /**
     * Each of these codes removes the sticky event.
     */
    @Subscribe(sticky = true)
    public void onEvent(TransferFormState state) {
        int type = state.type;
        String message = state.message;
        // Types not listed here, such as 328, leave the sticky event on the bus, so it is
        // delivered again after every onResume.
        switch (type) {
            case 305:
                UiUtils.showProgress(this, false, false);
                UiUtils.closePopup2();
                UiUtils.showOrUpdatePopup(this, message, scheduleTransferView.toolbar);
                EventBus.getDefault().removeStickyEvent(state);
                break;
            case 303:
                // A 303 state carrying code 50011 shows no popup and changes no progress, but its
                // event is still removed.
                if (state.code != 50011) {
                    UiUtils.showProgress(this, false, false);
                    UiUtils.closePopup2();
                    UiUtils.showOrUpdatePopup(this, message, scheduleTransferView.toolbar);
                }
                EventBus.getDefault().removeStickyEvent(state);
                break;
            case 325: {
                UiUtils.showProgress(this, false, false);
                // With thirdFlag true, both firstFlag and secondFlag must be true to continue to
                // setupProgress. Example: firstFlag true and secondFlag false leads to
                // showTransferError. With thirdFlag false, the PIN screen is built over the root
                // view.
                if (state.thirdFlag) {
                    if (!state.firstFlag || !state.secondFlag) {
                        showTransferError();
                    } else {
                        scheduleTransferView.setupProgress();
                    }
                    EventBus.getDefault().removeStickyEvent(state);
                } else {
                    activateTransactionView = new ActivateTransactionView(scheduleTransferView.rootView, scheduleTransferView.toolbar);
                    activateTransactionView.showScreen();
                    EventBus.getDefault().removeStickyEvent(state);
                }
            }
            break;
            case 331: {
                try {
                    TransferBusinessLogic controller = TransferBusinessLogic.getInstance();
                    // 325 is the type handled above for the permission outcome. A failure in init
                    // or requestPermissions is logged, and the event is still removed.
                    controller.init(325);
                    controller.requestPermissions();
                } catch (Exception e) {
                    ErrorLogger.logException(e, new StringBuilder("Method:callUserPrivilegeWS(), Type:Service error: "), logger);
                }
                EventBus.getDefault().removeStickyEvent(state);
            }
            break;
        }
    }

    public final void showTransferError() {
        // The "sub_user" feature flag picks the no-permission message: the sub-user text when it
        // is set, the retail text otherwise.
        if (!FeatureFlags.getBoolean("sub_user"))
            scheduleTransferView.showNoPermission(getResources().getString(R.string.retail_user_transfer_error_message));
        else
            scheduleTransferView.showNoPermission(getResources().getString(R.string.subuser_errormsg));
    }

    public void onPopupLinkClicked(View v) {
        // When a step fragment is showing, it is cast to TransferDetailsFragment. Only the first
        // visible error is handled, checked in this order: from-account, to-account, main amount,
        // other amount, limit. The page scrolls to that field and focus moves there. With no
        // fragment, the PIN error on the activation screen is targeted instead.
        if (scheduleTransferView.currentFragment != null) {
            UiUtils.hideSoftKeyboard2(this);
            TransferDetailsFragmentView fragmentView = ((TransferDetailsFragment) scheduleTransferView.currentFragment).fragmentView;
            if (null != fragmentView.getTransferFromErrorView() && fragmentView.getTransferFromErrorView().getVisibility() == View.VISIBLE) {
                // The amount and frequency-end fields are made non-focusable, so focus is left to
                // the spinner. Event type 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED.
                fragmentView.getTransferAmountEditText().setFocusable(false);
                fragmentView.getFrequencyEndEditText().setFocusable(false);
                fragmentView.spinnerTransferFrom.sendAccessibilityEvent(8);
                scheduleTransferView.getScrollView().scrollTo(0, fragmentView.getTransferFromLayout().getTop());
                fragmentView.getTransferFromLayout().getParent().requestChildFocus(fragmentView.getTransferFromLayout(), fragmentView.getTransferFromLayout());
            } else if (null != fragmentView.getTransferToErrorView() && fragmentView.getTransferToErrorView().getVisibility() == View.VISIBLE) {
                fragmentView.getTransferAmountEditText().setFocusable(false);
                fragmentView.getFrequencyEndEditText().setFocusable(false);
                fragmentView.spinnerTransferTo.sendAccessibilityEvent(8);
                scheduleTransferView.getScrollView().scrollTo(0, fragmentView.getTransferToLayout().getTop());
            } else if (null != fragmentView.getMainAmountErrorView() && fragmentView.getMainAmountErrorView().getVisibility() == View.VISIBLE) {
                // 65536 is AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED. The amount
                // field is then made focusable, and clearing before requesting focus forces it to
                // take focus again.
                fragmentView.spinnerTransferTo.sendAccessibilityEvent(65536);
                fragmentView.getTransferAmountEditText().setFocusable(true);
                fragmentView.getTransferAmountEditText().setFocusableInTouchMode(true);
                fragmentView.getTransferAmountEditText().clearFocus();
                fragmentView.getTransferAmountEditText().requestFocus();
                scheduleTransferView.getScrollView().scrollTo(0, fragmentView.getAmountTransferLayout().getTop());
                UiUtils.showSoftKeyboard(this);
            } else if (null != fragmentView.getOtherAmountErrorView() && fragmentView.getOtherAmountErrorView().getVisibility() == View.VISIBLE) {
                scheduleTransferView.getScrollView().scrollTo(0, fragmentView.getExtraAmountsLayout().getTop());
                // The other-amount field gets focus and the keyboard only when that option is
                // checked; otherwise the page only scrolls.
                if (fragmentView.isOtherAmountChecked()) {
                    fragmentView.getOtherAmountEditText().setFocusable(true);
                    fragmentView.getOtherAmountEditText().setFocusableInTouchMode(true);
                    fragmentView.getOtherAmountEditText().requestFocus();
                    // Putting the selection at the text length places the cursor after any digits
                    // already entered.
                    fragmentView.getOtherAmountEditText().setSelection(fragmentView.getOtherAmountEditText().getText().length());
                    UiUtils.showSoftKeyboard(this);
                }
            } else if (null != fragmentView.getLimitErrorView() && fragmentView.getLimitErrorView().getVisibility() == View.VISIBLE) {
                fragmentView.getTransferAmountEditText().setFocusable(false);
                if (fragmentView.getTransferTimesRadio().isChecked()) {
                    fragmentView.getFrequencyEndEditText().setFocusableInTouchMode(true);
                    fragmentView.getFrequencyEndEditText().requestFocus();
                    UiUtils.showSoftKeyboard(this);
                }
                fragmentView.getFrequencySpinner().sendAccessibilityEvent(8);
                scheduleTransferView.getScrollView().scrollTo(0, fragmentView.getTransferFrequencyLayout().getTop());
            }
        } else {
            // This branch needs activateTransactionView to have been created by a 325 event.
            if (activateTransactionView.tvSecurityPinError.getVisibility() == View.VISIBLE) {
                activateTransactionView.transactionPinEditText.requestFocus();
                activateTransactionView.getLayoutActivateTransaction().scrollTo(0, activateTransactionView.transactionPinEditText.getTop());
                UiUtils.showSoftKeyboard(this);
            }
        }
        // The popup is closed on every path, including when no error view is visible.
        UiUtils.closePopup2();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        TraceHelper.traceStart(item);
        try {
            switch (item.getItemId()) {
                case android.R.id.home:
                    navigateBack();
                    return true;
            }
            // Every other menu item is reported as handled, and super is never called.
            return true;
        } finally {
            TraceHelper.traceEnd();
        }
    }

    @Override
    public final void onBackPressed() {
        navigateBack();
    }

    /**
     * Step 0 cancels the transfer. Step 1 returns to step 0 with the "review" fragment's arguments.
     * Step 2 closes the screen with RESULT_OK. Any other step does nothing apart from closing the
     * popup.
     */
    public final void navigateBack() {
        // The popup is closed before the step is checked, for every step.
        UiUtils.closePopup2();
        switch (scheduleTransferView.currentStep) {
            case 0:
                finishWithTransferCancel();
                break;
            case 1: {
                // The "review" fragment must exist. Its arguments are passed back, so step 0 is
                // rebuilt with the same data.
                TransferReviewFragment fragment = (TransferReviewFragment) getSupportFragmentManager().findFragmentByTag("review");
                scheduleTransferView.showStep(0, fragment.getArguments());
            }
            break;
            case 2: {
                // Passing null with POP_BACK_STACK_INCLUSIVE pops every back-stack entry before
                // the result is set.
                getSupportFragmentManager().popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
                Intent intent = getIntent();
                intent.putExtra("result", RESULT_OK);
                setResult(RESULT_OK, intent);
                finish();
            }
            break;
        }
    }
}
