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
import request.ServiceRequestBuilder;
import app.search.SearchTransactionLogic;
import api.service.ServiceEndpoint;
import api.service.ServiceModule;
import service.ServiceRequest;
import app.ui.UiUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Bill pay search form. The flow is a permission check (813, 812), then the accounts (814), then
 * the payees (815), then a search (806, 817).
 */
public class SearchBillPayFragment extends Fragment implements DialogActionListener{

    public SearchBillPayFragmentView searchView;
    public SearchCriteria searchCriteria =null;
    public SearchResultListener resultListener;
    public SearchBillPayFragment() {
        //Required empty constructor
    }

    @Override
    public final void B(Fragment fragment) {
        try {
            resultListener = (SearchResultListener)fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString()
                    + " must implement SearchResultListener");
        }
    }

    @Override
    public final void C(Bundle savedInstanceState) {
        super.C(savedInstanceState);
        // The guard is needed because L also registers, and a second register call would throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        B(w);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        searchView = new SearchBillPayFragmentView(inflater,container,this);
        return searchView.rootView;
    }

    @Override
    public final void K() {
        super.K();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void L() {
        super.L();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void G() {
        super.G();
        UiUtils.hideSoftKeyboard2(f());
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
        switch (pendingEvent.code) {
            case 802:
            case 804:
                UiUtils.showProgress(f(),false, false);
                Toolbar toolbar = ((SearchTransactionActivity)f()).activityView.toolbar;
                UiUtils.showOrUpdatePopup(f(), pendingEvent.query, toolbar);
                break;

            case 814:
                // Accounts are filled before the payee request is sent, so both lists load one
                // after the other.
                searchView.populateAccounts(pendingEvent.items); //populate the from accounts the same time.
                SearchTransactionLogic searchTransactionLogic = SearchTransactionLogic.getInstance();
                searchTransactionLogic.register(815);
                // request the payee list
                ServiceRequestBuilder requestBuilder = new ServiceRequestBuilder(ServiceModule.SearchTransaction, ServiceEndpoint.payeeList);
                // The payee request is built here rather than by a SearchTransactionLogic method,
                // so the callback and requestCount are set by hand before execute.
                requestBuilder.setCallback(searchTransactionLogic.callback);
                ServiceRequest serviceRequest = requestBuilder.build();
                searchTransactionLogic.requestCount++;
                serviceRequest.execute();
                break;
            case 813:
                UiUtils.showProgress(f(),true, false);
                SearchTransactionLogic searchTransactionLogic1 = SearchTransactionLogic.getInstance();
                // This case registers the code carried by the event, not a fixed one.
                searchTransactionLogic1.register(pendingEvent.requestCode);
                searchTransactionLogic1.requestPermissions();
                break;
            case 815:
                UiUtils.showProgress(f(),false, false);
                searchView.populatePayees(pendingEvent.items);
                break;
            case 812:
                // When more and refresh are both set, accounts are fetched and then payees. With
                // more but no refresh, sub users get the no-access message and others the
                // not-authorized one. Without more, the not-authorized message is shown even to
                // sub users.
                if (pendingEvent.more){
                    if (pendingEvent.refresh){
                        //Fetch the from accounts and then the payees.
                        SearchTransactionLogic searchTransactionLogic2 = SearchTransactionLogic.getInstance();
                        searchTransactionLogic2.register(814);
                        searchTransactionLogic2.requestAccountList("Payments",null);
                    } else{
                        UiUtils.showProgress(f(),false, false);
                        String unAuthMessage = m().getString(R.string.search_retail_payments_not_authenicated);
                        boolean isSubUser = AppSession.getInstance().getBoolean("sub_user");
                        if(isSubUser){
                            unAuthMessage = m().getString(R.string.search_subUser_payments_no_access);
                        }
                        UiUtils.showDialog(f(), "", unAuthMessage, this);
                    }
                }else{
                    UiUtils.showProgress(f(),false, false);
                    String unAuthMessage = m().getString(R.string.search_retail_payments_not_authenicated);
                    UiUtils.showDialog(f(), "", unAuthMessage, this);
                }
                break;
            case 817:
                UiUtils.showProgress(f(),false, false);
                if(resultListener != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("search_criteria", searchCriteria);
                    bundle.putSerializable("search_result", pendingEvent.activity);
                    bundle.putString("searchType", "BillPay");
                    resultListener.onSearchResult(bundle);
                }

                break;
            case 806:
                UiUtils.showProgress(f(), true, false);
                // The criteria are kept so that 817 can return them together with the results.
                searchCriteria = pendingEvent.criteria;
                SearchTransactionLogic searchTransactionLogic3 = SearchTransactionLogic.getInstance();
                searchTransactionLogic3.register(817);
                searchTransactionLogic3.searchTransactions(f(),searchCriteria,0);
                break;
        }

        // Every event, including unknown codes, is removed as sticky, so each one is handled only
        // once.
        EventBus.getDefault().removeStickyEvent(pendingEvent);
    }
}
