/*
 * Shows the account summary screen through an AccountsFragmentView and reacts to sticky EventBus
 * events that carry numeric codes. The fragment is registered on the bus from onCreate until
 * onPause, and again from each onResume, and it unregisters in onPause and onDestroyView. Because
 * the bus hands the latest sticky event of a type to a subscriber when it registers, each handled
 * event is removed afterwards so it is not handled again. AccountUpdateRequest codes 101 and 109
 * start work through the shared AllAccountsManager instance, while the other codes bind results,
 * stop the loading indicators or show popups. RewardsResult codes fetch and show card reward
 * points, and ErrorResponse codes 612 and 614 show fingerprint dialogs.
 */
package com.welriren.mobilebanking.controllers.fragments.accounts;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.accounts.AccountDetailActivity;
import com.welriren.mobilebanking.controllers.activities.accounts.AccountSummaryActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.model.accounts.AccBaseModel;
import com.welriren.mobilebanking.model.accounts.CreditRewardsDataModel;
import com.welriren.mobilebanking.model.accounts.DormantAccountActivationModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.accounts.AccountsFragmentView;
import com.mtb.mbanking.sc.retail.prod.R;

import app.accountsummary.AllAccountsManager;
import dialogs.DialogParams;
import app.camera.CalendarAdapter;
import app.events3.AccountUpdateRequest;
import app.events3.ErrorResponse;
import app.events3.RewardsResult;
import flags.AlertFlags;
import app.logging.Logger;
import rewards.CardRewardsBusinessLogic;
import app.ui.AppUtils;
import app.ui.UiUtils;
import app.prefs.AppSession;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AccountSummaryFragment extends BaseFragment {

    public static final Logger logger = Logger.initLogger("AccountSummaryFragment");

    public AccountsFragmentView accountsView;
    /**
     * Set only in onAttach, and only when the host is an AccountSummaryActivity, which is then
     * cast to WWVisibilityHelper.
     */
    public WWVisibilityHelper visibilityHelper;
    /**
     * Stored by RewardsResult code 954 and handed back to the view by codes 955, 956 and 960, so
     * those cases rely on 954 having arrived first.
     */
    public CreditRewardsDataModel rewardsModel;

    public AccountSummaryFragment() {}

    /**
     * The int argument is ignored. replaceWithSummary uses this constructor for the fragment that
     * takes this one's place.
     */
    public AccountSummaryFragment(int i) {}

    @Override
    public final BaseView getBaseView() {
        return accountsView;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        // Passes the fragment arguments to the view. replaceWithSummary fills them with "model"
        // and "type", and they are null for a fragment created without them.
        accountsView = new AccountsFragmentView(inflater, container, getArguments());
        return accountsView.rootView;
    }

    @Override
    public final void onAttach(Context context) {
        // Any other host leaves visibilityHelper as it was, which is null on a fresh instance. The
        // instanceof test already excludes null.
        if (context != null && context instanceof AccountSummaryActivity) {
            visibilityHelper = (WWVisibilityHelper) context;
        }
        super.onAttach(context);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // After this call, events posted sticky while the fragment is paused wait until onResume
        // registers it again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Both flags are static and are cleared once read, so a refresh requested elsewhere runs
        // on the next resume only. If there is no view yet, the flags are still cleared and no
        // reload happens.
        if (AlertFlags.refreshAccounts) {
            if (accountsView != null) {
                accountsView.reloadAccounts(true);
            }
        }
        AlertFlags.refreshAccounts = false;

        if (AlertFlags.refreshMoneyManagement) {
            if (accountsView != null) {
                accountsView.updateMoneyManagementWidget();
            }
            AlertFlags.refreshMoneyManagement = false;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Releases the view's account model when the fragment leaves its activity.
        accountsView.accountModel = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate lets sticky events arrive before the first onResume. The
        // isRegistered checks here and in onResume matter because EventBus throws when the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Posted updates.
     *
     * @param event - AccountUpdateRequest
     */
    @Subscribe(sticky = true)
    public void onEvent(AccountUpdateRequest event) {
        try {
            switch (event.code) {
                case 101:
                    // Get accounts
                    if (accountsView != null) {
                        // Code 101 shows loading, creates the AllAccountsManager singleton on
                        // first use, registers it with code 101, and requests the summary with
                        // event.enabled.
                        accountsView.setLoadingState(true);
                    }

                    if (AllAccountsManager.instance == null) {
                        AllAccountsManager.instance = new AllAccountsManager();
                    }

                    AllAccountsManager.instance.registerListener(101);

                    UiUtils.getDensityBucket(getActivity());

                    AllAccountsManager.instance.requestAccountSummary(event.enabled);
                    break;
                case 102: // Account update finished
                    // isTenior records whether the PAI_USER branch has already bound the data, so
                    // the USER_TYPE branch runs only when it has not.
                    boolean isTenior = false;

                    AppSession session = AppSession.getInstance();
                    if (accountsView != null && session.getBoolean("PAI_USER")) {
                        accountsView.bindAccountSummary(event.accountsList,
                                event.selectedAccounts, "B", event.account, true);
                        isTenior = true;
                    }

                    // else use the prior flow
                    if (!isTenior) {
                        // USER_TYPE is compared ignoring case. "B" or "b" binds as "B", and any
                        // other value, including "R", binds as "R".
                        String userType = session.getString("USER_TYPE");
                        if (userType.equalsIgnoreCase("B")) {
                            accountsView.bindAccountSummary(event.accountsList,
                                    event.selectedAccounts, "B", event.account, true);
                        } else if (accountsView != null) {
                            accountsView.bindAccountSummary(event.accountsList,
                                    event.selectedAccounts, "R", event.account, true);
                        }
                    }

                    // Stop refreshing
                    if (accountsView != null) {
                        accountsView.setLoadingState(false);
                        accountsView.stopRefreshing();
                    }

                    // Show keep app updated popup; the sticky event is removed before the return
                    if (!AppSession.getInstance().firstRun && accountsView != null) {

                        // Set message
                        Object[] args = {AppSession.getInstance().language};
                        // The popup shows only when the session is not on its first run. The
                        // string resource is formatted with the session language as its single
                        // argument. The popup is anchored to the host's toolbar, which requires
                        // the host to be an AccountSummaryActivity.
                        String message = getActivity().getResources().getString(R.string.ftl_account_summary_pop_up, args);
                        UiUtils.showErrorPopup(accountsView.rootView.getContext(), ((AccountSummaryActivity) getActivity()).accountSummaryView.toolbar, message, "", false, false);
                        EventBus.getDefault().removeStickyEvent(event);
                        return;
                    }
                    break;
                case 106:
                    replaceWithSummary(event);
                    break;
                case 100:
                case 107:
                    openAccountDetail(event);
                    break;

                case 103:
                    accountsView.setLoadingState(false);
                    accountsView.stopRefreshing();

                    // A position of 40408 sends event.description to the activity's
                    // no-active-content dialog. Any other position shows event.name as a popup
                    // instead.
                    if (event.position == 40408) {
                        BaseActivity baseactivity = (BaseActivity) getActivity();
                        baseactivity.showNoActiveContentDialog(event.description);
                    } else {
                        UiUtils.showErrorPopup(accountsView.rootView.getContext(), ((AccountSummaryActivity) getActivity()).accountSummaryView.toolbar, event.name, "", false, false);
                    }
                    break;

                case 105:
                    accountsView.setLoadingState(false);
                    accountsView.stopRefreshing();
                    UiUtils.showErrorPopup(accountsView.rootView.getContext(), ((AccountSummaryActivity) getActivity()).accountSummaryView.toolbar, event.name, "", false, false);
                    break;
                case 104:
                    // Code 104 only ends the loading state and shows no message.
                    accountsView.setLoadingState(false);
                    accountsView.stopRefreshing();
                    break;
                case 109:
                    if (accountsView != null) {
                        // Code 109 follows the same steps as 101, except that the manager is
                        // registered with code 109 and asked to activate the dormant account
                        // identified by event.sequence.
                        accountsView.setLoadingState(true);
                    }

                    if (AllAccountsManager.instance == null) {
                        AllAccountsManager.instance = new AllAccountsManager();
                    }

                    AllAccountsManager.instance.registerListener(109);
                    AllAccountsManager.instance.activateDormantAccount(event.sequence);
                    break;
                case 110:
                    DormantAccountActivationModel activationModel = event.activation;

                    // An activated model shows no alert. A null model is treated like a failure
                    // with no usable description.
                    if (activationModel != null) {
                        if (!activationModel.getIsActivated()) {
                            // A description counts as empty when no letters remain after every
                            // non-letter run is removed. For "  12 - 34 " the result is "", so the
                            // generic message is shown instead of the text.
                            if (activationModel.getConditionDescription() == null || activationModel.getConditionDescription().replaceAll("[^a-zA-Z]+", "").trim().isEmpty()) {
                                UiUtils.showAlert("",
                                        "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", getActivity());
                            } else {
                                Activity activity = getActivity();

                                UiUtils.showAlert("", activationModel.getConditionDescription(), activity);
                            }
                        }
                    } else {
                        UiUtils.showAlert("",
                                "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", getActivity());
                    }
                    if (accountsView != null) {
                        // The list is reloaded whatever the activation result was.
                        accountsView.reloadAccounts(true);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Any exception in the cases above ends the loading state so the indicators do not
            // stay on. Control then falls through to the sticky-event removal below.
            if (accountsView != null) {
                accountsView.setLoadingState(false);
                accountsView.stopRefreshing();
            }

            Map addressRegion = AppUtils.regionZones;
        }

        // Every path but the popup's, which removes it above, consumes the event here, so it is
        // handled once.
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Open account detail view.
     */
    public final void openAccountDetail(AccountUpdateRequest event) {
        // The detail screen receives the account under "DetailModel", event.name under
        // "AccountIndex" and event.accountId under "product_code".
        Intent intent = new Intent(getActivity(), AccountDetailActivity.class);
        Bundle args = new Bundle();
        args.putSerializable("DetailModel", event.account);
        args.putString("AccountIndex", event.name);

        args.putString("product_code", event.accountId);
        intent.putExtras(args);
        // The activity starts it with request code 2, so the result goes to the activity's
        // onActivityResult, not to this fragment's.
        getActivity().startActivityForResult(intent, 2);
    }

    /**
     * Replace this fragment with a replacement account summary.
     */
    public final void replaceWithSummary(AccountUpdateRequest event) {

        FragmentManager fm = getActivity().getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        ft.setCustomAnimations(R.animator.flip_in, R.animator.flip_out);

        // A null event produces a replacement with no arguments, so its view is built from null
        // arguments.
        AccountSummaryFragment fragment = new AccountSummaryFragment(0);
        if (event != null) {
            Bundle args = new Bundle();
            AccBaseModel accountsModel = event.account;
            accountsModel.getBusModel().getCheckingAccountsResults().size();
            args.putSerializable("model", accountsModel);

            // Only this exact label, compared ignoring case, selects the personal type "R". Every
            // other name selects "B".
            if (event.name.equalsIgnoreCase("Switch to your Personal Accounts >")) {
                args.putString("type", "R");
            } else {
                args.putString("type", "B");
            }
            fragment.setArguments(args);
        }

        // Replacing the contents of root_frame removes this fragment. commit schedules the
        // transaction rather than running it at once.
        ft.replace(R.id.root_frame, fragment);
        ft.commit();
    }

    @Subscribe(sticky = true)
    public void onEvent(RewardsResult event) {
        switch (event.type) {
            case 954:
                // Code 954 shows progress, registers the rewards logic with code 955, keeps the
                // reward model, and requests the summary for its account index.
                UiUtils.showProgress(getActivity(), true, false);
                CardRewardsBusinessLogic crbl = CardRewardsBusinessLogic.getInstance();
                crbl.registerForEvents(955);
                rewardsModel = event.rewards;
                String acctNum = rewardsModel.getAccountIndex();
                crbl.fetchRewardsSummary(acctNum);
                break;
            case 956:
            case 960:
                // A failed fetch still updates the view with the stored model, passing an empty
                // points string in place of the points.
                UiUtils.showProgress(getActivity(), false, false);
                if (accountsView != null) {
                    // receive error, so instead of points send empty "" string.
                    accountsView.updateRewardPoints("", rewardsModel);
                }
                EventBus.getDefault().removeStickyEvent(event);
                break;

            case 955:
                // event.message carries the points text that is passed to the view.
                UiUtils.showProgress(getActivity(), false, false);
                if (accountsView != null) {
                    // sending reward points to view
                    accountsView.updateRewardPoints(event.message, rewardsModel);
                }
                EventBus.getDefault().removeStickyEvent(event);
                break;
        }
    }

    /**
     * Shows the fingerprint dialogs.
     *
     * @param event - ErrorResponse
     */
    @Subscribe(sticky = true)
    public void onEvent(ErrorResponse event) {
        if (event.type == 612) {
            // For code 612, the title is bolded with Html.fromHtml. The message joins the first
            // success part, a space, the stored USER_ID after AppUtils.maskAllButLast3, and the
            // second part. Any type other than 612 or 614 is ignored.
            CalendarAdapter alert = new CalendarAdapter(getActivity());
            Spanned title = Html.fromHtml("<b>" + getActivity().getResources().getString(R.string.fingerprint_enable_title) + "</b>");
            DialogParams params = (DialogParams) alert.params;
            params.title = title;
            String enrollmentMessage = getActivity().getResources().getString(R.string.fingerprint_enrollment_success_part1);
            params.message = enrollmentMessage + " " + AppUtils.maskAllButLast3(AppSession.getInstance().getString("USER_ID")) + getActivity().getResources().getString(R.string.fingerprint_enrollment_success_part2);
            // The Ok button only dismisses the dialog.
            alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alert.createDialog().show();
            EventBus.getDefault().removeStickyEvent(event);
        } else if (event.type == 614) {

            // Code 614 builds the same kind of dialog, with the authentication delay title and
            // message.
            CalendarAdapter alert = new CalendarAdapter(getActivity());
            Spanned title = Html.fromHtml("<b>" + getActivity().getResources().getString(R.string.fingerprint_authentication_delay_title) + "</b>");
            DialogParams params = (DialogParams) alert.params;
            params.title = title;
            params.message = getActivity().getResources().getString(R.string.fingerprint_authentication_delay_message);
            alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alert.createDialog().show();
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

}
