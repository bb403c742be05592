/*
 * Runs the review step of a check deposit: it builds the review view, handles back navigation to
 * the entry step and reacts to sticky DepositRequest events that report submission progress. The
 * fragment registers on the default bus in onCreate and again in onResume when not yet registered,
 * and unregisters in onDestroy. Event 429 starts the create-deposit service call, 430 moves to
 * step 2 with the instant-funds choice, 431 shows an error popup and 432 routes specific status
 * codes. Navigation goes through the inherited fragmentSwitcher with this fragment's own arguments
 * bundle, so flags put here reach the next step.
 */
package com.welriren.mobilebanking.controllers.fragments.deposit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import app.alerts.AnalyticsTracker;
import app.events3.DepositRequest;
import app.logging.Logger;
import app.p2p.ui.ServiceCallTask;
import app.ui.UiUtils;

import com.welriren.mobilebanking.controllers.ISwitchFragment;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.deposit.MCDActivity;
import com.welriren.mobilebanking.controllers.fragments.NewBaseFragment;
import com.welriren.mobilebanking.model.ErrorModel;
import com.welriren.mobilebanking.model.deposit.MCDCache;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.deposit.MCDReviewFragmentView;

import java.util.Objects;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.ErrorLogger;

public class MCDReviewFragment extends NewBaseFragment {
    public static final Logger LOG = Logger.initLogger("MCDReviewFragment");
    public MCDReviewFragmentView fragmentView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The isRegistered guard matters because EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adobePageName = "depositReviewStep2";
        AnalyticsTracker.trackPageView(AnalyticsTracker.singleEntryMap(
                "pageName", "MB:depositReviewStep2"));
        fragmentView = new MCDReviewFragmentView(inflater, container, this);
        return fragmentView.rootView;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean isFragSwitched = false;
        final int id = item.getItemId();
        if (id == android.R.id.home) {
            try {
                UiUtils.closePopup2();
                Bundle args = getArguments();
                // The flag is added to this fragment's own arguments, which are then passed to
                // step 0; null arguments or a null switcher make requireNonNull throw, and the
                // catch turns that into a false return.
                Objects.requireNonNull(args).putBoolean("isBackFromReview", true);
                Objects.requireNonNull(fragmentSwitcher).switchFragment(0, args);
                isFragSwitched = true;
            } catch (Exception e) {
                isFragSwitched = false;
            }
        }
        // False, returned for any non-home item or a failed switch, leaves the item to other
        // handlers.
        return isFragSwitched;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked on every resume; the guard makes repeated calls harmless when onCreate has
        // already registered.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public final BaseView getBaseView() {
        return fragmentView;
    }

    @Subscribe(sticky = true)
    public void onEvent(final DepositRequest depositRequest) {
        switch (depositRequest.type) {
            // The service call is always started. Only when the submit model reports a cancelled
            // deposit is the progress hidden and the event removed; otherwise the sticky event
            // stays on the bus.
            case 429:
                Callable createDepositService = new ServiceCallTask(2, this);
                ((BaseActivity) requireActivity()).callService(createDepositService, true);

                // deposit was cancelled
                if (MCDCache.getInstance().getSubmitModel().getDepositCanceled()) {
                    UiUtils.showProgress(getActivity(), false, false);
                    EventBus.getDefault().removeStickyEvent(depositRequest);
                }
                break;
            case 430:
                UiUtils.showProgress(getActivity(), false, false);
                Bundle bundle = getArguments();
                if (bundle != null) {
                    // The view's immediateSelected value travels as "isFlashFundsSelected" to step
                    // 2; with null arguments nothing is switched, but the event is still removed.
                    boolean isImmediateSelected = fragmentView.immediateSelected;
                    bundle.putBoolean("isFlashFundsSelected", isImmediateSelected);
                    Objects.requireNonNull(fragmentSwitcher).switchFragment(2, bundle);
                }
                EventBus.getDefault().removeStickyEvent(depositRequest);
                break;
            case 431:
                UiUtils.showProgress(requireActivity(), false, false);
                Toolbar toolbar = ((MCDActivity) requireActivity()).mcdView.toolbar;
                String msg = depositRequest.depositId;
                // Here depositId carries a message. A non-empty message shows the generic popup
                // unless it equals "time_out" in any case, so "TIME_OUT" shows nothing.
                if (!TextUtils.isEmpty(msg)) {
                    // a timeout shows no popup
                    if (!msg.equalsIgnoreCase("time_out")) {
                        UiUtils.showErrorPopup(requireActivity(), toolbar,
                                "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.",
                                "", false, false);
                    }
                } else {
                    // This branch expects payload to be an ErrorModel; another type makes the cast
                    // throw, and null fails on the next line.
                    ErrorModel errorModel = (ErrorModel) depositRequest.payload;
                    int errorCode = errorModel.getMTBStatusCode();
                    // The range is inclusive: 50001 and 50014 show the server's user message,
                    // while 50015 or 40185 shows nothing.
                    if (errorCode <= 50014 && errorCode >= 50001) {
                        UiUtils.showErrorPopup(requireActivity(), toolbar,
                                errorModel.getUserMessage(), "", false, false);
                    }
                }
                EventBus.getDefault().removeStickyEvent(depositRequest);
                break;
            case 432:
                UiUtils.showProgress(getActivity(), false, false);

                // For this type, the status code arrives in the frequency field and the message in
                // accountNumber.
                int errorCode = depositRequest.frequency;
                String errorMsg = depositRequest.accountNumber;
                try {
                    switch (errorCode) {
                        // 50010 and 50013 call submitDeposit(true) before returning to step 0 with
                        // the code and message; 50004 and 50014 return without that call.
                        case 50010:
                        case 50013:
                            fragmentView.submitDeposit(true);
                            Bundle bundle1 = getArguments();
                            if (bundle1 != null) {
                                bundle1.putInt("mtbStatusCode", errorCode);
                                bundle1.putString("message", errorMsg);
                                Objects.requireNonNull(fragmentSwitcher).switchFragment(0, bundle1);
                            }
                            break;
                        case 50004:
                        case 50014:
                            Bundle bundle2 = getArguments();
                            if (bundle2 != null) {
                                bundle2.putInt("mtbStatusCode", errorCode);
                                bundle2.putString("message", errorMsg);
                                Objects.requireNonNull(fragmentSwitcher).switchFragment(0, bundle2);
                            }
                            break;
                        // 40185 and 40186 show the message in the activity's dialog tagged "mcd";
                        // any other code only hides the progress indicator.
                        case 40186:
                        case 40185:
                            ((MCDActivity) requireActivity()).showErrorDialog(
                                    errorMsg, "mcd");
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // A failed cast or navigation is logged here, and the event is still removed
                    // on the next line.
                    ErrorLogger.logError(e, new StringBuilder("error in handling deposit errors"));
                }

                EventBus.getDefault().removeStickyEvent(depositRequest);
                break;
            default:
                break;
        }
    }
}
