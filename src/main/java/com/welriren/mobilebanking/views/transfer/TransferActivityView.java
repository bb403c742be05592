/*
 * Builds the transfer screen's view for TransferListActivity. The constructor inflates the layout,
 * binds its widgets, installs the toolbar and bottom navigation, and leaves the tabs hidden.
 * setupTabs then fills a ViewPager with scheduled-transfer and history pages, plus a
 * pending-approval page for some users. It loads a page's data when its tab is picked and marks
 * the activity so the search icon starts working. showNoPermission is the other path and shows a
 * no-permission panel with an HTML message. Every method reaches the activity by casting the root
 * view's context, so that context must be a TransferListActivity.
 */
package com.welriren.mobilebanking.views.transfer;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.welriren.mobilebanking.controllers.activities.search.SearchTransactionActivity;
import com.welriren.mobilebanking.controllers.activities.transfer.TransferListActivity;
import com.welriren.mobilebanking.controllers.adapter.PagerStateAdapter;
import com.welriren.mobilebanking.controllers.fragments.transfer.ScheduleTransferFragment;
import com.welriren.mobilebanking.controllers.fragments.transfer.TransferHistoryFragment;
import com.welriren.mobilebanking.controllers.fragments.transfer.TransferPendingApprovalFragment;
import com.welriren.mobilebanking.model.PagerModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.welriren.mobilebanking.views.NavigationBaseView;
import com.welriren.mobilebanking.views.accounts.BottomNavigationViewHelper;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.prefs.AppSession;
import app.alerts.FeatureFlags;
import app.events3.TransferFormState;
import app.logging.Logger;

import unnamed.ErrorLogger;


@SuppressLint("NonConstantResourceId")
public class TransferActivityView extends BaseView implements IView {

    /**
     * Shared by all instances; setupTabs passes it to ErrorLogger.logError when building the tab
     * views or their accessibility labels fails.
     */
    public static final Logger logger = Logger.initLogger("TransferActivityView");

    /**
     * Kept after construction because setupTabs inflates one item_tab view per tab with it.
     */
    public final LayoutInflater layoutInflater;

    /**
     * Inflated with a null parent, so it is not attached to any parent here; its context is cast
     * to TransferListActivity throughout.
     */
    public final View rootView;

    /**
     * Session store that setupTabs reads to decide which tabs to build.
     */
    public final AppSession prefManager;

    /**
     * Created only in setupTabs; null until then.
     */
    public NavigationBaseView navigationView;

    /**
     * Package-private widget fields can still be assigned by the binding class because it lives in
     * the same package.
     */
    @BindView(R.id.pager)
    ViewPager mViewPager;

    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;

    /**
     * Created in setupTabs; the tab listener takes fragments from it by position.
     */
    public PagerStateAdapter pagerAdapter;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigationView;

    @BindView(R.id.layout_transfer_no_permission)
    LinearLayout layoutTransferNoPermission;

    @BindView(R.id.tv_transfer_no_permission_msg)
    AppCompatTextView tvTransferNoPermission;

    @BindView(R.id.container_acivate_transaction)
    public ScrollView layoutActivateTransaction;

    @BindView(R.id.img_warning)
    AppCompatImageView imgWarning;

    @BindView(R.id.layout_activate_trans)
    public LinearLayout layoutActivateTrans;

    @BindView(R.id.search_icon)
    AppCompatImageView searchIcon;

    /**
     * Must run with an inflater whose context is a TransferListActivity. Widgets are usable only
     * after the bind call below, so the toolbar and tab steps have to follow it.
     */
    public TransferActivityView(LayoutInflater layoutInflater) {
        this.layoutInflater = layoutInflater;
        rootView = layoutInflater.inflate(R.layout.transfer_activity, null);
        prefManager = AppSession.getInstance();
        // unbinder is inherited; keeping the returned Unbinder lets these bindings be cleared
        // later.
        unbinder = ButterKnife.bind(this, rootView);

        toolbar.setFitsSystemWindows(false);
        ((TransferListActivity) rootView.getContext()).setSupportActionBar(toolbar);

        // INVISIBLE hides the tab strip but keeps its space in the layout until setupTabs makes it
        // visible.
        tabLayout.setVisibility(View.INVISIBLE);

        ((TransferListActivity) rootView.getContext()).callService(() -> {
            // The lambda posts a TransferFormState event on the default EventBus and returns 1; it
            // is handed to the activity's callService with true, and callService decides when it
            // runs.
            EventBus.getDefault().post(new TransferFormState(326));
            return 1;
        }, true);

        // Shift mode is turned off before navigation is wired to the activity context, with null
        // as the third argument.
        BottomNavigationViewHelper.disableShiftMode(bottomNavigationView);
        BottomNavigationViewHelper.setupNavigation(bottomNavigationView, rootView.getContext(), null);
    }

