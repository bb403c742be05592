/*
 * Runs the cancel flow for one transfer as a page of TransferCancelActivity, with a page type
 * fixed at creation. A sticky TransferFormState of type 324 builds a TransferSubmissionModel from
 * the transfer it carries and passes it to TransferBusinessLogic.cancelTransfer. The logic is
 * first set up with id 309 or 310, and those are the cases that switch to fragment 2 with the
 * arguments bundle; 303 and 305 show errors instead. The home button's action depends on the page
 * type. Every TransferFormState is removed from the sticky store after its switch.
 */
package com.welriren.mobilebanking.controllers.fragments.transfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import app.events.TransferBusinessLogic;
import app.events3.PayeeRequest;
import app.events3.TransferFormState;
import app.logging.Logger;
import app.ui.UiUtils;

import com.welriren.mobilebanking.controllers.activities.transfer.TransferCancelActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.model.transfer.TransferSubmissionModel;
import com.welriren.mobilebanking.model.transfer.TransferTransactionModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.transfer.TransferCancelFragmentView;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.ErrorLogger;

public class TransferCancelFragment extends BaseFragment {

    public static final Logger logger = Logger.initLogger("TransferCancelFragment");
    /**
     * pageType and flag are static, so they hold the values from the latest newInstance call and
     * are shared by every instance. Each instance reads its own copies back from the arguments in
     * onCreate.
     */
    public static int pageType;
    public TransferCancelFragmentView fragmentView;
    public static int flag;
    /**
     * Per-instance copies filled in onCreate. All later logic reads these, not the statics, so a
     * newer newInstance call cannot change an existing fragment.
     */
    private int instancePageType;
    private int instanceFlag;

    public TransferCancelFragment() {

    }

    /**
     * Writes pagetype into the caller's own bundle under cancel_page_type and uses that bundle as
     * the arguments, so the caller's bundle is changed. The bundle must not be null, and a missing
     * "flag" key reads as 0.
     */
    public static TransferCancelFragment newInstance(int pagetype, Bundle bundle) {
        TransferCancelFragment f = new TransferCancelFragment();
        flag = bundle.getInt("flag");
        bundle.putInt("cancel_page_type", pagetype);
        f.setArguments(bundle);
        pageType = pagetype;
        return f;
    }

