/*
 * Builds the alert settings screen and picks a first alert request from the user's access and the
 * launching intent. It then reacts to the AlertSettingsRequest events that arrive on the EventBus.
 * Requests are posted as sticky events, because EventBus still hands a subscriber the latest
 * sticky event when it registers later, and this view only registers in onShow. Each response code
 * in onEvent puts the screen into one state: an enrollment dialog, a not-eligible panel, a P2P
 * enrollment panel, or a three-tab pager of settings, delivery settings and history. The pager and
 * its adapter exist only after a 2002 response, so the methods that touch tabs depend on that
 * response having arrived.
 */
package com.welriren.mobilebanking.views.alertsettings;

import android.app.Fragment;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.alertsettings.AlertSettingsActivity;
import com.welriren.mobilebanking.controllers.adapter.PagerStateAdapter;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.controllers.adapter.alertsettings.AlertHistoryAdapter;
import com.welriren.mobilebanking.controllers.fragments.alertsettings.AlertDeliverySettingsFragment;
import com.welriren.mobilebanking.controllers.fragments.alertsettings.AlertHistoryFragment;
import com.welriren.mobilebanking.controllers.fragments.alertsettings.AlertSettingsFragment;
import com.welriren.mobilebanking.model.PagerModel;
import com.welriren.mobilebanking.model.alertsettings.AccAlertSettingsModel;
import com.welriren.mobilebanking.model.alertsettings.DeviceRegistrationModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.welriren.mobilebanking.views.NavigationBaseView;
import com.welriren.mobilebanking.views.accounts.BottomNavigationViewHelper;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.alerts.AlertSettingsUtils;
import app.alerts.EnrollmentState;
import app.alerts.PaymentRecipientType;
import app.alerts.FeatureFlags;
import app.events3.AlertSettingsRequest;
import app.network.TraceHelper;
import app.logging.Logger;
import app.prefs.AppSession;
import app.ui.AppUtils;
import app.ui.Refreshable;
import app.ui.UiUtils;

import unnamed.ErrorLogger;


/**
 * Owns the inflated layout and its bound widgets. It reaches the activity by casting the root
 * view's context, so the inflater must carry an AlertSettingsActivity context for every cast here
 * to succeed.
 */
public class AlertSettingsView extends BaseView implements IView {
    /**
     * Shared tag logger, also passed to ErrorLogger when building custom tab views or tab
     * descriptions fails.
     */
    public static final Logger logger = Logger.initLogger("AlertSettingsView");

    /**
     * Inflated without a parent, so it is not attached to any window when the constructor returns.
     */
    public final View rootView;
    /**
     * Kept to inflate one item_tab view per pager page in the 2002 handler.
     */
    public final LayoutInflater inflater;

    /**
     * Null until the first 2002 response builds the three pages; resetToSettingsTab and the tab
     * listener both read it.
     */
    public PagerStateAdapter pagerAdapter;

    /**
     * Holds the three alert pages. Whether its adapter is already set is how the 2002 handler
     * tells a first load from a reload.
     */
    @BindView(R.id.pager)
    ViewPager mViewPager;

    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;

    /**
     * Shown only for response 2024, with texts chosen by alert access and user type.
     */
    @BindView(R.id.no_eligible_accounts_layout)
    RelativeLayout noAccountsLayout;

    @BindView(R.id.tv_no_accounts_error_message)
    AppCompatTextView noAccountErrorMessage;

    /**
     * Panel shown in place of the tabs for response 2068.
     */
    @BindView(R.id.p2p_eligibility_layout)
    RelativeLayout zelleEligibilityError;

    @BindView(R.id.tv_eligibility_error_message)
    AppCompatTextView p2pEligibilityMessage;

    /**
     * Hidden for the not-eligible states and made visible once a 2040 or 2052 response arrives.
     */
    @BindView(R.id.tab_container)
    RelativeLayout tabContainer;