    /**
     * Closes the activity from the no-permission panel's back button.
     */
    @OnClick(R.id.btn_transfer_no_permission_back)
    public void handleDSABackPress() {
        ((TransferListActivity) rootView.getContext()).finish();
    }

    /**
     * Passes the activity to FeatureFlags.openPayMortgage from the panel's pay button.
     */
    @OnClick(R.id.btn_transfer_no_permission_pay)
    public void handlePayMortgageClick() {
        FeatureFlags.openPayMortgage(((TransferListActivity) rootView.getContext()));
    }

    @OnClick(R.id.search_icon)
    public void handleSearchTransactionClick() {
        // awaitingActivation is set to true only at the end of setupTabs, so a tap on the search
        // icon does nothing before the tabs exist. Once it is true, SearchTransactionActivity
        // opens with searchType set to Transfer.
        if (((TransferListActivity) rootView.getContext()).awaitingActivation) {
            Intent intent = new Intent(rootView.getContext(), SearchTransactionActivity.class);
            intent.putExtra("searchType", "Transfer");
            rootView.getContext().startActivity(intent);
        }
    }

    /**
     * Call after the constructor when transfers may be shown; each call builds a new drawer,
     * adapter and set of fragments.
     */
    public final void setupTabs() {
        toolbar.setNavigationIcon(R.drawable.app_icon_menu);
        tabLayout.setVisibility(View.VISIBLE);
        navigationView = new NavigationBaseView(rootView);
        navigationView.setupDrawer(toolbar, this);

        // The title is set only when it differs from the transfer title string.
        if (!((TransferListActivity) rootView.getContext()).getSupportActionBar().getTitle().equals(rootView.getContext().getString(R.string.title_activity_transfer)))
            ((TransferListActivity) rootView.getContext()).getSupportActionBar().setTitle(rootView.getContext().getString(R.string.title_activity_transfer));

        // Uses the platform FragmentManager, matching the android.app.Fragment pages.
        final FragmentManager fm = ((TransferListActivity) rootView.getContext()).getFragmentManager();
        String pendingApproval;
        Fragment pendingApprovalFrag;
        Bundle bundle;
        String history;
        Fragment historyFrag;
        ArrayList<PagerModel> fragments = new ArrayList<>();

        // Sub-users and business users with sub-users also get the pending approval tab
        if (prefManager.getBoolean("sub_user") || prefManager.getString("USER_TYPE").equalsIgnoreCase("B") && prefManager.getBoolean("HAS_SUB_USERS")) {
            // && binds tighter than ||, so the test is sub_user OR (USER_TYPE equals B in any case
            // AND HAS_SUB_USERS). For example, sub_user false, USER_TYPE "b" and HAS_SUB_USERS
            // true give three tabs: scheduled, pending approval, history. sub_user false with
            // USER_TYPE "R" takes the two-tab branch.
            String scheduledTransfer = ErrorLogger.getString(rootView, R.string.tab_title_schedule_transfers);
            Fragment scheduledTransferFrag = new ScheduleTransferFragment();
            bundle = new Bundle();
            bundle.putInt("position", 0);
            scheduledTransferFrag.setArguments(bundle);
            fragments.add(new PagerModel(scheduledTransfer, scheduledTransferFrag));

            pendingApproval = ErrorLogger.getString(rootView, R.string.tab_title_pending_approval);
            pendingApprovalFrag = new TransferPendingApprovalFragment();
            bundle = new Bundle();
            // Tab order is scheduled, pending approval, history, while the position arguments set
            // here are 0, 2 and 1 in that order.
            bundle.putInt("position", 2);
            pendingApprovalFrag.setArguments(bundle);
            fragments.add(new PagerModel(pendingApproval, pendingApprovalFrag));

            history = ErrorLogger.getString(rootView, R.string.tab_title_transfer_history);
            historyFrag = new TransferHistoryFragment();
            bundle = new Bundle();
            bundle.putInt("position", 1);
            historyFrag.setArguments(bundle);
            fragments.add(new PagerModel(history, historyFrag));
        } else {
            // Two-tab case: the same scheduled and history pages with the same position arguments,
            // without pending approval.
            String scheduledTransfer = ErrorLogger.getString(rootView, R.string.tab_title_schedule_transfers);
            Fragment scheduledTransferFrag = new ScheduleTransferFragment();
            bundle = new Bundle();
            bundle.putInt("position", 0);
            scheduledTransferFrag.setArguments(bundle);
            fragments.add(new PagerModel(scheduledTransfer, scheduledTransferFrag));

            history = ErrorLogger.getString(rootView, R.string.tab_title_transfer_history);
            historyFrag = new TransferHistoryFragment();
            bundle = new Bundle();
            bundle.putInt("position", 1);
            historyFrag.setArguments(bundle);
            fragments.add(new PagerModel(history, historyFrag));
        }

        pagerAdapter = new PagerStateAdapter(fm, fragments);
        // A limit of 2 pages on each side covers every page of a two- or three-tab pager, so the
        // pager keeps all of them alive while swiping.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates the tabs from the adapter's page titles; the next call builds
        // them again from the same adapter.
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);

