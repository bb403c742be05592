/*
 * Builds the bill-pay list screen and switches between its tabbed sub-lists. The constructor
 * inflates the layout, binds the views, makes the toolbar the action bar, posts a BillPayFormState
 * event through the activity's callService and wires the bottom navigation. setupViewPager must be
 * called later to build the tabs, the adapter and the page-change listener. The tab set depends on
 * session flags: two tabs (Scheduled, History) or three (Scheduled, Pending Approval, History).
 * Selecting a tab asks that tab's fragment view for its first page if it has not already requested
 * one. The search icon only opens a search once setupViewPager has set the activity's enrollFailed
 * flag.
 */
package com.welriren.mobilebanking.views.billpay;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.welriren.mobilebanking.controllers.activities.billpay.BillPayListActivity;
import com.welriren.mobilebanking.controllers.activities.search.SearchTransactionActivity;
import com.welriren.mobilebanking.controllers.adapter.PagerStateAdapter;
import com.welriren.mobilebanking.controllers.fragments.billpay.BillPayHistoryFragment;
import com.welriren.mobilebanking.controllers.fragments.billpay.BillPayPendingApprovalFragment;
import com.welriren.mobilebanking.controllers.fragments.billpay.BillPayScheduledFragment;
import com.welriren.mobilebanking.model.PagerModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.welriren.mobilebanking.views.NavigationBaseView;
import com.welriren.mobilebanking.views.accounts.BottomNavigationViewHelper;
import com.mtb.mbanking.sc.retail.prod.R;

import app.events3.BillPayFormState;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import app.logging.Logger;

import org.greenrobot.eventbus.EventBus;


import app.prefs.AppSession;


import app.network.TraceHelper;

import unnamed.ErrorLogger;

import app.ui.AppUtils;


