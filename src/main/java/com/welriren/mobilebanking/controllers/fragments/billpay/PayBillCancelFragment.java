/*
 * Cancels a bill payment: it works out which id to cancel by, calls
 * BillPayBusinessLogic.cancelPayment, then moves to a result page or shows an error. newInstance
 * stores the mode and the "flag" extra in static fields and the extras as arguments. onCreate
 * derives isOneTime from the "billpay_model" argument, and onCreateView builds the view from both.
 * Sticky BillPayFormState events on the default EventBus drive the flow: 541 starts the cancel,
 * 542 or 543 go to page 2, and 502, 504 or 545 show a popup, after which each delivered event is
 * removed as sticky. The toolbar home button acts according to actionMode.
 */
package com.welriren.mobilebanking.controllers.fragments.billpay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import unnamed.ErrorLogger;
import app.events3.BillPayFormState;
import app.logging.Logger;
import app.ui.AppUtils;
import app.ui.UiUtils;

import com.welriren.mobilebanking.businesslogic.billpay.BillPayBusinessLogic;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.billpay.PayBillCancelActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.model.billpay.BillPayPaymentModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.billpay.PayBillCancelFragmentView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * This class is the Fragment for the Pay Bill Cancel Action.
 */
public class PayBillCancelFragment extends BaseFragment {

    public static final Logger LOG = Logger.initLogger("PayBillCancelFragment");

    /**
     * The field is static, so it holds the mode from the latest newInstance call and is shared by
     * all instances; onCreateView and onOptionsItemSelected read it.
     */
    public static int actionMode;
    public PayBillCancelFragmentView view;
    /**
     * Static copy of the "flag" extra from the latest newInstance call; the cancel handler reads
     * the flag from the arguments instead.
     */
    public static int paymentFlag;
    /**
     * True when the argument model's raw frequency equals "One Time", ignoring case; it is set
     * once, in onCreate.
     */
    public boolean isOneTime = false;

    /**
     * extras must not be null, because its flag is read before it becomes the arguments. A
     * fragment the system recreates through the empty constructor skips this method and sees
     * whatever the static fields hold.
     */
    public static PayBillCancelFragment newInstance(int mode, Bundle extras) {

        final PayBillCancelFragment payBillCancelFragment = new PayBillCancelFragment();
        LOG.logMethod();

        paymentFlag = extras.getInt("flag");
        payBillCancelFragment.setArguments(extras);

        actionMode = mode;
        return payBillCancelFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // A missing model leaves isOneTime false; a present model must have a non-null frequency.
        BillPayPaymentModel selectedPaymentModel = (BillPayPaymentModel) getArguments().getSerializable("billpay_model");
        if (selectedPaymentModel != null && selectedPaymentModel.getFrequency().equalsIgnoreCase("One Time")) {
            isOneTime = true;
        }

    }