    @Override
    public BaseView getBaseView() {
        return fragmentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Arguments take precedence; the statics are used only without arguments or, for page
        // type, without the cancel_page_type key. For flag, a missing key in existing arguments
        // yields 0, not the static.
        instancePageType = args != null ? args.getInt("cancel_page_type", pageType) : pageType;
        instanceFlag = args != null ? args.getInt("flag") : flag;
        setHasOptionsMenu(true);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // A pageName in the arguments, if present, replaces adobePageName.
        if (bundle != null && bundle.containsKey("pageName"))
            adobePageName = bundle.getString("pageName");
        // The view gets the per-instance page type so it can build the matching page.
        fragmentView = new TransferCancelFragmentView(inflater, container, this, instancePageType);
        return fragmentView.rootView;
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Unsubscribes while paused; onResume subscribes again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // register EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Page type 1 finishes through the activity's finishWithTransferCancel, type 2
                // acts as back and type 3 as done. Any other type does nothing but still consumes
                // the click.
                if (instancePageType == 1) {
                    ((TransferCancelActivity) getActivity()).finishWithTransferCancel();
                } else if (instancePageType == 2) {
                    fragmentView.handleBackButtonClicked();
                } else if (instancePageType == 3) {
                    fragmentView.handleDoneButtonClickEvent();
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(TransferFormState result) {
        int id = result.type;
        String message;

        switch (id) {
            case 309:
            case 310:
                // Reuses the arguments bundle, so fragment 2 receives everything this fragment was
                // created with, with scheduled_model written back under the same key.
                Bundle bundle = getArguments();
                if (getArguments() != null) {
                    TransferTransactionModel scheduledModel = (TransferTransactionModel) getArguments().getSerializable("scheduled_model");
                    bundle.putSerializable("scheduled_model", scheduledModel);
                }

                // Progress is hidden before the switch so it does not stay over the next page.
                UiUtils.showProgress(getActivity(), false, false);
                fragmentSwitcher.switchFragment(2, bundle);
                break;
            case 305:
                fragmentView.showServiceError("Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", false, false);
                UiUtils.showProgress(getActivity(), false, false);
                break;
            case 303:
                // Code 50011 shows the message in a dialog; any other code shows it as a service
                // error. Progress is hidden either way.
                if (result.code == 50011) {
                    UiUtils.showProgress(getActivity(), false, false);
                    fragmentView.showMessageDialog(result.message);
                } else {
                    message = result.message;
                    fragmentView.showServiceError(message, false, false);
                }
                UiUtils.showProgress(getActivity(), false, false);
                break;
            // The key depends on frequency and flag. One time uses transactionId, or authTrnId
            // when flag is 3. Recurring uses authTrnId when flag is 3, otherwise
            // recurringTransactionId, unless cancelAction is recurring_single with a nonzero
            // transactionId. Example: recurring, flag 1, recurring_single, transactionId 0 sends
            // recurringTransactionId.
            case 324:
                TransferTransactionModel transferFromActivities = result.transaction;
                String tranfserkey = "";
                boolean pendingStatus = false;
                try {
                    TransferBusinessLogic tl = TransferBusinessLogic.getInstance();
                    transferFromActivities.getFrequency();
                    transferFromActivities.getCancelAction();
                    if (transferFromActivities.getFrequency().equalsIgnoreCase("one time")) {
                        // Id 309 is used for one time transfers and 310 for recurring ones,
                        // matching the cases above that move to fragment 2.
                        tl.init(309);
                        if (instanceFlag != 3) {
                            tranfserkey = transferFromActivities.getTransferKey().getTransactionId().toString();
                        } else {
                            tranfserkey = transferFromActivities.getTransferKey().getAuthTrnId().toString();
                            // Flag 3 is the only path that marks the submission pending.
                            pendingStatus = true;
                        }
                    } else {
                        tl.init(310);
                        if (instanceFlag != 3) {
                            if (transferFromActivities.getCancelAction().equalsIgnoreCase("recurring_single")) {
                                if (transferFromActivities.getTransferKey().getTransactionId().intValue() != 0) {
                                    tranfserkey = transferFromActivities.getTransferKey().getTransactionId().toString();
                                } else {
                                    tranfserkey = transferFromActivities.getTransferKey().getRecurringTransactionId().toString();
                                }
                            } else {
                                tranfserkey = transferFromActivities.getTransferKey().getRecurringTransactionId().toString();
                            }
                        } else {
                            tranfserkey = transferFromActivities.getTransferKey().getAuthTrnId().toString();
                            pendingStatus = true;
                        }
                    }
                    TransferSubmissionModel transferSubmissionModel = new TransferSubmissionModel();

                    // Formats without grouping and with at most two decimals: 100.0 becomes "100",
                    // 125.5 stays "125.5", 12.346 becomes "12.35". The decimal separator follows
                    // the default locale.
                    DecimalFormat df = new DecimalFormat("#");
                    df.setMaximumFractionDigits(2);

                    transferSubmissionModel.setTransferId(tranfserkey);
                    transferSubmissionModel.setPending(pendingStatus);
                    transferSubmissionModel.setAmount(df.format(transferFromActivities.getAmount()));
                    transferSubmissionModel.setFromProductCode(transferFromActivities.getOriginator().getAccountKey().getProductCode());
                    transferSubmissionModel.setToProductCode(transferFromActivities.getBeneficiary().getAccountKey().getProductCode());
                    // The cancel action string, such as recurring_single, is sent as the transfer
                    // type.
                    transferSubmissionModel.setTransferType(transferFromActivities.getCancelAction());
                    tl.cancelTransfer(transferSubmissionModel);

                } catch (Exception e) {
                    ErrorLogger.logError(e, new StringBuilder("Method:callCancelTransferWS(), Type:Cancel transfer service error: "));
                }
                break;

        }
        // Removed for every type, handled or not, so a sticky state is never replayed on the next
        // register.
        EventBus.getDefault().removeStickyEvent(result);
    }

    @Subscribe
    public void onEvent(PayeeRequest result) {
        Bundle bundle;
        TransferTransactionModel scheduledModel;
        switch (result.type) {
            case 8:
                bundle = new Bundle();
                scheduledModel = (TransferTransactionModel) result.payload;
                bundle.putSerializable("scheduled_model", scheduledModel);
                break;
        }
    }
}
