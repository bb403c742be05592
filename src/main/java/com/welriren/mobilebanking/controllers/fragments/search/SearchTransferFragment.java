/*
 * Runs the transfer search screen as a chain of sticky EventBus ActivityRequest events. Each
 * handled type asks SearchTransactionLogic for work and registers the type it expects back; e.g.
 * 806 starts a search and registers 816, whose reply carries the results.
 * SearchTransferFragmentView builds the UI and fills its From and To spinners from account-list
 * replies. The final result, or a cancellation, goes to the parent fragment through
 * SearchResultListener. The fragment subscribes in onCreate and onResume, unsubscribes in onPause,
 * and clears each event after handling it.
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
import com.welriren.mobilebanking.views.search.SearchTransferFragmentView;
import com.mtb.mbanking.sc.retail.prod.R;

import app.prefs.AppSession;
import app.search.SearchTransactionLogic;
import app.ui.UiUtils;

import app.events3.ActivityRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchTransferFragment extends Fragment implements DialogActionListener {

    /**
     * Set when a search starts (806) and sent back with the result (816), so the parent receives
     * the criteria that produced the results.
     */
    public SearchCriteria searchCriteria = null;
    /**
     * Null when there is no parent fragment, since a cast of null succeeds; each use checks for
     * null first.
     */
    public SearchResultListener resultListener;
    public SearchTransferFragmentView fragmentView;

    public SearchTransferFragment() {

    }

    // The parent fragment receives the search results.
        public void attachResultListener(Fragment parentFragment) {
        // A parent that does not implement SearchResultListener fails at once with a message
        // naming it, while a null parent passes the cast and leaves resultListener null.
        try {
            resultListener = (SearchResultListener) parentFragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(parentFragment.toString()
                    + " must implement SearchResultListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded because onResume registers too, and greenrobot EventBus throws if the same
        // subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        attachResultListener(getParentFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = new SearchTransferFragmentView(inflater, container, this);
        return fragmentView.rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the keyboard when the view goes away, so it does not stay open over the next
        // screen.
        UiUtils.hideSoftKeyboard2(getActivity());

    }

    @Override
    public void onPause() {
        super.onPause();
        // Unsubscribes while paused; sticky events posted in the meantime are delivered when
        // onResume registers again.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * Sticky, so a request posted before this fragment registered is still delivered once it
     * registers.
     */
    @Subscribe(sticky = true)
    public void onEvent(ActivityRequest activityRequest) {
        SearchTransactionLogic searchtransactionLogic = null;
        switch (activityRequest.type) {
            // Shows progress and starts the permission request, registering the subType carried by
            // the request for the reply.
            case 813:
                UiUtils.showProgress(getActivity(), true, false);
                searchtransactionLogic = SearchTransactionLogic.getInstance();
                searchtransactionLogic.register(activityRequest.subType);
                searchtransactionLogic.requestPermissions();
                break;
            // Requests the To account list and registers 811 for the reply.
            case 805:
                searchtransactionLogic = SearchTransactionLogic.getInstance();
                searchtransactionLogic.register(811);
                searchtransactionLogic.requestAccountList("Transfers", "To");
                break;
            // Cases 802 and 804 stop the progress and show the request's message as a popup on the
            // host activity's toolbar. The cast means a host other than SearchTransactionActivity
            // throws ClassCastException.
            case 802:
                UiUtils.showProgress(getActivity(), false, false);

                String message = activityRequest.message;

                Toolbar toolbar = ((SearchTransactionActivity) getActivity()).activityView.toolbar;
                UiUtils.showOrUpdatePopup(getActivity(), message, toolbar);

                break;
            case 804:
                UiUtils.showProgress(getActivity(), false, false);
                Toolbar toolbarinfo = ((SearchTransactionActivity) getActivity()).activityView.toolbar;

                UiUtils.showOrUpdatePopup(getActivity(), activityRequest.message, toolbarinfo);
                break;

            // With both options set, the From account list is requested and 810 is registered.
            // Otherwise progress stops and a dialog shows the
            // search_retail_transfer_not_authenicated text, or the
            // search_subUser_transfer_no_access text for a sub user when only the first option is
            // set. This fragment is the dialog's listener.
            case 812:
                if (activityRequest.firstOption) {
                    if (activityRequest.secondOption) {

                        searchtransactionLogic = SearchTransactionLogic.getInstance();
                        searchtransactionLogic.register(810);
                        searchtransactionLogic.requestAccountList("Transfers", "From");
                    } else {
                        UiUtils.showProgress(getActivity(), false, false);
                        AppSession session = AppSession.getInstance();
                        boolean isSubUser = session.getBoolean("sub_user");
                        String msg = getResources().getString(R.string.search_retail_transfer_not_authenicated);
                        if (isSubUser) {
                            msg = getResources().getString(R.string.search_subUser_transfer_no_access);
                            UiUtils.showDialog(getActivity(), "", msg, this);
                        } else {
                            UiUtils.showDialog(getActivity(), "", msg, this);

                        }

                    }
                } else {
                    UiUtils.showProgress(getActivity(), false, false);
                    String msg = getResources().getString(R.string.search_retail_transfer_not_authenicated);
                    UiUtils.showDialog(getActivity(), "", msg, this);
                }
                break;
            // 810 fills the From spinner without stopping the progress; 811 fills the To spinner
            // and stops it.
            case 810:
                fragmentView.populateAccountSpinner(fragmentView.getFromAccountSpinner(), activityRequest.accounts);
                break;

            case 811:
                UiUtils.showProgress(getActivity(), false, false);

                fragmentView.populateAccountSpinner(fragmentView.getToAccountSpinner(), activityRequest.accounts);
                break;

            // Stores the criteria before searching, so the 816 reply can return them with the
            // results.
            case 806:
                UiUtils.showProgress(getActivity(), true, false);
                searchCriteria = activityRequest.searchCriteria;
                searchtransactionLogic = SearchTransactionLogic.getInstance();
                searchtransactionLogic.register(816);
                searchtransactionLogic.searchTransactions(getActivity(), searchCriteria, 0);
                break;
            // Packs the criteria, the transferActivity result and the search type "Transfer" into
            // a Bundle for the parent; nothing is sent without a listener.
            case 816:
                UiUtils.showProgress(getActivity(), false, false);
                if (null != resultListener) {
                    Bundle data = new Bundle();
                    data.putSerializable("search_criteria", searchCriteria);
                    data.putSerializable("search_result", activityRequest.transferActivity);
                    data.putString("searchType", "Transfer");
                    resultListener.onSearchResult(data);
                }
                break;
        }
        // Runs for every type, unmatched ones included, so no sticky request is delivered again on
        // the next registration.
        EventBus.getDefault().removeStickyEvent(activityRequest);
    }

    /**
     * The positive button of the dialogs shown for 812 reports the search as cancelled to the
     * parent.
     */
    @Override
    public void onPositiveAction() {
        if (null != resultListener) {
            resultListener.onSearchCancelled();
        }

    }

    @Override
    public void onNegativeAction() {

    }

}