    /**
     * Marked Nullable so binding does not fail when the layout has no view with this id; every
     * progress toggle passes this field to UiUtils.setProgressVisible.
     */
    @BindView(R.id.alert_accounts_progressbar)
    @Nullable
    ContentLoadingProgressBar pDialog;

    /**
     * Made visible only on the 2068 panel; a click finishes the activity.
     */
    @BindView(R.id.back_btn)
    AppCompatButton backButton;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigationView;

    /**
     * Hidden on the 2024 panel for users without alert access; its click opens a credit card page
     * chosen by user type.
     */
    @BindView(R.id.btn_open_credit_card)
    AppCompatButton openCreditCard;

    @BindView(R.id.tv_open_account_header)
    AppCompatTextView openAccountHeader;

    /**
     * Hidden on the 2024 panel for users who have alert access and are not type R.
     */
    @BindView(R.id.btn_open_account)
    AppCompatButton openAccountButton;

    /**
     * Set on every tab selection to the fragment at the selected pager index.
     */
    public Fragment currentFragment;

    /**
     * Re-armed by resetToSettingsTab. Cleared when the user declines a dialog, or when the
     * registration id matches neither dialog case.
     */
    public boolean enrollPromptPending = true; // whether the device enrollment prompt may still be shown

    /**
     * Binds the views, installs the toolbar as the action bar, wires the drawer and bottom
     * navigation, and starts exactly one first request.
     */
    public AlertSettingsView(LayoutInflater inflater) {
        this.inflater = inflater;
        // Must happen before ButterKnife.bind, since binding looks up each annotated id inside
        // this root view.
        this.rootView = inflater.inflate(R.layout.activity_alert_settings, null);
        // The returned Unbinder is stored in the field inherited from BaseView.
        this.unbinder = ButterKnife.bind(this, this.rootView);
        this.toolbar.setFitsSystemWindows(false);

        ((AlertSettingsActivity) this.rootView.getContext()).setSupportActionBar(this.toolbar);
        ((AlertSettingsActivity) this.rootView.getContext()).getSupportActionBar()
                .setTitle(this.rootView.getContext().getString(R.string.title_activity_alert_settings));

        this.toolbar.setNavigationIcon(R.drawable.app_icon_menu);
        this.toolbar.setNavigationContentDescription(this.rootView.getContext().getString(R.string.contentdesc_navigation_menu));
        // Attaches the side drawer to this toolbar; showCloseNavigation later replaces the icon
        // and click listener for the ineligible states.
        new NavigationBaseView(this.rootView).setupDrawer(this.toolbar, this);

        // Users with alert access who are primary or retail users start with code 2066, and so do
        // users with neither access nor the lorbeRo extra. Other users with access, and users
        // whose intent sets lorbeRo, mark the activity refreshPending and request the settings
        // list with code 2001.
        if (AlertSettingsUtils.hasAlertsAccess()) {
            if (AppUtils.isPrimaryOrRetailUser()) {
                ((AlertSettingsActivity) this.rootView.getContext()).callService(new Callable<Integer>() {
                    @Override
                    public Integer call() throws Exception {
                        // The spinner is shown before the post, so it covers the wait until a
                        // response case hides it.
                        UiUtils.setProgressVisible(true, pDialog);
                        // A sticky post keeps the request on the bus for a subscriber that
                        // registers only after this call.
                        EventBus.getDefault().postSticky(new AlertSettingsRequest(2066));
                        return 1;
                    }
                }, true);
            } else {
                 ((AlertSettingsActivity) this.rootView.getContext()).refreshPending = true;
                 requestAlertSettings();
            }
        } else if (((AlertSettingsActivity) this.rootView.getContext()).getIntent().getBooleanExtra("lorbeRo", false)) {
            ((AlertSettingsActivity) this.rootView.getContext()).refreshPending = true;
            requestAlertSettings();
        } else {
            ((AlertSettingsActivity) this.rootView.getContext()).callService(new Callable<Integer>() {
                @Override
                public Integer call() throws Exception {
                    UiUtils.setProgressVisible(true, pDialog);
                    EventBus.getDefault().postSticky(new AlertSettingsRequest(2066));
                    return 1;
                }
            }, true);
        }

        // Bottom navigation is set up the same way whichever request path was taken above.
        BottomNavigationViewHelper.disableShiftMode(this.bottomNavigationView);
        BottomNavigationViewHelper.setupNavigation(this.bottomNavigationView, this.rootView.getContext(), null);
    }

