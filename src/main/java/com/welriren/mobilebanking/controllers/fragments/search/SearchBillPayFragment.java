/*
 * Runs the bill-pay tab of transaction search through sticky ActivityRequest events on the default
 * EventBus. Type 813 requests permissions, and 812 carries the two permission flags. When both are
 * true, the "Payments" account list is requested under 814. Then 814 fills the accounts and sends
 * a payee-list request under 815, and 815 fills the payees. Type 806 saves the criteria and
 * searches under 817, and 817 passes the bill-pay results to the parent fragment. When access is
 * denied, a dialog is shown whose positive button cancels the search through SearchResultListener.
 */
package com.welriren.mobilebanking.controllers.fragments.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.activities.search.SearchTransactionActivity;
import com.welriren.mobilebanking.model.search.SearchCriteria;
import com.welriren.mobilebanking.views.search.SearchBillPayFragmentView;
import com.mtb.mbanking.sc.retail.prod.R;

import app.events3.ActivityRequest;
import app.prefs.AppSession;
import app.adapter.CallbackAdapter;
import app.search.SearchTransactionLogic;
import api.service.ServiceEndpoint;
import api.service.ServiceModule;
import api.service.ServiceDispatcher;
import app.ui.UiUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchBillPayFragment extends Fragment implements DialogActionListener{

    public SearchBillPayFragmentView searchView;
    public SearchCriteria searchCriteria =null;
    public SearchResultListener resultListener;
    public SearchBillPayFragment() {
        //Required empty constructor
    }

        /**
         * Casting null does not throw, so with no parent fragment the listener stays null. The
         * result handler and onPositiveAction both check for that.
         */
        public void attachResultListener(Fragment fragment) {
        try {
            resultListener = (SearchResultListener)fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString()
                    + " must implement SearchResultListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        attachResultListener(getParentFragment());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        searchView = new SearchBillPayFragmentView(inflater,container,this);
        return searchView.rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters without checking, which relies on onCreate or onResume having registered
        // first.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        UiUtils.hideSoftKeyboard2(getActivity());
    }


    @Override
    public final void onPositiveAction() {
        if(resultListener != null){
            resultListener.onSearchCancelled();
        }
    }

    @Override
    public final void onNegativeAction() {
    }

    @Subscribe(sticky = true)
    public void onEvent(ActivityRequest pendingEvent) {
        switch (pendingEvent.type) {
            case 802:
            case 804:
                UiUtils.showProgress(getActivity(),false, false);
                // The host must be a SearchTransactionActivity for this toolbar cast.
                Toolbar toolbar = ((SearchTransactionActivity)getActivity()).activityView.toolbar;
                UiUtils.showOrUpdatePopup(getActivity(), pendingEvent.message, toolbar);
                break;

            case 814:
                searchView.populateAccounts(pendingEvent.accounts); //populate the from accounts the same time.
                SearchTransactionLogic searchTransactionLogic = SearchTransactionLogic.getInstance();
                searchTransactionLogic.register(815);
                // request the payee list
                CallbackAdapter requestBuilder = new CallbackAdapter(ServiceModule.SearchTransaction, ServiceEndpoint.payeeList);
                // The request code comes from the singleton's accountListType field.
                requestBuilder.setRequestCode(searchTransactionLogic.accountListType);
                ServiceDispatcher serviceRequest = requestBuilder.createHolder();
                // The shared pending-request counter is increased before execute, so it already
                // counts this call when it starts.
                searchTransactionLogic.pendingRequests++;
                serviceRequest.execute();
                break;
            case 813:
                UiUtils.showProgress(getActivity(),true, false);
                SearchTransactionLogic searchTransactionLogic1 = SearchTransactionLogic.getInstance();
                // Registers the event's own subType, so the sender chooses the code the permission
                // result comes back under.
                searchTransactionLogic1.register(pendingEvent.subType);
                searchTransactionLogic1.requestPermissions();
                break;
            case 815:
                UiUtils.showProgress(getActivity(),false, false);
                searchView.populatePayees(pendingEvent.accounts);
                break;
            case 812:
                // firstOption false always gives the generic message. firstOption true with
                // secondOption false uses the sub-user message when the session's sub_user flag is
                // true.
                if (pendingEvent.firstOption){
                    if (pendingEvent.secondOption){
                        //Fetch the from accounts and then the payees.
                        SearchTransactionLogic searchTransactionLogic2 = SearchTransactionLogic.getInstance();
                        searchTransactionLogic2.register(814);
                        searchTransactionLogic2.requestAccountList("Payments",null);
                    } else{
                        UiUtils.showProgress(getActivity(),false, false);
                        String unAuthMessage = getResources().getString(R.string.search_retail_payments_not_authenicated);
                        boolean isSubUser = AppSession.getInstance().getBoolean("sub_user");
                        if(isSubUser){
                            unAuthMessage = getResources().getString(R.string.search_subUser_payments_no_access);
                        }
                        UiUtils.showDialog(getActivity(), "", unAuthMessage, this);
                    }
                }else{
                    UiUtils.showProgress(getActivity(),false, false);
                    String unAuthMessage = getResources().getString(R.string.search_retail_payments_not_authenicated);
                    UiUtils.showDialog(getActivity(), "", unAuthMessage, this);
                }
                break;
            case 817:
                UiUtils.showProgress(getActivity(),false, false);
                if(resultListener != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("search_criteria", searchCriteria);
                    // Sends billPayActivity as the result, unlike the account tab, which sends its
                    // accounts list.
                    bundle.putSerializable("search_result", pendingEvent.billPayActivity);
                    bundle.putString("searchType", "BillPay");
                    resultListener.onSearchResult(bundle);
                }

                break;
            case 806:
                UiUtils.showProgress(getActivity(), true, false);
                // Saved before the search so the 817 result carries the criteria that produced it.
                searchCriteria = pendingEvent.searchCriteria;
                SearchTransactionLogic searchTransactionLogic3 = SearchTransactionLogic.getInstance();
                searchTransactionLogic3.register(817);
                searchTransactionLogic3.searchTransactions(getActivity(),searchCriteria,0);
                break;
        }

        // Every delivered event is removed here whatever its type, so each sticky request is
        // handled at most once.
        EventBus.getDefault().removeStickyEvent(pendingEvent);
    }
}
