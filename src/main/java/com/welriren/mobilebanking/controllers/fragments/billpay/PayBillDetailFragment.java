/*
 * Lets the user fill in a bill payment. It does this by reacting to sticky BillPayFormState events
 * on the default EventBus and feeding the replies into PayBillDetailFragmentView. A request branch
 * (507 for the account list, 513 for the delivery date) shows progress, primes the
 * BillPayBusinessLogic singleton with the value of its reply branch and sends a CallbackAdapter
 * request. The reply branch (508, 514) hides progress and updates the view. The fragment registers
 * in onCreate and onResume and unregisters in onPause, so sticky events posted while it is paused
 * are delivered when it resumes. A date returned through onActivityResult is pushed back into the
 * view as a delivery event.
 */
package com.welriren.mobilebanking.controllers.fragments.billpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.welriren.mobilebanking.businesslogic.billpay.BillPayBusinessLogic;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.billpay.PayBillActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.billpay.PayBillDetailFragmentView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.adapter.CallbackAdapter;

import app.ui.UiUtils;

import api.service.ServiceDispatcher;
import api.service.ServiceEndpoint;
import api.service.ServiceModule;

import app.events3.BillPayFormState;

import app.logging.Logger;

/**
 * @brief Fragment for entering pay bill details and rendering local ui components
 */
public class PayBillDetailFragment extends BaseFragment {

    /**
     * Logger
     */
    public static final Logger logger = Logger.initLogger("PayBillDetailFragment");
    /**
     * PayBillDetailFragmentView instance
     */
    public PayBillDetailFragmentView pageView;
    /**
     * Host activity, captured in onCreateView; the service callables and the home-button handler
     * use it, so they rely on onCreateView having run first.
     */
    public Activity activity;
    /**
     * Set to 1 in onCreateView when the launching intent's "Extras" extra equals 7; the home
     * button then finishes the activity instead of switching to fragment 0.
     */
    public int entryFlag = 0;


    @Override
    public final BaseView getBaseView() {
        return pageView;
    }

