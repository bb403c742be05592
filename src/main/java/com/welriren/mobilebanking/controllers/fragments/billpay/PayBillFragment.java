/*
 * Lists payees for bill payment and hands the chosen payee on to fragment 1. Service calls and
 * view updates are driven by sticky events on the default EventBus. A BillPayFormState of type 500
 * requests the payee list and 501 loads it into PayBillFragmentView; 509 and 510 request and then
 * apply a favorite toggle; 502 and 504 show errors. A PayeeRequest of type 13, or a payee preset
 * on PayBillActivity when the fragment resumes, builds a Bundle with a label from buildPayeeLabel
 * and switches to fragment 1. Registration happens in onCreate and onResume and is dropped in
 * onPause.
 */
package com.welriren.mobilebanking.controllers.fragments.billpay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.welriren.mobilebanking.businesslogic.billpay.BillPayBusinessLogic;
import com.welriren.mobilebanking.controllers.activities.billpay.PayBillActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.model.billpay.PayeeModel;
import com.welriren.mobilebanking.model.billpay.PayeeModelObject;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.billpay.PayBillFragmentView;

import java.io.Serializable;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.adapter.CallbackAdapter;

import api.service.ServiceDispatcher;
import api.service.ServiceEndpoint;
import api.service.ServiceModule;

import app.ui.AppUtils;
import app.ui.UiUtils;

import app.alerts.AnalyticsTracker;
import app.alerts.MeltaTecHelper;

import app.events3.BillPayFormState;
import app.events3.PayeeRequest;

import app.logging.Logger;

import unnamed.ErrorLogger;

/**
 * Requires a PayBillActivity host, because onResume and the error branches cast getActivity() to
 * it.
 */
public class PayBillFragment extends BaseFragment {

    public static final Logger logger = Logger.initLogger("PayBillFragment");
    public PayBillFragmentView pageView;

    public PayBillFragment() {}

    /**
     * The int argument is not stored; both constructors leave pageView null until onCreateView
     * assigns it.
     */
    public PayBillFragment(int i) {}

    @Override
    public final BaseView getBaseView() {
        return pageView;
    }

    @Subscribe(sticky = true)
    public void onEvent(PayeeRequest payeeRequest) {

        // Only type 13 is handled, but every PayeeRequest is removed as a sticky event after the
        // switch, whatever its type.
        switch (payeeRequest.type) {
            case 13:
                logger.getClass();
                final PayeeModelObject selectedBillpayItem = (PayeeModelObject) payeeRequest.payload;
                selectedBillpayItem.getNickName();

                // The bundle carries the payee list, the selected payee, its display label, its
                // service-side name, and the current search results and search text.
                Bundle bundle = new Bundle();
                bundle.putSerializable("payeeList", payeeRequest.payee);
                bundle.putSerializable("PayeeModel", selectedBillpayItem);
                bundle.putString("PayeeName", buildPayeeLabel(selectedBillpayItem.getAccountNumber(), selectedBillpayItem.getNickName()));
                bundle.putString("PayeeNameFromWS", selectedBillpayItem.getName());

                bundle.putSerializable("SearchedList", (Serializable) payeeRequest.items);
                bundle.putString("SearchedText", payeeRequest.payeeId);

                // Same target index as the preset-payee path in onResume, which fills the same
                // label and model keys but leaves out the search data.
                this.fragmentSwitcher.switchFragment(1, bundle);
                break;
        }
        EventBus.getDefault().removeStickyEvent(payeeRequest);
    }

    /**
     * Builds the payee label from the nick name and the last four digits of the account number
     */
    public static String buildPayeeLabel(String accountNum, String accountDesc) {
        // Starts from the whole number and narrows it. Four or more characters keep only the last
        // four; a shorter string that contains a dash gives no suffix; anything else, including
        // null or a short plain string, is used as it is.
        String accountLastFour = accountNum;
        if (!TextUtils.isEmpty(accountNum) && accountNum.length() >= 4) {
            accountLastFour = accountNum.substring(accountNum.length() - 4, accountNum.length());
        } else if (accountNum != null && accountNum.contains("-")) {
            accountLastFour = "";
        }

        // For example, ("1234567890", "Electric") gives "Electric (7890)" and ("12", "Gas") gives
        // "Gas (12)". Both ("1-2", "Gas") and (null, "Gas") give "Gas". A null accountDesc with a
        // suffix is concatenated as "null (7890)".
        if (!TextUtils.isEmpty(accountLastFour)) {
            return accountDesc + " (" + accountLastFour + ")";
        }

        return accountDesc;
    }