        // Start on the first tab, which the custom-view loop below then marks as selected.
        mViewPager.setCurrentItem(0);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                synchronized (tab) {
                    // Keeps the pager in step with the tapped tab, then reads the current page
                    // back and takes its fragment from the adapter.
                    mViewPager.setCurrentItem(tab.getPosition());
                    int pos = mViewPager.getCurrentItem();
                    Fragment f = pagerAdapter.getItem(pos);

                    // Load the selected page's data unless it is already loaded
                    if (f instanceof TransferPendingApprovalFragment) {
                        TransferPendingApprovalFragment frag = (TransferPendingApprovalFragment) f;
                        TransfersPendingApprovalFragmentView pendingView = frag.approvalView;
                        // Each page type has its own busy flag (awaitingResponse, loading,
                        // dataRequested). Page 0 is requested only when that flag is clear, so
                        // switching back to a busy tab doesn't start a second load.
                        if (!pendingView.awaitingResponse) pendingView.loadPage(0);
                    } else if (f instanceof TransferHistoryFragment) {
                        TransferHistoryFragment historyFrag = (TransferHistoryFragment) f;
                        TransferHistoryFragmentView historyView = historyFrag.fragmentView;
                        if (!historyView.loading) historyView.loadPage(0);
                    } else if (f instanceof ScheduleTransferFragment) {
                        ScheduleTransferFragment childFrag = (ScheduleTransferFragment) f;
                        if (!childFrag.fragmentView.dataRequested) childFrag.fragmentView.loadPage(0);
                    }
                }
            }
        });
        pagerAdapter.notifyDataSetChanged();
        try {
            // Replaces each tab's view with an inflated item_tab TextView showing the page title;
            // only the current page, index 0 here, starts selected. An exception at any step ends
            // the loop and is logged, so earlier tabs keep their custom views and later tabs stay
            // as they were.
            for (int i = 0; i < mViewPager.getAdapter().getCount(); i++) {
                @SuppressLint("InflateParams") TextView textView = (TextView) layoutInflater.inflate(R.layout.item_tab, null);
                if (i == mViewPager.getCurrentItem()) {
                    textView.setSelected(true);
                }
                textView.setText(mViewPager.getAdapter().getPageTitle(i));
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                // Setting the custom view updates the tab's view.
                tab.setCustomView(textView);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder("Method:setCustomViewToTab(), Type:View related error: "), logger);
        }

        try {
            // Use each tab's label as its content description for accessibility
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                // getText still returns the adapter's page title after the custom view is set, so
                // screen readers announce the label that is shown.
                tab.setContentDescription(tab.getText());
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder("Method:setAccessibilityForTabs(), Type:View related error: "), logger);
        }
        // Only this tab path shows the search icon and sets awaitingActivation, which is what
        // enables handleSearchTransactionClick.
        searchIcon.setVisibility(View.VISIBLE);
        ((TransferListActivity) rootView.getContext()).awaitingActivation = true;
    }

    /**
     * Used instead of setupTabs: it drops the drawer icon, re-installs the toolbar with an up
     * arrow and shows the warning panel. msg is parsed as HTML, and LinkMovementMethod makes any
     * links in it clickable.
     */
    public final void showNoPermission(String msg) {
        toolbar.setNavigationIcon(null);
        ((TransferListActivity) rootView.getContext()).setSupportActionBar(toolbar);
        ((TransferListActivity) rootView.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((TransferListActivity) rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        layoutTransferNoPermission.setVisibility(View.VISIBLE);
        imgWarning.setVisibility(View.VISIBLE);
        tvTransferNoPermission.setText(Html.fromHtml(msg));
        tvTransferNoPermission.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