    /**
     * Event handler for Event - BillPayFormState
     *
     * @param formState
     */
    @Subscribe(sticky = true)
    public void onEvent(final BillPayFormState formState) {
        // Each case handles one form-state type; any other type is ignored but is still removed as
        // a sticky event at the end.
        switch (formState.type) {
            case 507:
                logger.getClass();
                ((BaseActivity) getActivity()).callService(new Callable<Integer>() {
                    @Override
                    public Integer call() {
                        logger.getClass();
                        UiUtils.showProgress(activity, true, false);
                        BillPayBusinessLogic logic = BillPayBusinessLogic.getInstance();
                        // initialize(508) sets the singleton's requestCode, which the next lines
                        // copy into the request; 508 is the type handled by the branch below.
                        logic.initialize(508);
                        CallbackAdapter request = new CallbackAdapter(ServiceModule.BillPay, ServiceEndpoint.transactionAccounts);
                        request.setRequestCode(logic.requestCode);
                        request.setRequestParam("Module", "Payments");
                        request.setRequestParam("AccountListType", "From");
                        ServiceDispatcher dispatcher = request.createHolder();

                        // Counts this request on the shared singleton before it is dispatched, as
                        // the 513 branch does too.
                        logic.pendingRequests++;
                        dispatcher.execute();
                        return 1;
                    }
                }, true);

                break;


            case 508:
                UiUtils.showProgress(activity, false, false);
                logger.getClass();

                // If the reply list is null or empty, the spinner is not filled; instead a
                // delivery event is posted with the payee's days-to-pay and no chosen date.
                ArrayList accounts = formState.list;
                if (accounts != null && accounts.size() > 0) {
                    pageView.setFromAccountList(pageView.spinnerPayBillFrom, accounts, 0);
                } else {
                    pageView.postDeliveryEvent(pageView.payee.getDaysToPay(), null);
                }


                break;

            case 513:
                ((BaseActivity) getActivity()).callService(new Callable<Integer>() {
                    @Override
                    public Integer call() {
                        logger.getClass();
                        UiUtils.showProgress(activity, true, false);
                        BillPayBusinessLogic logic = BillPayBusinessLogic.getInstance();
                        logic.initialize(514);
                        CallbackAdapter request = new CallbackAdapter(ServiceModule.BillPay, ServiceEndpoint.deliverDate);
                        request.setRequestCode(logic.requestCode);

                        // labelIndex is sent as text, so 3 becomes "3". The DeliveryDate parameter
                        // is added only when the event carries a non-empty label, so a request can
                        // go out with the days alone.
                        request.setRequestParam("DaysToProcess", formState.labelIndex + "");

                        if (!TextUtils.isEmpty(formState.label)) {
                            request.setRequestParam("DeliveryDate", formState.label + "");
                        }
                        ServiceDispatcher dispatcher = request.createHolder();

                        logic.pendingRequests++;
                        dispatcher.execute();
                        return 1;
                    }
                }, true);
                break;
            case 514:
                logger.getClass();
                UiUtils.showProgress(activity, false, false);
                // Reply branch for the 513 request; the view alone decides how the returned date
                // is shown.
                pageView.applyDeliverDate(formState.deliverDate);
                break;

            case 502:
            case 504:
                UiUtils.showProgress(activity, false, false);

                // Error popups anchor to the host PayBillActivity's toolbar, so this cast requires
                // the fragment to be hosted by PayBillActivity.
                Toolbar toolbar = ((PayBillActivity) getActivity()).payBillView.toolbar;
                UiUtils.showOrUpdatePopup(getActivity(), formState.message, toolbar);
                break;
        }
        // Removing the handled sticky event stops the register call in onResume from delivering
        // the same state a second time.
        EventBus.getDefault().removeStickyEvent(formState);
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 2 with result code -2 is acted on; any other pair, or a result whose
        // intent has no extras, leaves the view unchanged.
        if (requestCode == 2) {
            if (resultCode == -2) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                String deliveryDate = bundle.getString("selectedDate");
                // Reuses the view's stored daysToPay with the returned date, the same call the
                // empty-account branch makes with a null date.
                pageView.postDeliveryEvent(pageView.daysToPay, deliveryDate);

            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The isRegistered guard is needed because onResume registers too, and EventBus throws
        // when one subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        pageView = new PayBillDetailFragmentView(inflater, container, this);
        Bundle args = getArguments();
        if (args != null && args.containsKey("pageName")) {
            adobePageName = args.getString("pageName");
        }
        // Reads the launching intent's "Extras" int, which defaults to 0; only the value 7 makes
        // the home button finish the activity.
        int fromFlag = ((PayBillActivity) getActivity()).getIntent().getIntExtra("Extras", 0);

        if (fromFlag == 7) {
            entryFlag = 1;
        }
        return this.pageView.rootView;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {

            // Both paths hide the soft keyboard first. With flag 1 the whole activity closes;
            // otherwise fragment 0 is shown with this fragment's own arguments.
            if(entryFlag == 1) {
                UiUtils.hideSoftKeyboard2(activity);
                activity.finish();
            }else {
                UiUtils.hideSoftKeyboard2(activity);
                fragmentSwitcher.switchFragment(0, getArguments());
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public final void onPause() {
        super.onPause();
        // Unregisters on every pause; onResume registers again, and sticky events posted in
        // between are delivered then.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // If either payee flag on the activity is set, the toolbar navigation icon becomes the
        // left arrow.
        if(((PayBillActivity) getActivity()).addPayeeHamburger
                || ((PayBillActivity) getActivity()).managePayeeHamburger) {
            ((PayBillActivity) getActivity()).payBillView.toolbar.setNavigationIcon(R.drawable.app_icon_leftarrow);
        }
    }
}