    /**
     * Creates and returns the cancel view.
     *
     * @param inflater           LayoutInflater
     * @param container          ViewGroup
     * @param savedInstanceState Bundle
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        LOG.logMethod();
        Bundle extras = getArguments();
        // The page name comes only from a "pageName" argument; otherwise the inherited value is
        // kept.
        if(extras != null && extras.containsKey("pageName")){
            adobePageName = extras.getString("pageName");
        }
        view = new PayBillCancelFragmentView(inflater, container, this, actionMode, isOneTime);
        return view.rootView;
    }

    @Override
    public BaseView getBaseView() {
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        final Bundle extras = getArguments();
        // The popup is dismissed only when a "hasError" argument exists and is false. With no such
        // key the popup stays.
        if(extras.containsKey("hasError") && !extras.getBoolean("hasError")){
            UiUtils.dismissPopup();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @SuppressWarnings("unused")
    @Subscribe(sticky = true)
    public void onEvent(BillPayFormState event) {
        switch (event.type) {
            case 541: {
                LOG.logMethod();
                BillPayPaymentModel paymentModel = event.payment;
                try {
                    BillPayBusinessLogic billPayLogic = BillPayBusinessLogic.getInstance();
                    String Frequency = paymentModel.getFrequency();
                    String payeeId;
                    String cancelAction = paymentModel.getCancelAction();
                    boolean isAuthPayment = false;
                    // The flag is read from this fragment's arguments, not from the static
                    // paymentFlag.
                    int flag = getArguments().getInt("flag");
                    // This choice uses AppUtils.getFrequencyLabel rather than the raw getFrequency
                    // value behind isOneTime.
                    if (!AppUtils.getFrequencyLabel(paymentModel).equalsIgnoreCase("one time")) {
                        // if the frequency is not "One Time"
                        billPayLogic.initialize(542);

                        // A "flag" argument of 3 always cancels by the auth transaction id and marks the
                        // payment as an auth payment, whatever the frequency.
                        if (flag == 3) {
                            isAuthPayment = true;
                            payeeId = paymentModel.getPaymentKey().getAuthTrnId().toString();
                        } else {
                            // Example: a recurring payment with cancel action "recurring_single",
                            // transaction id 0 and recurring transaction id 77 is cancelled by
                            // "77"; with transaction id 12 it is cancelled by "12". Any other
                            // cancel action always uses the recurring id.
                            if (paymentModel.getCancelAction().equalsIgnoreCase("recurring_single")) {
                                if(paymentModel.getPaymentKey().getTransactionId() != 0)
                                    payeeId = paymentModel.getPaymentKey().getTransactionId().toString();
                                else
                                    payeeId = paymentModel.getPaymentKey().getRecurringTransactionId().toString();
                            } else {
                                payeeId = paymentModel.getPaymentKey().getRecurringTransactionId().toString();
                            }
                        }
                    } else {
                        // if the payment frequency is "One Time"
                        billPayLogic.initialize(543);
                        // One-time payments use the transaction id unless the flag is 3.
                        if (flag == 3) {
                            isAuthPayment = true;
                            payeeId = paymentModel.getPaymentKey().getAuthTrnId().toString();
                        } else {
                            payeeId = paymentModel.getPaymentKey().getTransactionId().toString();
                        }
                    }
                    // The cancel action is passed on unchanged, together with amount and delivery
                    // method. The code given to initialize above, 542 or 543, matches the case
                    // below that moves to page 2.
                    billPayLogic.cancelPayment(payeeId, cancelAction, isAuthPayment, paymentModel.getAmount(), paymentModel.getDeliveryMethod());
                } catch (Exception e) {
                    // Any exception, such as a null payment key, is only logged; no popup is shown
                    // and progress is not changed here.
                    ErrorLogger.logException(e, new StringBuilder("Method:callCancelPayBillWS(), Type:Generic/Service error: "));
                    Map<?,?> currentState = AppUtils.sharedMap;
                }
                break;
            }
            case 542:
            case 543: {
                Bundle extras = getArguments();
                if (getArguments() != null) {
                    Bundle arg = getArguments();
                    BillPayPaymentModel payment = (BillPayPaymentModel) getArguments().getSerializable(
                            "billpay_model");
                    arg.putSerializable("billpay_model", payment);
                }
                // Progress is hidden before the switch to page 2, which receives this fragment's
                // arguments bundle.
                UiUtils.showProgress(getActivity(), false, false);
                if (isOneTime) {
                    fragmentSwitcher.switchFragment(2, extras);
                } else {
                    fragmentSwitcher.switchFragment(2, extras);
                }
                break;
            }
            case 502:
            case 504:
            case 545: {
                Logger.logMessage("Method:onEvent(), Type:Pay Bill cancel , Event error message: " + event.message);
                UiUtils.showProgress(getActivity(), false, false);
                // The host must be a PayBillCancelActivity, because the popup is anchored to its
                // payBillCancelView toolbar.
                UiUtils.showOrUpdatePopup(getActivity(), event.message, ((PayBillCancelActivity) getActivity()).payBillCancelView.toolbar);
                break;
            }
        }

        // Runs for every type, whether it has a case above or not, so no event is delivered again
        // on the next registration.
        EventBus.getDefault().removeStickyEvent(event);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // Although default is written first, a switch still takes the home case for
        // android.R.id.home; every other item goes to the superclass.
        switch (menuItem.getItemId()) {

            default:
                return super.onOptionsItemSelected(menuItem);

            case android.R.id.home: {
                // Mode 0 finishes the activity. Mode 1 finishes it for a one-time payment and
                // otherwise returns to page 0 with the same arguments. Mode 2 hands the press to
                // the view's done handling. Any other mode does nothing.
                switch (actionMode) {
                    case 0: {
                        ((BaseActivity) getActivity()).finishWithPayBillCancel();
                        break;
                    }
                    case 1: {
                        if (isOneTime) {
                            ((BaseActivity) getActivity()).finishWithPayBillCancel();
                        } else {
                            fragmentSwitcher.switchFragment(0, getArguments());
                        }
                        break;
                    }
                    case 2: {
                        view.handleDoneButtonClickEvent();
                    }
                }
                break;
            }
        }
        // The home press is reported as handled in every mode, including modes with no action.
        return true;
    }
}
