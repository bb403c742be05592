/*
 * First step of a new or edited transfer inside ScheduleTransferActivity. It fills the from and to
 * account spinners from sticky TransferFormState events and shows errors. For type 300, an empty
 * account list removes the transfer and progress fragments and shows the activity's transfer
 * error; otherwise the from spinner is filled. Type 301 fills the to spinner, 303 and 305 show an
 * error popup, and 307 runs a RecipientActionTask through the activity. The fragment stays
 * subscribed from onCreate until onDestroy, including while paused.
 */
package com.welriren.mobilebanking.controllers.fragments.transfer;

import app.p2p.ui.RecipientActionTask;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentTransaction;

import app.alerts.AnalyticsTracker;
import app.events3.TransferFormState;
import app.logging.Logger;
import app.ui.UiUtils;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.transfer.ScheduleTransferActivity;
import com.welriren.mobilebanking.controllers.fragments.NewBaseFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.transfer.TransferDetailsFragmentView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TransferDetailsFragment extends NewBaseFragment {

    public static final Logger logger = Logger.initLogger("TransferDetailsFragment");

    public TransferDetailsFragmentView fragmentView;
    
    public EventBus eventBus;

    public TransferDetailsFragment() {
    	// Required empty public constructor.
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // instantiate the event bus
        eventBus = EventBus.getDefault();
        // register event bus
        eventBus.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (((ScheduleTransferActivity) requireActivity()).isScheduledTransfer()) {
            // Edits of a scheduled transfer use their own page name and skip the page-view
            // tracking call.
            adobePageName = "transferEditDetailsStep1";
        } else {
            adobePageName = "transferDetailsStep1";
            AnalyticsTracker.trackPageView(AnalyticsTracker.singleEntryMap("pageName", "MB:transferDetailsStep1"));
        }
        fragmentView = new TransferDetailsFragmentView(inflater, container, this);
        return fragmentView.rootView;
    }

    @Override
    public BaseView getBaseView() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // hide the soft keyboard if a view still has focus
        View view = requireActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
        // popupWindow is static on the view class, so a popup left open by any instance of that
        // view is dismissed when this fragment is destroyed.
        if (TransferDetailsFragmentView.popupWindow != null) {
            TransferDetailsFragmentView.popupWindow.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The keyboard is hidden before the activity finishes, so the whole transfer flow
                // closes on home.
                UiUtils.hideSoftKeyboard2(getActivity());
                requireActivity().finish();
                break;
        }
        // Returns true for every item, so no selection is passed on to the activity.
        return true;
    }

// onEvent
    @Subscribe(sticky = true)
    public void onEvent(TransferFormState result) {
        ArrayList items = result.accounts;

        switch (result.type) {
            case 300:
                items.size();
                // With no source accounts the step cannot go on, so the fragments in both
                // containers are removed. findFragmentById must find a fragment in each container
                // for remove to work.
                if (items.size()==0) {
                    UiUtils.showProgress(getActivity(), false, false);

                    // Two separate transactions, each committed on its own: the transfer container
                    // first, then the progress container.
                    FragmentTransaction transferTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
                    transferTransaction.remove(requireActivity().getSupportFragmentManager().findFragmentById(R.id.transfer_container));
                    transferTransaction.commit();
                    FragmentTransaction progressTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
                    progressTransaction.remove(requireActivity().getSupportFragmentManager().findFragmentById(R.id.progress_fragment_container));
                    progressTransaction.commit();
                    ((ScheduleTransferActivity) requireActivity()).showTransferError();

                }else {
                    // Both spinners start at index 0.
                    fragmentView.setSpinnerAccounts(fragmentView.spinnerTransferFrom, items, 0);
                }
                EventBus.getDefault().removeStickyEvent(result);
                break;
            case 301:
                UiUtils.showProgress(getActivity(), false, false);
                // Progress is hidden only once the to accounts arrive, so it spans both account
                // loads.
                fragmentView.setSpinnerAccounts(fragmentView.spinnerTransferTo, items, 0);
                
                EventBus.getDefault().removeStickyEvent(result);
                break;
            case 303:
                UiUtils.closePopup2();
                String message = result.message;

                // TextUtils.isEmpty is true for null and "", so either falls back to the generic
                // message.
                if (TextUtils.isEmpty(message)) {
                    message = "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.";
                }
                fragmentView.showErrorPopup(message, false, false);
                UiUtils.showProgress(getActivity(), false, false);
                EventBus.getDefault().removeStickyEvent(result);
                break;
            case 305:
                UiUtils.closePopup2();
                fragmentView.showErrorPopup("Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", false, false);
                UiUtils.showProgress(getActivity(), false, false);
                EventBus.getDefault().removeStickyEvent(result);
                break;
            case 307:
                ((BaseActivity) requireActivity()).callService(new RecipientActionTask(this, 7, result), true);
                break;
        }
    }

}