    /**
     * Back button on the P2P panel simply finishes the activity.
     */
    @OnClick(R.id.back_btn)
    public void backButtonClicked() {
        ((AlertSettingsActivity) this.rootView.getContext()).finish();
    }

    @Override
    public final void onShow() {
        // EventBus throws if the same subscriber registers twice, so the check lets onShow run
        // repeatedly. On registration, any sticky AlertSettingsRequest still held is delivered to
        // onEvent at once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onHide() {
        // While unregistered, events are not delivered; sticky ones posted in the meantime wait
        // for the next onShow.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Requests the account alert settings list.
     */
    public final void requestAlertSettings() {
        ((AlertSettingsActivity) this.rootView.getContext()).callService(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                UiUtils.setProgressVisible(true, pDialog);
                // A later 2002 event carrying the account list either builds the pager or is
                // forwarded to the existing pages in onEvent.
                EventBus.getDefault().postSticky(new
                        AlertSettingsRequest(2001));
                return 1;
            }
        }, true);
    }

    /**
     * Returns to the settings tab and reloads its data, and does nothing when tab 0 is already
     * selected. It relies on pagerAdapter having been built by a 2002 response.
     */
    public final void resetToSettingsTab() {
        if (tabLayout.getSelectedTabPosition() != 0) {
            mViewPager.setCurrentItem(0);
            Fragment currentFragment = this.pagerAdapter.getItem(0);
            if (currentFragment instanceof AlertSettingsFragment) {
                ((AlertSettingsFragment) currentFragment).settingsView.mListView.setVisibility(View.GONE);

                // Reload the account alert settings
                enrollPromptPending = true;
                requestAlertSettings();
            }
        }
    }

    /**
     * Turns the toolbar's navigation icon into a close button that finishes the activity; called
     * from the 2024 and 2068 cases.
     */
    public final void showCloseNavigation() {
        ((AlertSettingsActivity) this.rootView.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(false);
        ((AlertSettingsActivity) this.rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        this.toolbar.setNavigationIcon(R.drawable.icon_close_button);
        this.toolbar.setNavigationContentDescription(this.rootView.getContext().getString(R.string.contentdesc_navigation_close));
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TraceHelper.onClickStart(view);
                // The finally block pairs every onClickStart with onClickEnd, even if finish
                // throws.
                try {
                    ((BaseActivity) AlertSettingsView.this.rootView.getContext()).finish();
                } finally {
                    TraceHelper.onClickEnd();
                }
            }
        });
    }

    /**
     * Index 1 is the delivery settings page in the order the 2002 handler adds pages. The pager
     * moves only when the intent's fromZelleSettings extra is true.
     */
    public final void selectZelleTab() {
        Intent intent = ((AlertSettingsActivity) this.rootView.getContext()).getIntent();
        if (intent.hasExtra("fromZelleSettings")
                && intent.getBooleanExtra("fromZelleSettings", false)) {
            mViewPager.setCurrentItem(1);
        }
    }

    /**
     * @param alertSettingsRequest {@link AlertSettingsRequest} object with request code
     */
    @Subscribe(sticky = true)
    public void onEvent(final AlertSettingsRequest alertSettingsRequest) {

        // Each case handles one response code, and codes not listed are ignored. Only 2040, 2052
        // and 2002 remove their sticky event, so the others, if posted sticky, can be delivered
        // again when this view re-registers.
        switch (alertSettingsRequest.code) {
            case 2025:
                // Shows or hides the spinner from the event's enabled flag; the event is left on
                // the bus.
                UiUtils.setProgressVisible(alertSettingsRequest.enabled, pDialog);
                break;

            case 2040:
                UiUtils.setProgressVisible(false, pDialog);
                tabContainer.setVisibility(View.VISIBLE);
                final DeviceRegistrationModel deviceRegistration = alertSettingsRequest.deviceRegistration;
                // Stored in the app session under deviceRegistrationModel before any dialog is
                // decided.
                AppSession.getInstance().putObject(deviceRegistration, "deviceRegistrationModel");
                // Prompts run only for users without alert access and only while
                // enrollPromptPending is true, so each decision is made once until
                // resetToSettingsTab re-arms the flag.
                if (!AlertSettingsUtils.hasAlertsAccess()) {
                    final Resources resources = this.rootView.getResources();
                    if (enrollPromptPending) {
                        // An id equal to PaymentRecipientType.NONE's value offers to enroll this
                        // device. One equal to OTHER_USER's value shows the unenroll-another-user
                        // dialog. Any other id goes to AlertSettingsUtils.handleAlertIntent with
                        // no dialog.
                        if (deviceRegistration.getId().equals(PaymentRecipientType.NONE.getValue())) {
                            UiUtils.showCharSequenceDialog(
                                    (AlertSettingsActivity)rootView.getContext(),
                                    resources.getString(R.string.enroll_device_header_alerts_settings_screen),
                                    resources.getString(R.string.enroll_device_message_Alerts),
                                    resources.getString(R.string.btn_text_yes),
                                    resources.getString(R.string.btn_text_no),
                                    new DialogActionListener() {
                                        @Override
                                        public void onPositiveAction() {
                                            // For a non-null registration this posts code 2015
                                            // with the registration's nickname when it has one,
                                            // and otherwise with AppUtils.getDeviceName().
                                            EventBus.getDefault().post(new AlertSettingsRequest(
                                                    2015, ((deviceRegistration != null)
                                                    && (((deviceRegistration == null)
                                                    || (deviceRegistration.getNickName() != null)))) ?
                                                    deviceRegistration.getNickName() : AppUtils.getDeviceName()));
                                        }

                                        @Override
                                        public void onNegativeAction() {
                                            // Declining stops the prompt from coming back and
                                            // moves to tab 1 when the fromZelleSettings extra is
                                            // set.
                                            enrollPromptPending = false;
                                            selectZelleTab();
                                        }
                                    }
                            );
                        } else if (deviceRegistration.getId().equals(PaymentRecipientType.OTHER_USER.getValue())) {
                            UiUtils.showCharSequenceDialog(
                                    (AlertSettingsActivity)rootView.getContext(),
                                    resources.getString(R.string.unenroll_another_user_title),
                                    resources.getString(R.string.unenroll_another_user_message),
                                    "Continue", "Cancel",
                                    new DialogActionListener() {
                                        @Override
                                        public void onPositiveAction() {
                                            // Continue posts code 2043 with no payload.
                                            EventBus.getDefault().post(new AlertSettingsRequest(
                                                    2043));
                                        }

                                        @Override
                                        public void onNegativeAction() {
                                            enrollPromptPending = false;
                                            selectZelleTab();
                                        }
                                    }
                            );
                        } else {
                            AlertSettingsUtils.handleAlertIntent((AlertSettingsActivity) this.rootView.getContext());
                            // Cleared after the hand-off, so later 2040 events do not call
                            // handleAlertIntent again.
                            enrollPromptPending = false;
                        }
                    }
                }
                // Removing the sticky event stops a later onShow from replaying this response and
                // showing the dialog a second time.
                EventBus.getDefault().removeStickyEvent(alertSettingsRequest);
                break;

            case 2052:
                UiUtils.setProgressVisible(false, pDialog);
                tabContainer.setVisibility(View.VISIBLE);
                logger.getClass();
                // Only logs; the tabs stay visible and no error is shown to the user.
                Logger.logMessage("Search device failed for some unknown reason");
                EventBus.getDefault().removeStickyEvent(alertSettingsRequest);
                break;

            // Not-eligible state: records the alertNotEligible page for analytics, switches to
            // close navigation and shows the no-accounts panel instead of the tabs.
            case 2024:
                ((BaseActivity) this.rootView.getContext()).setPageName("alertNotEligible");
                ((BaseActivity) this.rootView.getContext()).logPageActivityAnalytics("pageLoad", "alertNotEligible");

                UiUtils.setProgressVisible(false, pDialog);
                showCloseNavigation();
                tabContainer.setVisibility(View.GONE);

                noAccountsLayout.setVisibility(View.VISIBLE);
                // With alert access, type R users get only the message text, while other users get
                // the credit card header and message and lose the open-account button. Without
                // access, the checking-account header and message are shown and the credit card
                // button is hidden.
                if (AlertSettingsUtils.hasAlertsAccess()) {
                    if (AppSession.getInstance().getString("USER_TYPE").equalsIgnoreCase("R")) {
                        PaymentTextUtils.setTextFromResource(this.rootView,
                                R.string.no_rcc_dda_accounts_message_part, noAccountErrorMessage);
                    } else {
                        PaymentTextUtils.setTextFromResource(this.rootView,
                                R.string.open_a_credit_card, openAccountHeader);
                        PaymentTextUtils.setTextFromResource(this.rootView,
                                R.string.no_alert_card_message_part, noAccountErrorMessage);
                        openAccountButton.setVisibility(View.GONE);
                    }
                } else {
                    PaymentTextUtils.setTextFromResource(this.rootView,
                            R.string.open_a_checking_account, openAccountHeader);
                    PaymentTextUtils.setTextFromResource(this.rootView,
                            R.string.no_alert_accounts_message_part, noAccountErrorMessage);
                    openCreditCard.setVisibility(View.GONE);
                }
                break;

            // P2P not-enrolled state: swaps the tabs for the eligibility panel, retitles the
            // action bar, logs the alertP2pNotEnrolled page and shows the back button.
            case 2068:
                UiUtils.setProgressVisible(false, pDialog);
                showCloseNavigation();
                tabContainer.setVisibility(View.GONE);
                zelleEligibilityError.setVisibility(View.VISIBLE);

                ((AlertSettingsActivity) this.rootView.getContext()).getSupportActionBar()
                        .setTitle(this.rootView.getContext().getString(R.string.send_money_with_zelle));

                ((BaseActivity) this.rootView.getContext()).setPageName("alertP2pNotEnrolled");
                ((BaseActivity) this.rootView.getContext()).logPageActivityAnalytics("pageLoad", "alertP2pNotEnrolled");

                Resources resources = this.rootView.getContext().getResources();
                p2pEligibilityMessage.setText(resources.getString(R.string.p2p_alert_not_enrolled_error_message));
                // The zelle_enrollment text inside the message becomes clickable, and the callback
                // decides only at click time, from the event's message.
                UiUtils.addClickableSpan(p2pEligibilityMessage, resources.getString(R.string.zelle_enrollment), new
                        Refreshable() {
                    @Override
                    public void refresh() {
                        final String p2pStatus = alertSettingsRequest.message;
                        // A status equal to NOT_ENROLLED_BUT_AUTHORIZED, ignoring case, opens the
                        // P2P activity. Any other status replaces the message with an error and
                        // two account links.
                        if (p2pStatus.equalsIgnoreCase(EnrollmentState.NOT_ENROLLED_BUT_AUTHORIZED.getValue())) {
                            ((AlertSettingsActivity) rootView.getContext()).openP2PActivity(null);
                        } else {
                            String p2pError;
                            // Type R users get the retail error text; every other user type gets
                            // the business one.
                            if (AppSession.getInstance().getString("USER_TYPE").equalsIgnoreCase("R")) {
                                p2pError = ErrorLogger.getResourceString(rootView, R.string.p2p_eligiblity_error_msg_retail);
                            } else {
                                p2pError = ErrorLogger.getResourceString(rootView, R.string.p2p_eligiblity_error_msg_business);
                            }
                            // The offsets assume the text is the error, one newline, the checking
                            // link, two newlines, then the saving link. With a 20-character error
                            // and a 15-character checking link, this span runs from 21 to 37.
                            int p2phyperlinkCheckingStartIndex = p2pError.length() + 2 - 1;
                            int p2phyperlinkCheckingEndIndex = rootView.getContext().getResources().getString(R.string.p2p_checking_account_link).length() + p2phyperlinkCheckingStartIndex + 1;
                            SpannableStringBuilder spannableStringBuilder = new
                                    SpannableStringBuilder(PaymentTextUtils.newBuilderWithStrings(p2pError, "\n").append(rootView.getContext().getResources().getString(R.string.p2p_checking_account_link)).append("\n\n").append(rootView.getContext().getResources().getString(R.string.p2p_saving_account_link)).toString());
                            spannableStringBuilder.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View p1) {
                                    ((BaseActivity) rootView.getContext()).openWebViewWithTitle(rootView.getContext().getResources().getString(R.string.p2p_checking_account_link), "https://www.bank.example/olb-openchecking", false);
                                }
                            }, p2phyperlinkCheckingStartIndex, p2phyperlinkCheckingEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            // The saving link starts after the error, the checking link and three
                            // newline characters. With the same 20 and 15 and a 14-character
                            // saving link, the span runs from 38 to 52.
                            int p2phyperlinkSavingStartIndex = p2pError.length() + 3 + rootView.getContext().getResources().getString(R.string.p2p_checking_account_link).length();
                            int p2pHyperLinkSavingEndIndex = rootView.getContext().getResources().getString(R.string.p2p_saving_account_link).length() + p2phyperlinkSavingStartIndex;
                            spannableStringBuilder.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View p1) {
                                    ((BaseActivity) rootView.getContext()).openWebViewWithTitle(rootView.getContext().getResources().getString(R.string.p2p_saving_account_link), "https://www.bank.example/olb-opensavings", false);
                                }
                            }, p2phyperlinkSavingStartIndex, p2pHyperLinkSavingEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            p2pEligibilityMessage.setText(spannableStringBuilder);
                            // Without LinkMovementMethod, taps on the ClickableSpans would not
                            // reach their onClick.
                            p2pEligibilityMessage.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    }
                });

                backButton.setVisibility(View.VISIBLE);
                break;

            case 2002:
                // The first response builds the pager. Later ones, recognised by an adapter
                // already being set, are re-posted as sticky code 2026 with the same list instead
                // of rebuilding the pages.
                AccAlertSettingsModel[] accAlertSettingsModels = alertSettingsRequest.accountAlertSettingsList;
                if (mViewPager != null && mViewPager.getAdapter() != null) {
                    EventBus.getDefault().postSticky(new
                            AlertSettingsRequest(2026, accAlertSettingsModels));
                } else {

                    final Resources resources1 = this.rootView.getContext().getResources();
                    final ArrayList<PagerModel> pagerModels = new ArrayList<>();

                    String alertSettingsTitle = resources1.getString(R.string.tab_title_alert_settings);
                    // Only the settings page receives the list, under alertSettingsModel, along
                    // with shouldRefresh. The delivery page gets shouldRefresh alone and the
                    // history page gets no arguments.
                    Fragment alertFragment = new AlertSettingsFragment(0);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("shouldRefresh", true);
                    bundle.putSerializable("alertSettingsModel", accAlertSettingsModels);
                    alertFragment.setArguments(bundle);
                    pagerModels.add(new PagerModel(alertSettingsTitle, alertFragment));

                    String alertDeliverySettingsTitle = resources1.getString(R.string.tab_title_alert_delivery_settings);
                    Fragment alertDeliveryFragment = new AlertDeliverySettingsFragment(0);
                    bundle = new Bundle();
                    bundle.putBoolean("shouldRefresh", true);
                    alertDeliveryFragment.setArguments(bundle);
                    pagerModels.add(new PagerModel(alertDeliverySettingsTitle, alertDeliveryFragment));

                    String alertHistoryTitle = resources1.getString(R.string.tab_title_alert_history);
                    Fragment alertHistoryFragment = new AlertHistoryFragment();
                    pagerModels.add(new PagerModel(alertHistoryTitle, alertHistoryFragment));

                    // The order of pagerModels fixes the indexes used elsewhere: 0 settings, 1
                    // delivery settings, 2 history.
                    this.pagerAdapter = new PagerStateAdapter(((AlertSettingsActivity) this.rootView.getContext()).getFragmentManager(), pagerModels);
                    mViewPager.setAdapter(this.pagerAdapter);
                    // A limit of 3 exceeds the two neighbours any of three pages can have, so
                    // every page is kept alive while swiping.
                    mViewPager.setOffscreenPageLimit(3);

                    // Check and select tab passed thru bundle.
                    Bundle extras = ((AlertSettingsActivity) AlertSettingsView.this.rootView.getContext()).getIntent().getExtras();
                    if (extras != null && extras.containsKey("selected_tab")) {
                        final Bundle bnd = extras;
                        // This runs about 100 ms after the synchronous selection below. When the
                        // intent carries "selected_tab", that value decides the final tab.
                        mViewPager.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mViewPager.setCurrentItem(bnd.getInt("selected_tab", 0));
                            }
                        }, 100);
                    }
                    // Tabs in alerts settings
                    tabLayout.setupWithViewPager(mViewPager);
                    // Added alongside the listener that setupWithViewPager installs. Besides
                    // selecting the page, it hides the spinner and refreshes the chosen page.
                    TabLayout.ViewPagerOnTabSelectedListener tabSelectedListener = new TabLayout.ViewPagerOnTabSelectedListener(mViewPager) {

                        @Override
                        public final void onTabSelected(TabLayout.Tab tab) {
                            UiUtils.setProgressVisible(false, pDialog);
                            mViewPager.setCurrentItem(tab.getPosition());
                            // Read back from the pager so that currentFragment matches the page
                            // actually shown.
                            int index = mViewPager.getCurrentItem();
                            currentFragment = pagerAdapter.getItem(index);

                            // Selecting history resets its list, paging counters and scroll
                            // position, shows its spinner and loads page 0 with code 2056, so each
                            // visit starts from the first page.
                            if (currentFragment instanceof AlertHistoryFragment) {
                                // Clear the history list and load it again from the first page
                                AlertHistoryFragment historyFragment = (AlertHistoryFragment) currentFragment;
                                AlertHistoryFragmentView historyView = historyFragment.historyView;
                                historyView.alerts = new ArrayList<>();
                                historyView.rvAlertHistory.setAdapter(new AlertHistoryAdapter(historyView.alerts));
                                historyView.pageOffset = 0;
                                historyView.lastPageCount = 0;
                                historyView.scrollPosition = 0;
                                historyView.tvNoAlertHistory.setVisibility(View.GONE);
                                historyView.contentLoadingProgressBar.setVisibility(View.VISIBLE);
                                historyFragment.loadingInProgress = true;
                                historyFragment.loadHistoryPage(0, 2056);
                            } else if (currentFragment instanceof AlertSettingsFragment &&
                                    FeatureFlags.isEnabled("refreshSettingsTab")) {
                                // The settings page reloads on selection only when the
                                // refreshSettingsTab feature flag is on; the session value of the
                                // same name is set to false before the request.
                                AppSession.getInstance().putBoolean("refreshSettingsTab", false);
                                requestAlertSettings();
                            }
                        }

                        @Override
                        public final void onTabUnselected(TabLayout.Tab tab) {
                        }
                    };
                    {
                        tabLayout.addOnTabSelectedListener(tabSelectedListener);
                    }

                    // Open the history tab when launched from a notification
                    pagerAdapter.notifyDataSetChanged();
                    // A true fromNotification extra selects history at index 2; otherwise the
                    // settings tab at index 0 is selected.
                    Intent intent = ((AlertSettingsActivity) this.rootView.getContext()).getIntent();
                    if (intent.hasExtra("fromNotification") && intent.getBooleanExtra("fromNotification", false)) {
                        mViewPager.setCurrentItem(2);
                    } else {
                        mViewPager.setCurrentItem(0);
                    }


                    try {
                        // Replaces each tab's default view with an inflated item_tab TextView and
                        // marks the current page's tab selected. A failure is logged, and the tabs
                        // not yet reached keep their default views.
                        for (int i = 0; i < mViewPager.getAdapter().getCount(); i++) {
                            TextView tabTxt = (TextView) inflater.inflate(
                                    R.layout.item_tab,
                                    null);
                            if (i == mViewPager.getCurrentItem()) {
                                tabTxt.setSelected(true);
                            }
                            tabTxt.setText(mViewPager.getAdapter().getPageTitle(i));
                            TabLayout.Tab tabData = tabLayout.getTabAt(i);
                            tabData.setCustomView(tabTxt);
                            if (tabData.view != null) {
                                tabData.view.requestLayout();
                            }
                        }

                    } catch (Exception e) {
                        ErrorLogger.logException(e, new StringBuilder("Method:setCustomViewToTab(), Type:Problem with inflated view "), logger);
                    }

                    //change accessibility for tabs
                    try {
                        // Copies each tab's text into its content description for screen readers.
                        // Errors are logged and do not stop the rest of the setup.
                        for (int i = 0; i < tabLayout.getTabCount(); i++) {
                            TabLayout.Tab tabData = tabLayout.getTabAt(i);
                            tabData.setContentDescription(tabData.getText());
                            if (tabData.view != null) {
                                tabData.view.requestLayout();
                            }
                        }
                    } catch (Exception e) {
                        ErrorLogger.logException(e, new StringBuilder("Method:setAccessibilityForTabs(), Type:Generic error "), logger);
                    }
                }
                // Both branches remove the 2002 event, so re-registration neither rebuilds nor
                // re-forwards it, and then post a non-sticky code 2039 event.
                EventBus.getDefault().removeStickyEvent(alertSettingsRequest);
                EventBus.getDefault().post(new AlertSettingsRequest(2039));
                break;
        }
    }

    @OnClick(R.id.btn_open_credit_card)
    public void openCreditCardAction() {
        // Type R users get the credit card address from resources; any other user type gets a
        // fixed business credit card address.
        String alertCreditCardURL = this.rootView.getContext().getString(R.string.creditCardOpenAccountURL);
        if (!(AppSession.getInstance().getString("USER_TYPE").equalsIgnoreCase("R"))) {
            alertCreditCardURL = "https://www.bank.example/business/business-banking/business-financing/credit-cards/business-credit-card-options/business-credit-card ";
        }
        ((BaseActivity) this.rootView.getContext()).launchBrowser(alertCreditCardURL);
    }

    /**
     * Opens a fixed checking-account page in the browser, whatever the user type.
     */
    @OnClick(R.id.btn_open_account)
    public void openCheckingAccountAction() {
        ((BaseActivity) this.rootView.getContext()).launchBrowser("https://www.bank.example/banking/checking-accounts?pid=1084");

    }
}