    /**
     * Event handler for Event - BillPayFormState
     *
     * @param formState
     */
    @Subscribe(sticky = true)
    public void onEvent(final BillPayFormState formState) {
        // Only the 501, 502, 504 and 510 branches remove the sticky event; 500, 509 and unhandled
        // types leave it in place.
        String errorMessage = formState.message;
        PayeeModel payeeList;
        switch (formState.type) {
            case 500:
                UiUtils.showProgress(getActivity(), true, false);
                UiUtils.closePopup2();

                logger.getClass();

                try {

                    BillPayBusinessLogic logic = BillPayBusinessLogic.getInstance();
                    // Primes the singleton with 501, the type handled by the next branch, and
                    // copies its requestCode into the payee-list request.
                    logic.initialize(501);
                    CallbackAdapter request = new CallbackAdapter(ServiceModule.BillPay, ServiceEndpoint.payeeList);
                    request.setRequestCode(logic.requestCode);
                    ServiceDispatcher dispatcher = request.createHolder();
                    logic.pendingRequests++;
                    dispatcher.execute();
                } catch (Exception e) {
                    ErrorLogger.logError(e, ErrorLogger.messageBuilder("PayBillFragment", "Method:callPayeeListWS(), Type:Service Exception: "));
                    Map errorMap = AppUtils.sharedMap;
                }
                break;
            case 501:
                UiUtils.showProgress(getActivity(), false, false);
                payeeList = formState.payee;
                payeeList.getObject().size();
                logger.getClass();
                pageView.loadPayees(payeeList);
                EventBus.getDefault().removeStickyEvent(formState);
                break;
            case 502:
                logger.getClass();
                UiUtils.showProgress(getActivity(), false, false);
                // Error code 40400 shows the no-payee layout instead of a popup; every other 502
                // code gets the same toolbar popup as 504.
                if (formState.code == 40400) {
                    pageView.layoutNoPayee.setVisibility(View.VISIBLE);
                } else {
                    Toolbar toolbar = ((PayBillActivity) getActivity()).payBillView.toolbar;
                    UiUtils.showOrUpdatePopup(getActivity(), errorMessage, toolbar);
                }
                EventBus.getDefault().removeStickyEvent(formState);
                break;
            case 504:
                logger.getClass();
                UiUtils.showProgress(getActivity(), false, false);
                Toolbar toolbar = ((PayBillActivity) getActivity()).payBillView.toolbar;
                UiUtils.showOrUpdatePopup(getActivity(), errorMessage, toolbar);
                EventBus.getDefault().removeStickyEvent(formState);
                break;
            case 509:
                // Here position carries a count. Below 20 the toggle is sent at once. From 20 up
                // it is sent only when checked is true; otherwise a dialog is shown. For example,
                // a count of 20 with checked false shows the dialog.
                int favoriteCount = formState.position;
                if (favoriteCount < 20) {
                    // The static BillPayFormState.lastCode serves as the row index both for this
                    // request and for the view update in the 510 branch.
                    toggleFavorite(BillPayFormState.lastCode);
                } else {
                    boolean canSetFavorite = formState.checked;
                    if (canSetFavorite) {
                        toggleFavorite(BillPayFormState.lastCode);
                    } else {
                        pageView.showFavoriteNotSavedDialog();
                    }
                }
                break;
            case 510:
                logger.getClass();
                UiUtils.showProgress(getActivity(), false, false);
                pageView.toggleFavorite(BillPayFormState.lastCode);
                EventBus.getDefault().removeStickyEvent(formState);
                break;
        }
    }

    /**
     * Call web service to add/remove payee as favorite
     *
     * @param index
     */
    public final void toggleFavorite(int index) {
        UiUtils.showProgress(getActivity(), true, false);
        BillPayBusinessLogic logic = BillPayBusinessLogic.getInstance();
        logic.initialize(510);
        // index must be a valid position in pageView.items whose payload is a PayeeModelObject, or
        // the get or the cast fails.
        Integer tempPayeeId = ((PayeeModelObject) pageView.items.get(index).payload).getPayeeId();

        logger.getClass();

        // Sends the inverse of the row's current flag, so a favorite payee is sent false. The
        // payee id goes in the body as a path suffix, so id 42 becomes "/42".
        boolean isFavorite = !((PayeeModelObject) pageView.items.get(index).payload).getIsFavorite();
        CallbackAdapter request = new CallbackAdapter(ServiceModule.BillPay, ServiceEndpoint.updateFavoritePayee);
        request.setRequestCode(logic.requestCode);
        request.setRequestBody("/" + tempPayeeId);
        request.setRequestParam("isFavorite", isFavorite + "");
        ServiceDispatcher dispatcher = request.createHolder();

        // Counts the request on the shared singleton before dispatch, as the payee-list request
        // does.
        logic.pendingRequests++;
        dispatcher.execute();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded because onResume also registers, and a second registration of the same
        // subscriber throws.
        setHasOptionsMenu(true);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        //Track the page view
        adobePageName = "payBillStep1";
        // The tracker gets the "MB:"-prefixed name, while changeContext gets the plain
        // adobePageName value.
        AnalyticsTracker.trackPageView(AnalyticsTracker.singleEntryMap("pageName", "MB:payBillStep1"));
        String pageName = adobePageName;
        MeltaTecHelper.changeContext(pageName);
        //Inflate view
        this.pageView = new PayBillFragmentView(inflater, container, this);
        return this.pageView.rootView;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The method returns true for every item, so the superclass never handles a menu
            // selection here; only home finishes the activity.
            getActivity().finish();
        }
        return true;
    }


    @Override
    public final void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // A payee preset on the activity skips the list. The bundle holds the same label and model
        // keys as type 13, plus from_pay_payee. Clearing the activity field afterwards makes the
        // jump happen only once.
        if (((PayBillActivity) getActivity()).payee != null) {
            PayeeModelObject selectedPayee = ((PayBillActivity) getActivity()).payee;
            Bundle bundle = new Bundle();
            bundle.putString("PayeeName", buildPayeeLabel(selectedPayee.getAccountNumber(), selectedPayee.getNickName()));
            bundle.putString("PayeeNameFromWS", selectedPayee.getName());
            bundle.putSerializable("PayeeModel", selectedPayee);
            bundle.putBoolean("from_pay_payee", true);
            this.fragmentSwitcher.switchFragment(1, bundle);
            ((PayBillActivity) getActivity()).payee = null;
        } else {
            // Otherwise a pending refresh flag resets the search once, and the flag is then
            // cleared so later resumes leave the search alone.
            if (((PayBillActivity) getActivity()).refreshPayees) {
                pageView.resetSearch();
                ((PayBillActivity) getActivity()).refreshPayees = false;
            }
        }
    }
}
