/*
 * Builds and drives the account summary screen. The constructor inflates the layout, binds its
 * views and builds the welcome header. It then either restores an AccBaseModel from saved state
 * and binds it at once, or asks for account data by posting an AccountUpdateRequest on the default
 * EventBus. bindAccountSummary chooses the retail or the business side of the model from a type
 * code ("R" means retail, anything else means business). It then requests a campaign ad if one is
 * due, builds the list adapter and footer disclosures, and expands every group. accountModel,
 * savedArgs, pendingRefresh and the two summary-type lists are shared between these methods and
 * the inner HeaderView.
 */
package com.welriren.mobilebanking.views.accounts;

import app.adapter.CallbackAdapter;
import app.alerts.CampaignType;
import app.alerts.EventObservable;
import app.alerts.FeatureFlags;
import app.alerts.NavigationTarget;
import app.alerts.ZelleEnrollmentObserver;
import app.dispatch.CallbackRouter;
import app.events3.AccountUpdateRequest;
import app.logging.Logger;
import app.prefs.AppSession;
import app.ui.AppUtils;
import app.ui.UiUtils;
import api.service.ServiceDispatcher;
import api.service.ServiceEndpoint;
import api.service.ServiceModule;
import campaign.CampaignRequest;
import formatting.CurrencyFormatter;
import androidx.core.view.ViewCompat;
import viewutil.ViewUtils;
import unnamed.ErrorLogger;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.MNTMBApplication;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.accounts.AccountSummaryActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.controllers.adapter.accounts.AccountSummaryAdapter;
import com.welriren.mobilebanking.model.accounts.AccBaseModel;
import com.welriren.mobilebanking.model.accounts.AccountSummaryModel;
import com.welriren.mobilebanking.model.accounts.CreditAccountsResult;
import com.welriren.mobilebanking.model.accounts.CreditRewardsDataModel;
import com.welriren.mobilebanking.model.accounts.LoanAccountsResult;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CampaignAdspaceView;
import com.welriren.mobilebanking.views.FloatingExpandableList.WrapperExpandableListAdapter;
import com.welriren.mobilebanking.views.IView;
import com.welriren.mobilebanking.views.MoneyManagementMiniWidgetView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

public class AccountsFragmentView extends BaseView implements IView {

