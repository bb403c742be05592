/*
 * Runs the account-search tab of transaction search through sticky ActivityRequest events on the
 * default EventBus. Type 805 asks SearchTransactionLogic for the account list, and 800 then fills
 * the account spinner. Type 806 saves the criteria and starts a search, and 807 hands the criteria
 * and results to the parent fragment through SearchResultListener. Types 802 and 804 show a
 * message popup. Every delivered event is removed from the sticky store after the switch, whatever
 * its type.
 */
package com.welriren.mobilebanking.controllers.fragments.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.welriren.mobilebanking.controllers.activities.search.SearchTransactionActivity;
import com.welriren.mobilebanking.model.search.SearchCriteria;
import com.welriren.mobilebanking.views.search.SearchAccountFragmentView;

import app.events3.ActivityRequest;
import app.search.SearchTransactionLogic;
import app.ui.UiUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchAccountFragment extends Fragment{

    public SearchAccountFragmentView searchView;
    /**
     * Set by 806 and read by 807, so 807 reports the criteria of the last search this fragment
     * started.
     */
    public SearchCriteria searchCriteria =null;
    public SearchResultListener resultListener;

    public SearchAccountFragment() {
        //Required empty constructor
    }

        /**
         * Casting null does not throw, so with no parent fragment the listener stays null; the 807
         * handler checks for that. A non-null parent of another type throws with a clearer
         * message.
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
        // Runs in onCreate so the listener is set before any event can reach the result case.
        attachResultListener(getParentFragment());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        searchView = new SearchAccountFragmentView(inflater,container,this);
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


    @Subscribe(sticky = true)
    public void onEvent(ActivityRequest pendingEvent) {
        switch (pendingEvent.type) {
            // Hides progress and passes the raw account list to the spinner.
            case 800:
                UiUtils.showProgress(getActivity(),false, false);
                ArrayList accounts = pendingEvent.accounts;
                searchView.populateAccountSpinner(accounts);
                break;
            case 802:
            case 804:
                UiUtils.showProgress(getActivity(),false, false);
                // The host must be a SearchTransactionActivity, because its toolbar anchors the
                // popup.
                Toolbar toolbar = ((SearchTransactionActivity)getActivity()).activityView.toolbar;
                UiUtils.showOrUpdatePopup(getActivity(), pendingEvent.message, toolbar);
                break;
            case 805:
                UiUtils.showProgress(getActivity(), true, false);
                SearchTransactionLogic searchTransactionLogic = SearchTransactionLogic.getInstance();
                // Registers 800 before requesting the "Accounts" list; case 800 is the one that
                // fills the spinner.
                searchTransactionLogic.register(800);
                searchTransactionLogic.requestAccountList("Accounts",null);
                break;
            case 806:
                UiUtils.showProgress(getActivity(), true, false);

                // Saved before the search so the 807 result can carry the same criteria; the
                // search starts at 0.
                searchCriteria = pendingEvent.searchCriteria;
                SearchTransactionLogic searchTransactionLogic1 = SearchTransactionLogic.getInstance();
                searchTransactionLogic1.register(807);
                searchTransactionLogic1.searchTransactions(getActivity(),searchCriteria,0);
                break;
            case 807:
                UiUtils.showProgress(getActivity(),false, false);
                if(resultListener != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("search_criteria", searchCriteria);
                    bundle.putSerializable("search_result", pendingEvent.accounts);
                    bundle.putString("searchType", "Account");
                    // The bundle uses the keys search_criteria, search_result and searchType, with
                    // "Account" as the type.
                    resultListener.onSearchResult(bundle);
                }

                break;
        }

        // Runs for every type, including unhandled ones, so a sticky event that arrives on
        // re-registration in onResume is consumed only once.
        EventBus.getDefault().removeStickyEvent(pendingEvent);

    }
}