public class BillPayListActivityView extends BaseView implements IView {
    public static final Logger logger = Logger.initLogger("BillPayListActivityView");
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.layout_schedule_bill_pay)
    public LinearLayout layoutBillPay;
    @BindView(R.id.layout_activate_trans)
    public LinearLayout layoutActivateTrans;
    @BindView(R.id.container_acivate_transaction)
    public ScrollView layoutActivateTransaction;
    @BindView(R.id.layout_bill_pay_user_permission)
    LinearLayout layoutUserPermission;
    @BindView(R.id.pager)
    public ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.search_icon)
    public AppCompatImageView searchIcon;
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigationView;
    public final LayoutInflater inflater;
    /**
     * Null until setupViewPager creates it; pageChangeListener and selectPage both read it, so no
     * page selection may be handled before that method has run.
     */
    public PagerStateAdapter pagerAdapter;
    /**
     * Inflated with no parent. Its context is cast to BillPayListActivity in many places, so this
     * view only works when the inflater belongs to that activity.
     */
    public final View rootView;
    public final AppSession sessionManager;
    /**
     * Registered on the pager in setupViewPager. Only onPageSelected does anything: it refreshes
     * the adapter and then triggers the selected tab's first load.
     */
    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        @Override
        public final void onPageScrollStateChanged(int position) {}

        @Override
        public final void onPageSelected(int position) {
            // exit sits in a finally block so the trace is closed even when selectPage throws.
            TraceHelper.enter(this);
            try {
                pagerAdapter.notifyDataSetChanged();
                selectPage(position);
            } finally {
                TraceHelper.exit();
            }
        }
    };

    public BillPayListActivityView(LayoutInflater inflater) {
        this.inflater = inflater;
        rootView = inflater.inflate(R.layout.billpaylist_activity, null);
        sessionManager = AppSession.getInstance();
        // Binding has to come before setSupportActionBar, because the toolbar field is only filled
        // in by the binding class.
        unbinder = ButterKnife.bind(this, rootView);
        ((BillPayListActivity) rootView.getContext()).setSupportActionBar(toolbar);
        // The callable posts a BillPayFormState built with 531 on the default EventBus and returns
        // 1. The activity's callService decides when it runs, passing true as its flag.
        Callable<Object> billPayUseCase = new Callable<Object>() {
            @Override
            public final Object call() {
                logger.getClass();
                EventBus.getDefault().post(new BillPayFormState(531));
                return 1;
            }
        };
        ((BillPayListActivity) rootView.getContext()).callService(billPayUseCase, true);
        // Shift mode is turned off before navigation is wired, so the bar is set up in its final
        // style; null is passed as the third setup argument.
        BottomNavigationViewHelper.disableShiftMode(bottomNavigationView);
        BottomNavigationViewHelper.setupNavigation(bottomNavigationView, rootView.getContext(), null);
    }

    /**
     * Moves the pager to pageIndex and triggers a lazy first load (offset 0) on the fragment now
     * shown. Each fragment type is guarded by its own view flag: pageLoaded, historyRequested or
     * requestPending. For example, the first visit to Pending Approval finds pageLoaded false and
     * calls loadPage(0); later visits skip the reload.
     */
    private void selectPage(int pageIndex) {
        mViewPager.setCurrentItem(pageIndex);
        // Re-reads the current item rather than trusting pageIndex, so the fragment examined is
        // the page the pager actually settled on.
        int currentTabIndex = mViewPager.getCurrentItem();
        // Reads the fragment's view field directly, so that fragment's view must already exist
        // before its tab is selected.
        Fragment fragment = pagerAdapter.getItem(currentTabIndex);
        if (fragment instanceof BillPayPendingApprovalFragment) {
            BillPayPendingApprovalFragment pendingApprovalFragment = (BillPayPendingApprovalFragment) fragment;

            if (!pendingApprovalFragment.view.pageLoaded) {
                BillPayPendingApprovalFragment.LOG.getClass();
                pendingApprovalFragment.view.loadPage(0);
            } else {
                BillPayPendingApprovalFragment.LOG.getClass();
            }
        } else if (fragment instanceof BillPayHistoryFragment) {
            BillPayHistoryFragment historyFragment = (BillPayHistoryFragment) fragment;

            if (!historyFragment.view.historyRequested) {
                BillPayHistoryFragment.LOG.getClass();
                historyFragment.view.loadPostedPayments(0);
            } else {
                BillPayHistoryFragment.LOG.getClass();
            }

        } else if (fragment instanceof BillPayScheduledFragment) {
            BillPayScheduledFragment scheduledFragment = (BillPayScheduledFragment) fragment;
            if (!scheduledFragment.view.requestPending) {
                BillPayScheduledFragment.LOG.getClass();
                scheduledFragment.view.loadPage(0);
            } else {
                BillPayScheduledFragment.LOG.getClass();
            }
        }
    }

    @OnClick(R.id.search_icon)
    public void handleSearchTransactionClick() {
        // enrollFailed is set to true only at the end of setupViewPager; before that, taps on the
        // search icon do nothing.
        if (((BillPayListActivity) rootView.getContext()).enrollFailed) {
            Intent searchIntent = new Intent(rootView.getContext(), SearchTransactionActivity.class);
            // The "BillPay" searchType extra tells SearchTransactionActivity which kind of
            // transactions to search.
            searchIntent.putExtra("searchType", "BillPay");
            rootView.getContext().startActivity(searchIntent);
        }
    }

    /**
     * Call once, after construction. It sets up the navigation drawer, chooses the tabs from
     * session flags and attaches the adapter, tab views and listener. It then shows the bill-pay
     * layout and sets the title, and finally enables search.
     */
    public final void setupViewPager() {

        NavigationBaseView navView = new NavigationBaseView(rootView);
        navView.setupDrawer(toolbar,this);
        FragmentManager fm;

        fm = ((BillPayListActivity) rootView.getContext()).getFragmentManager();
        ArrayList<PagerModel> modelList = new ArrayList<>();
        // Three tabs are built when the session's sub_user flag is true, or when USER_TYPE equals
        // "B" (case-insensitive) and HAS_SUB_USERS is true. Every other case gets only Scheduled
        // and History. For example, USER_TYPE "b" with HAS_SUB_USERS false and no sub_user gives
        // two tabs.
        if (!AppSession.getBoolean("sub_user")) {
            if (sessionManager.getString("USER_TYPE").equalsIgnoreCase("B")) {
                if (sessionManager.getBoolean("HAS_SUB_USERS")) {
                    String title = ErrorLogger.getString(rootView, R.string.tab_subnav_schedule_billpay);
                    Fragment fragment1 = new BillPayScheduledFragment(0);
                    Bundle bundle1 = new Bundle();
                    // The "position" argument is fixed per fragment type: Scheduled 0, History 1,
                    // Pending Approval 2. It does not follow the tab index, so in the three-tab
                    // layout Pending Approval sits at tab 1 but carries 2. The pending view
                    // forwards this value in its ReportRequest.
                    bundle1.putInt("position", 0);
                    fragment1.setArguments(bundle1);

                    modelList.add(new PagerModel(title, fragment1));
                    String title2 = ErrorLogger.getString(rootView, R.string.tab_subnav_pending_approval);
                    Fragment fragment2 = new BillPayPendingApprovalFragment(0);
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("position", 2);
                    fragment2.setArguments(bundle2);

                    modelList.add(new PagerModel(title2, fragment2));
                    String title3 = ErrorLogger.getString(rootView, R.string.tab_subnav_history_billpay);
                    Fragment fragment3 = new BillPayHistoryFragment(0);
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt("position", 1);
                    fragment3.setArguments(bundle3);
                    modelList.add(new PagerModel(title3, fragment3));


                } else {
                    String title = ErrorLogger.getString(rootView, R.string.tab_subnav_schedule_billpay);
                    Fragment fragment1 = new BillPayScheduledFragment(0);
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("position", 0);
                    fragment1.setArguments(bundle1);
                    modelList.add(new PagerModel(title, fragment1));


                    String title2 = ErrorLogger.getString(rootView, R.string.tab_subnav_history_billpay);
                    Fragment fragment2 = new BillPayHistoryFragment(0);
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("position", 1);
                    fragment2.setArguments(bundle2);
                    modelList.add(new PagerModel(title2, fragment2));

                }
            } else {
                String title = ErrorLogger.getString(rootView, R.string.tab_subnav_schedule_billpay);
                Fragment fragment1 = new BillPayScheduledFragment(0);
                Bundle bundle1 = new Bundle();
                bundle1.putInt("position", 0);
                fragment1.setArguments(bundle1);
                modelList.add(new PagerModel(title, fragment1));


                String title2 = ErrorLogger.getString(rootView, R.string.tab_subnav_history_billpay);
                Fragment fragment2 = new BillPayHistoryFragment(0);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("position", 1);
                fragment2.setArguments(bundle2);
                modelList.add(new PagerModel(title2, fragment2));

            }
        } else {
            String title = ErrorLogger.getString(rootView, R.string.tab_subnav_schedule_billpay);
            Fragment fragment1 = new BillPayScheduledFragment(0);
            Bundle bundle1 = new Bundle();
            bundle1.putInt("position", 0);
            fragment1.setArguments(bundle1);

            modelList.add(new PagerModel(title, fragment1));
            String title2 = ErrorLogger.getString(rootView, R.string.tab_subnav_pending_approval);
            Fragment fragment2 = new BillPayPendingApprovalFragment(0);
            Bundle bundle2 = new Bundle();
            bundle2.putInt("position", 2);
            fragment2.setArguments(bundle2);

            modelList.add(new PagerModel(title2, fragment2));
            String title3 = ErrorLogger.getString(rootView, R.string.tab_subnav_history_billpay);
            Fragment fragment3 = new BillPayHistoryFragment(0);
            Bundle bundle3 = new Bundle();
            bundle3.putInt("position", 1);
            fragment3.setArguments(bundle3);
            modelList.add(new PagerModel(title3, fragment3));

        }
        // The adapter keeps the order of modelList, so tab order is the order in which the models
        // were added above.
        pagerAdapter = new PagerStateAdapter(fm, modelList);


        // With at most three pages, a limit of 2 keeps every page alive from any position.
        // Fragment views therefore keep their loaded flags and lists while the user switches tabs.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(pageChangeListener);

        // The tabs are rebuilt from the adapter's titles before the custom views are attached in
        // the loop below.
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
        pagerAdapter.notifyDataSetChanged();

        try {
            // Replaces each tab's content with an inflated item_tab TextView showing that page's
            // title; only the current item's view starts as selected. Any exception is logged and
            // stops the loop, so the remaining tabs keep their default views.
            for (int i = 0; i < mViewPager.getAdapter().getCount(); i++) {
                TextView tv = (TextView) inflater.inflate(R.layout.item_tab, null);
                if (i == mViewPager.getCurrentItem()) {
                    tv.setSelected(true);
                }

                tv.setText(mViewPager.getAdapter().getPageTitle(i));
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                tab.setCustomView(tv);
            }
        } catch (Exception ex) {
            ErrorLogger.logError(ex, new StringBuilder("Method:setCustomViewToTab(), Type:View update error: "), logger);
            Map entries = AppUtils.sharedMap;
        }

        try {
            // Copies each tab's text into its content description, giving screen readers a label.
            // A failure is logged and leaves the remaining tabs without one.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                tab.setContentDescription(tab.getText());
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder("Method:setAccessibilityForTabs(), Type:Generic error: "), logger);
        }
        // visibility for layouts
        layoutUserPermission.setVisibility(View.GONE);
        layoutBillPay.setVisibility(View.VISIBLE);
        // navigation icon
        toolbar.setNavigationIcon(R.drawable.app_icon_menu);
        // The title is only rewritten when the current action-bar title differs from the bill-pay
        // list title.
        if (!((BillPayListActivity) rootView.getContext()).getSupportActionBar().getTitle().equals(rootView.getContext().getString(R.string.title_activity_billpaylist))) {
            ((BillPayListActivity) rootView.getContext()).getSupportActionBar().setTitle(rootView.getContext().getString(R.string.title_activity_billpaylist));
        }
        searchIcon.setVisibility(View.VISIBLE); // search icon
        ((BillPayListActivity)rootView.getContext()).enrollFailed = true;
    }

}