    public final View rootView;
    @BindView(R.id.list_account_summary) @Nullable
    ExpandableListView expandListView;
    @BindView(R.id.accounts_progressbar) @Nullable
    ContentLoadingProgressBar pDialog;
    public AccBaseModel accountModel;
    @BindView(R.id.swipe_container) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.accountSummaryAdspace)
    CampaignAdspaceView campaignAdspaceView;
    public final EventBus eventBus;
    public final Logger logger = Logger.initLogger(getClass().getSimpleName());
    public AccountSummaryAdapter adapter;
    public final AppSession appPrefs;
    public final HeaderView headerView;
    /**
     * Set when a pull-to-refresh fails because there is no network. Message 1 on the handler reads
     * it and clears it, so the retry shows the refresh spinner again.
     */
    public boolean pendingRefresh = false;
    /**
     * The restored instance-state bundle; it is null on a fresh start. Its "type" key picks retail
     * or business in the constructor, in bindAccountSummary and in HeaderView.bindHeaderSwitch.
     */
    public Bundle savedArgs;
    /**
     * Group titles for the retail and business sides. populateSummaryTypes fills them and
     * bindAccountSummary passes them to the adapter.
     */
    public final ArrayList retailSummaryTypes;
    public final ArrayList businessSummaryTypes;
    public FooterView footerView;
    /**
     * This handler is passed to the connection-error dialog in loadAccounts. Message 1 loads the
     * accounts again: as a refresh with the spinner if a refresh was cut short, otherwise as a
     * plain load with progress. Every message is reported as handled.
     */
    public final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    if (pendingRefresh) {
                        pendingRefresh = false;
                        // loadAccounts turned the spinner off when it went offline, so it is
                        // turned back on before the refresh is retried.
                        swipeRefreshLayout.setRefreshing(true);
                        loadAccounts(true, true);
                    } else {
                        loadAccounts(true, false);
                    }
                    return true;
                default:
                    return true;
            }
        }
    });

    public AccountsFragmentView(LayoutInflater layoutInflater, ViewGroup parent,
                                Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.fragment_accounts, parent, false);
        appPrefs = AppSession.getInstance();
        // Inflated with no parent so it can be added to the list as a header view.
        final View header = layoutInflater.inflate(R.layout.header_welcome_bar, null);

        eventBus = EventBus.getDefault();
        // Binding must happen before swipeRefreshLayout is used below. HeaderView must also be
        // built only after rootView and appPrefs are assigned, because its constructor reads both.
        unbinder = ButterKnife.bind(this, rootView);
        headerView = new HeaderView(header);
        retailSummaryTypes = new ArrayList();
        businessSummaryTypes = new ArrayList();

        swipeRefreshLayout.setOnRefreshListener(new CallbackRouter(13, this));
        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // The list is optional in the layout. The header is attached only when the list exists.
        if (expandListView != null) {
            expandListView.addHeaderView(header);
        }

        // Restore path: the model comes back from the "model" key and no network request is made.
        // bindHeaderSwitch runs after accountModel is set, because it fills the summary-type lists
        // from that model. Those lists must be filled before bindAccountSummary hands them to the
        // adapter.
        if (savedInstanceState != null) {
            this.savedArgs = savedInstanceState;
            accountModel = (AccBaseModel) savedInstanceState.getSerializable("model");
            HeaderView.bindHeaderSwitch(headerView);
            bindAccountSummary(retailSummaryTypes, businessSummaryTypes, this.savedArgs.getString("type"), accountModel, false);
        } else {
            // On a fresh start savedArgs is null, so bindHeaderSwitch only sets whether the switch
            // link is visible. The load then shows progress and posts a non-refresh request.
            HeaderView.bindHeaderSwitch(headerView);
            loadAccounts(true, false);
        }
    }

    /**
     * Rebuilds one side's group titles from the account counts, in a fixed order: deposits,
     * investments, credit, loans. A group is included only when its count is above zero. The loan
     * title is "Loans and Leases" for user type "B", unless the user is a PAI user restored with
     * type "R". Every other case gets "Loans". Example: a retail user with checking count 2,
     * credit count 0 and loan count 1 gets ["Checking, Savings, and CDs", "Loans"].
     */
    public static void populateSummaryTypes(AccountsFragmentView fragment, AccountSummaryModel element,
                                             boolean isRetail) {
        fragment.getClass();
        ArrayList selectedSummaryList = new ArrayList();
        if (element.getCheckingAccountCounts() > 0) {
            selectedSummaryList.add("Checking, Savings, and CDs");
        }

        if (element.getInvestmentAccountsCounts() > 0) {
            selectedSummaryList.add("Investments");
        }

        if (element.getCreditAccountCounts() > 0) {
            selectedSummaryList.add("Credit Cards and Lines of Credit");
        }

        if (element.getLoanAccountsCounts() > 0) {
            fragment.appPrefs.getClass();
            if (AppSession.getString("USER_TYPE").equals("B")) {
                fragment.appPrefs.getClass();
                if (AppSession.getBoolean("PAI_USER")) {
                    if (fragment.savedArgs != null && fragment.savedArgs.getString("type") != null && fragment.savedArgs.getString("type").equals("R")) {
                        selectedSummaryList.add("Loans");
                    } else {
                        selectedSummaryList.add("Loans and Leases");
                    }
                } else {
                    selectedSummaryList.add("Loans and Leases");
                }
            } else {
                selectedSummaryList.add("Loans");
            }
        }

        // The lists are final fields, so their contents are replaced in place instead of the lists
        // being reassigned.
        if (isRetail) {
            fragment.retailSummaryTypes.clear();
            fragment.retailSummaryTypes.addAll(selectedSummaryList);
        } else {
            fragment.businessSummaryTypes.clear();
            fragment.businessSummaryTypes.addAll(selectedSummaryList);
        }
    }

    /**
     * Runs only for retail mobile MX with the MobileMXSpending flag on, and only when a footer
     * with a mini widget exists. Otherwise it just creates a logger. An enrolled user sees a
     * spinner when widgetType is "spinner" (in any case) and the collapsed widget otherwise. A
     * user who is not enrolled, or any exception on the way, tracks the summary page and hides the
     * widget.
     */
    public final void updateMoneyManagementWidget() {
        if (!AppUtils.isRetailMobileMx() || !FeatureFlags.isEnabled("MobileMXSpending")) {
            return;
        }
        if (footerView != null) {
            final MoneyManagementMiniWidgetView miniWidget = footerView.moneyManagementMiniWidgetView;
            if (miniWidget != null) {
                String widgetType = miniWidget.widgetType;

                try {
                    // Each call gives the widget a new observer and registers the widget on it.
                    miniWidget.widgetModel = new ZelleEnrollmentObserver();
                    miniWidget.widgetModel.addObserver(miniWidget);
                    AppSession.getInstance().getClass();
                    if (AppSession.getBoolean("mx_user_enrolled")) {
                        if (!TextUtils.isEmpty(widgetType) && widgetType.equalsIgnoreCase("spinner")) {
                            miniWidget.showSpinner();
                        } else {
                            miniWidget.removeAllViews();
                            miniWidget.showCollapsedWidget();
                        }
                    } else {
                        ((AccountSummaryActivity) miniWidget.rootView.getContext()).getClass();
                        AccountSummaryActivity.trackAccountSummaryPage();
                        miniWidget.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    ((AccountSummaryActivity) miniWidget.rootView.getContext()).getClass();
                    AccountSummaryActivity.trackAccountSummaryPage();
                    miniWidget.setVisibility(View.GONE);
                }
                return;
            }
        }
        Logger.initLogger("AccountFragmentView");
    }

    /**
     * Returns true at the first qualifying account, loans first and then credit. Loan codes are
     * trimmed and compared as whole strings. MTG_B and MTG_R must match exactly; ILN_R matches in
     * any case; ILN_B counts only for PAI users with a personal loan. Credit codes RVL_R, RCC_R,
     * SCC_R, HQL_R and HQL_B match as substrings. RVL_B must match exactly, ignoring case, and be
     * personal. Example: a credit code of " HQL_B " becomes "HQL_B" after trimming and returns
     * true.
     */
    public final boolean hasEligibleProduct(final AccountSummaryModel model) {

        for (LoanAccountsResult loan : model.getLoanAccountsResults()) {
            String productCode = loan.getProductCode().trim();
            if (productCode.equals("MTG_B")
                    || productCode.equals("MTG_R")
                    || productCode.equalsIgnoreCase("ILN_R")
                    || (AppSession.getBoolean("PAI_USER")
                    && productCode.equalsIgnoreCase("ILN_B")
                    && loan.getPreferences().getIsPersonal())) {
                return true;
            }
        }

        for (CreditAccountsResult credit : model.getCreditAccountsResults()) {
            String productCode = credit.getProductCode().trim();
            if (productCode.contains("RVL_R")
                    || productCode.contains("RCC_R")
                    || productCode.contains("SCC_R")
                    || productCode.contains("HQL_R")
                    || productCode.contains("HQL_B")
                    || (productCode.equalsIgnoreCase("RVL_B") && credit.getPreferences().getIsPersonal() == true)) {
                return true;
            }
        }
        return false;
    }


    /**
     * When online, it enters the loading state and posts the request with the refresh flag; the
     * response is handled outside this class. When offline, an active pull-to-refresh is stopped
     * and marked pending, and the error dialog gets the handler for the retry. The view's context
     * must be an AccountSummaryActivity for the casts to succeed.
     */
    public final void loadAccounts(boolean showProgress, boolean isRefresh) {
        if (CurrencyFormatter.isNetworkAvailable(rootView.getContext())) {
            setLoadingState(showProgress);
            eventBus.post(new AccountUpdateRequest(isRefresh));
        } else {
            if (isRefresh && swipeRefreshLayout.isRefreshing()) {
                pendingRefresh = true;
                swipeRefreshLayout.setRefreshing(false);
            }
            ((BaseActivity) rootView.getContext())
                    .showConnectionErrorDialog((AccountSummaryActivity) rootView.getContext(),
                            ErrorLogger.getString(rootView, R.string.network_error), handler, false);
        }
    }


    /**
     * First reloads the accounts as a refresh without showing progress. Then, for retail mobile MX
     * only, it resets the mini widget to its collapsed look. The margins are converted from dp to
     * pixels and cut to int: at density 2.0, 10dp becomes a top margin of 20 and 12dp becomes a
     * right margin of 24.
     */
    public final void collapseMiniWidget() {
        reloadAccounts(false);
        if (!AppUtils.isRetailMobileMx()) {
            return;
        }

        if (footerView != null) {
            final MoneyManagementMiniWidgetView miniWidget = footerView.moneyManagementMiniWidgetView;
            if (miniWidget != null) {
                final LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                param.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, miniWidget.getContext().getResources().getDisplayMetrics());
                param.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, miniWidget.getContext().getResources().getDisplayMetrics());
                miniWidget.setLayoutParams(param);
                UiUtils.setProgressVisible(false, miniWidget.progressBar);
                miniWidget.webViewContainer.setVisibility(View.GONE);
                miniWidget.arrowImage.setImageResource(R.drawable.summary_icon_downarrow);
                miniWidget.arrowImage.setContentDescription("Collapsed");
            }
        }
    }

    /**
     * accountModel is cleared before the request is posted. An exception thrown while loading is
     * logged with a postEvent prefix and not rethrown.
     */
    public final void reloadAccounts(boolean showProgress) {
        try {
            accountModel = null;
            loadAccounts(showProgress, true);
        } catch (Exception e) {
            String msg = PaymentTextUtils.appendExceptionMessage(e,
                    new StringBuilder("Method:postEvent(), Type:Service error: "));
            logger.getClass();
            Logger.logMessage(msg);
            Map m = AppUtils.regionZones;
        }
    }

    /**
     * Passing true hides the swipe container and shows the progress bar. Passing false only hides
     * the progress bar; the container becomes visible again in bindAccountSummary.
     */
    public final void setLoadingState(boolean loading) {
        if (loading) {
            swipeRefreshLayout.setVisibility(View.GONE);
        }

        UiUtils.setProgressVisible(loading, pDialog);
    }

    public final void stopRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * adapter must already exist, since getClass throws on null even when model is null. The
     * model's group and child positions must point at a CreditAccountsResult, or the cast fails.
     */
    public final void updateRewardPoints(final String newPoints, final CreditRewardsDataModel model) {
        final AccountSummaryAdapter adapter = this.adapter;
        adapter.getClass();
        if (model != null) {
            CreditAccountsResult child = (CreditAccountsResult) adapter.getChild(model.getGroupPosition(), model.getChildPosition());
            child.setCreditRewardPoints(newPoints);
            child.setPointsDisplayed(true);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * isPAIUser only decides whether the money-management widget is refreshed; the constructor
     * passes false.
     */
    public final void bindAccountSummary(ArrayList retailAcctsSummery,
                                   ArrayList bussAcctsSummery, String acctType, AccBaseModel acctSummary, boolean isPAIUser) {
        final HeaderView header = headerView;

        final AccountSummaryModel acctsModel;
        final boolean hasBusinessEligibleLoan;

        CampaignAdspaceView campaignView = campaignAdspaceView;

        final String accountSummary = NavigationTarget.ACCOUNTSUMMARY.name();
        final String general = CampaignType.GENERAL.name();

        // A containerId of -1 means no id was set. This throws IllegalAccessError, an Error, so
        // ordinary Exception handlers do not catch it.
        if (campaignView.containerId == -1) {
            throw new IllegalAccessError("Check if the container id is set. It has to be unique for ads");
        }

        campaignView.screenName = accountSummary;
        campaignView.campaignType = general;
        AppSession.getInstance().getClass();
        String campaignValue = AppSession.getCampaignValue(accountSummary, general);

        AppSession.getInstance().getClass();
        HashMap map = AppSession.extraValues;
        Boolean adsShown;

        // The session's extraValues map, keyed by container id, records whether ads were shown. A
        // missing entry counts as not shown.
        if (map.get(campaignView.containerId) != null) {
            adsShown = (Boolean) map.get(campaignView.containerId);
        } else {
            adsShown = false;
        }

        // Request the campaign ad only once per container
        if (!adsShown && !TextUtils.isEmpty(campaignValue)) {
            // The observable and the CampaignRequest are both registered on the default bus. The
            // timeout of 300 is reused as the request code. The ad space is given to the request
            // before the call runs, and the view then observes the same observable.
            EventObservable campaignObservable = new EventObservable();
            EventBus.getDefault().register(campaignObservable);

            CampaignRequest campaignReq = new CampaignRequest();
            campaignReq.bus = EventBus.getDefault();
            campaignReq.bus.register(campaignReq);
            campaignReq.timeout = 300;
            CallbackAdapter synRequest = new CallbackAdapter(ServiceModule.Campaign, ServiceEndpoint.getCampaignInfo);
            synRequest.setRequestCode(campaignReq.timeout);
            synRequest.setRequestParam("campaignId", "" + campaignValue);
            synRequest.setRequestParam("resolution", "" + UiUtils.getDensityBucket(MNTMBApplication.instance));
            synRequest.setRequestParam("platform", "android");
            ServiceDispatcher dispatcher = synRequest.createHolder();
            campaignReq.adSpace = campaignView.adSpace;
            dispatcher.execute();
            campaignView.campaignObservable = campaignObservable;
            campaignObservable.addObserver(campaignView);
        }

        // The model is stored both on this view and on the session singleton.
        accountModel = acctSummary;
        AppSession.getInstance().account = acctSummary;
        logger.getClass();
        // On a restored screen, the saved "type" overrides the acctType argument and the header is
        // refreshed from it. Otherwise the title is set here: PAI users get the business title
        // only when the type is "B" (in any case), and everyone else gets the generic title.
        if (savedArgs != null && header != null) {
            acctType = savedArgs.getString("type");
            HeaderView.bindHeaderSwitch(header);
        } else {
            TextView activityTitle = ((AccountSummaryActivity) rootView.getContext()).accountSummaryView.toolbar.findViewById(R.id.account_summary_toolbar_title);
            if (AppSession.getBoolean("PAI_USER")) {
                if (acctType.equalsIgnoreCase("B")) {
                    activityTitle.setText(R.string.title_account_summary_bussiness);
                }
            } else {
                activityTitle.setText(R.string.title_account_summary);
            }

            ViewUtils.setHeading(activityTitle, true);
        }

        // Any type other than "R" selects the business model.
        if (!acctType.equals("R")) {
            acctsModel = accountModel.getBusModel();

            // Business profiles qualify with any ILN_B loan, otherwise with a BCC_B or RVL_B credit account
            boolean bizEligible = false;
            // Example: loan codes ["MTG_B", " iln_b "]. The second one trims and matches ILN_B
            // ignoring case, so the credit loop is skipped.
            for (LoanAccountsResult loanResult : acctsModel.getLoanAccountsResults()) {
                if (loanResult.getProductCode().trim().equalsIgnoreCase("ILN_B")) {
                    bizEligible = true;
                    break;
                }
            }
            if (!bizEligible) {
                for (CreditAccountsResult creditResult : acctsModel.getCreditAccountsResults()) {
                    String productCode = creditResult.getProductCode().trim();
                    if (productCode.equalsIgnoreCase("BCC_B") || productCode.equalsIgnoreCase("RVL_B")) {
                        bizEligible = true;
                        break;
                    }
                }
            }

            hasBusinessEligibleLoan = bizEligible;
            adapter = new AccountSummaryAdapter(bussAcctsSummery, acctsModel, acctType, accountModel, bizEligible);
        } else {
            acctsModel = accountModel.getRetModel();
            adapter = new AccountSummaryAdapter(retailAcctsSummery, acctsModel, acctType, accountModel, false);
            hasBusinessEligibleLoan = false;
        }

        // Investment presence is used only for the footer disclosures.
        final boolean hasInvestmentAccs = acctsModel.getInvestmentAccountsResults().size() > 0;
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        // The footer is added only while the list has none, so a later bind keeps the first footer
        // and its disclosures. A failure here is swallowed, and footerView may already be assigned
        // by then.
        if (expandListView != null && expandListView.getFooterViewsCount() == 0) {
            try {
                footerView = new FooterView(rootView.getContext());
                expandListView.addFooterView(footerView.view);
                footerView.showDisclosures(hasInvestmentAccs, hasEligibleProduct(acctsModel), hasBusinessEligibleLoan);
            } catch (Exception e) {
                Logger.initLogger("AccountSummary");
                e.getMessage();
            }
        }

        if (isPAIUser) {
            updateMoneyManagementWidget();
        }

        // Every bind builds a new adapter and wraps it before setting it on the list.
        // expandListView must be present by this point.
        WrapperExpandableListAdapter wrapperAdapter = new WrapperExpandableListAdapter(adapter);
        expandListView.setAdapter(wrapperAdapter);
        ExpandableListView expListView = expandListView;
        WeakHashMap viewRegistry = ViewUtils.viewRegistry;
        ViewCompat.setNestedScrollingEnabled(expListView, true);

        // Every group starts expanded.
        for (int i = 0; i < adapter.groupTitles.size(); ++i) {
            expandListView.expandGroup(i);
        }

        expandListView.setPadding(0, 0, 0, 0);
        // Child clicks are handed to AccountRowClickListener, together with this view.
        expandListView.setOnChildClickListener(new AccountRowClickListener(this));
    }

    /**
     * An inner class, because it reads the outer view's appPrefs, rootView, logger, eventBus and
     * accountModel.
     */
    public class HeaderView {

        @BindView(R.id.lbl_acc_summ_date) @Nullable
        public AppCompatTextView tvCurrentDate;
        @BindView(R.id.lbl_acc_summ_month) @Nullable
        public AppCompatTextView tvCurrentMonth;
        @BindView(R.id.lbl_acc_summ_name) @Nullable
        AppCompatTextView tvFirstName;
        @BindView(R.id.lbl_acc_summ_quick_look) @Nullable
        AppCompatTextView tvQuickLook;
        @BindView(R.id.link_switch_account) @Nullable
        AppCompatTextView tvSwitchAccount;

        /**
         * Fields must be bound before use; tvFirstName, tvQuickLook, tvCurrentMonth and
         * tvCurrentDate are all used right away. getHeaderDate gives the month at index 0 and the
         * day at index 1. The month is shown upper-case with letters spaced out, but its content
         * description keeps the unspaced word for screen readers.
         */
        public HeaderView(View view) {
            ButterKnife.bind(this, view);
            tvFirstName.setVisibility(View.VISIBLE);
            tvFirstName.setContentDescription(UiUtils.getGreeting(appPrefs.getString("FIRST_NAME")));
            tvFirstName.setText(UiUtils.getGreeting(appPrefs.getString("FIRST_NAME")));
            tvQuickLook.setText(rootView.getResources().getString(R.string.str_account_quick_look));
            tvQuickLook.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
            tvQuickLook.setContentDescription(rootView.getResources().getString(R.string.str_account_quick_look));
            final String serverDate = appPrefs.getString("SERVER_DATE");
            logger.getClass();
            final String[] splitDate = AppUtils.getHeaderDate(serverDate);
            tvCurrentMonth.setText(UiUtils.spaceLetters(splitDate[0].toUpperCase()));
            tvCurrentMonth.setContentDescription(splitDate[0].toUpperCase());
            tvCurrentDate.setText(splitDate[1]);
            tvCurrentDate.setContentDescription(splitDate[1]);
        }

        private AccountsFragmentView outerView() {
            return AccountsFragmentView.this;
        }

        @OnClick(R.id.link_switch_account)
        public void flipScreen() {
            // Posts request code 106 with the link's current text and the current model.
            eventBus.post(new AccountUpdateRequest(106, tvSwitchAccount.getText().toString(), accountModel, ""));
        }

        /**
         * Static, so it can run on a header given as an argument. It works only when a saved type
         * exists. "R" sets the personal title, makes the link offer business and fills the retail
         * titles from the retail model. Any other type does the opposite with the business model.
         * accountModel must be non-null on that path. The link is visible only to PAI users,
         * whatever the type.
         */
        public static void bindHeaderSwitch(final HeaderView header) {
            final AccountsFragmentView fragment = header.outerView();
            fragment.appPrefs.getClass();
            final boolean isPaiUser = AppSession.getBoolean("PAI_USER");
            if (fragment.savedArgs != null) {
                String type = fragment.savedArgs.getString("type");
                if (type != null) {
                    View rootView = fragment.rootView;
                    AccountSummaryActivity sa = (AccountSummaryActivity) rootView.getContext();
                    if (type.equals("R")) {
                        String title = ErrorLogger.getString(rootView, R.string.title_account_summary_personal);
                        ((TextView) sa.accountSummaryView.toolbar.findViewById(R.id.account_summary_toolbar_title)).setText(title);
                        ErrorLogger.setText(rootView, R.string.lbl_swtich_account_business, header.tvSwitchAccount);
                        AccountsFragmentView.populateSummaryTypes(fragment, fragment.accountModel.getRetModel(), true);
                    } else {
                        String title = ErrorLogger.getString(rootView, R.string.title_account_summary_bussiness);
                        ((TextView) sa.accountSummaryView.toolbar.findViewById(R.id.account_summary_toolbar_title)).setText(title);
                        ErrorLogger.setText(rootView, R.string.lbl_swtich_account_retail, header.tvSwitchAccount);
                        AccountsFragmentView.populateSummaryTypes(fragment, fragment.accountModel.getBusModel(), false);
                    }
                }
            }

            if (isPaiUser) {
                header.tvSwitchAccount.setVisibility(View.VISIBLE);
            } else {
                header.tvSwitchAccount.setVisibility(View.GONE);
            }
        }
    }
}
