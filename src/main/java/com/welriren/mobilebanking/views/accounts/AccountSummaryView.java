/*
 * Builds the account-summary screen. It inflates the layout, binds the toolbar, tabs, pager and
 * bottom navigation, sets up the navigation drawer and a title chosen from session flags, and
 * fills a ViewPager with Accounts and Scheduled tabs plus, for some users, a Pending tab. Tab
 * selection drives per-tab work: the accounts tab reloads accounts when none are loaded and may
 * show the footer, while the scheduled and pending tabs hide the footer and are shown with the
 * expandScheduled or expandPending flag. returnToRootTab raises both flags, and each tab clears
 * its own flag after use. The inflater's context must be an AccountSummaryActivity.
 */
package com.welriren.mobilebanking.views.accounts;

import android.app.Fragment;
import android.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.welriren.mobilebanking.controllers.activities.accounts.AccountSummaryActivity;
import com.welriren.mobilebanking.controllers.adapter.PagerStateAdapter;
import com.welriren.mobilebanking.controllers.fragments.RootFragment;
import com.welriren.mobilebanking.controllers.fragments.accounts.AccountSummaryFragment;
import com.welriren.mobilebanking.controllers.fragments.accounts.PendingApprovalFragment;
import com.welriren.mobilebanking.controllers.fragments.accounts.ScheduledFragment;
import com.welriren.mobilebanking.model.PagerModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.welriren.mobilebanking.views.NavigationBaseView;
import com.mtb.mbanking.sc.retail.prod.R;

import app.logging.Logger;
import app.prefs.AppSession;

import viewutil.ViewUtils;

import java.util.ArrayList;

import navigation.RootTabNavigator;

import unnamed.ErrorLogger;


public class AccountSummaryView extends BaseView implements IView, RootTabNavigator {
    /**
     * Shared by all instances and used as the log target when tab decoration fails.
     */
    public static final Logger log = Logger.initLogger("AccountSummaryView");
    public final View rootView;
    public final NavigationBaseView navigationView;
    public final PagerStateAdapter pagerAdapter;
    public final LayoutInflater inflater;
    /**
     * Raised by returnToRootTab and consumed by the next selection of the scheduled tab, which
     * resets it to false.
     */
    public boolean expandScheduled;
    public boolean expandPending;
    /**
     * Replaced with the page's fragment on every tab selection; reselection does not update it.
     */
    public Fragment currentFragment;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.pager)
    public ViewPager mViewPager;
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigationView;

    public AccountSummaryView(LayoutInflater inflater) {
        this.expandPending = false;
        this.inflater = inflater;
        rootView = inflater.inflate(R.layout.activity_account_summary, null);
        AppSession.getInstance();

        // Must run before any bound field is used; unbinder is inherited from BaseView.
        unbinder = ButterKnife.bind(this, rootView);
        toolbar.setFitsSystemWindows(false);
        toolbar.setNavigationIcon(R.drawable.app_icon_menu);
        toolbar.setNavigationContentDescription(rootView.getContext().getString(R.string.contentdesc_navigation_menu));
        AccountSummaryActivity accountSummaryActivity = (AccountSummaryActivity) rootView.getContext();
        accountSummaryActivity.setSupportActionBar(toolbar);

        navigationView = new NavigationBaseView(rootView);
        navigationView.setupDrawer(toolbar, this);
        TextView toolbarTitle = toolbar.findViewById(R.id.account_summary_toolbar_title);
        // Clears the action bar's own title so only the custom toolbarTitle text is shown.
        accountSummaryActivity.getSupportActionBar().setTitle(null);

        // PAI users get a personal title when USER_TYPE is "R" in any case and a business title
        // for any other type. Everyone else gets the generic account-summary title.
        if (AppSession.getBoolean("PAI_USER")) {
            if (AppSession.getString("USER_TYPE").equalsIgnoreCase("R")) {
                toolbarTitle.setText(R.string.title_account_summary_personal);
            } else {
                toolbarTitle.setText(R.string.title_account_summary_bussiness);
            }
        } else {
            toolbarTitle.setText(R.string.title_account_summary);
        }
        ViewUtils.setHeading(toolbarTitle, true);
        FragmentManager fragmentManager = ((AccountSummaryActivity) rootView.getContext()).getFragmentManager();
        ArrayList<PagerModel> pagerList = new ArrayList<>();
        String accountTitle = ErrorLogger.getResString(rootView, R.string.tab_title_accounts);
        Fragment accountSummaryFragmentClass = new RootFragment();
        pagerList.add(new PagerModel(accountTitle, accountSummaryFragmentClass));
        String scheduledTitle = ErrorLogger.getResString(rootView, R.string.tab_title_scheduled);
        Fragment scheduledFragment = new ScheduledFragment();
        pagerList.add(new PagerModel(scheduledTitle, scheduledFragment));
        // Pending is added for business users ("B") who have sub-users, or for any sub-user. A
        // retail user who is not a sub-user gets only two tabs, at indices 0 and 1.
        if ((AppSession.getString("USER_TYPE").equalsIgnoreCase("B") && AppSession.getBoolean("HAS_SUB_USERS"))
                || AppSession.getBoolean("sub_user")) {

            String pendingTitle = ErrorLogger.getResString(rootView, R.string.tab_title_pending);
            Fragment pendingFragment = new PendingApprovalFragment();
            pagerList.add(new PagerModel(pendingTitle, pendingFragment));
        }
        // The list order fixes the page indices: 0 for accounts, 1 for scheduled and 2 for pending
        // when present. returnToRootTab relies on index 0 being the RootFragment.
        pagerAdapter = new PagerStateAdapter(fragmentManager, pagerList);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current one alive, so with at most three tabs
        // every page stays created.
        mViewPager.setOffscreenPageLimit(2);

        tabLayout.setupWithViewPager(mViewPager);
        // onTabSelected is overridden without calling super, so it moves the pager itself with
        // setCurrentItem before reading the current index back.
        tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index;

                mViewPager.setCurrentItem(tab.getPosition());
                index = mViewPager.getCurrentItem();
                currentFragment =  pagerAdapter.getItem(index);

                if (currentFragment instanceof RootFragment) {
                    AccountSummaryActivity accountSummaryActivity = (AccountSummaryActivity) rootView.getContext();
                    // The footer is shown again on the accounts tab only when it exists and the
                    // activity reports it as visible. The other tabs hide it.
                    if(accountSummaryActivity.lorbeRoFooter!=null&&AccountSummaryActivity.isLorbeRoVisible()) {
                        accountSummaryActivity.lorbeRoFooter.setVisibility(View.VISIBLE);
                    }
                    RootFragment rootFragment = (RootFragment) currentFragment;
                    AccountSummaryFragment accountSummaryFragment = rootFragment.accountSummaryFragment;
                    if (accountSummaryFragment != null) {
                        AccountsFragmentView accountsFragmentView = accountSummaryFragment.accountsView;
                        // Reloads only when no account model is loaded yet. accountsView is
                        // assumed non-null once the summary fragment exists.
                        if (accountsFragmentView.accountModel == null) {
                            accountsFragmentView.reloadAccounts(true);
                        }
                    }
                } else if (currentFragment instanceof ScheduledFragment) {
                    AccountSummaryActivity accountSummaryActivity = (AccountSummaryActivity) rootView.getContext();
                    if(accountSummaryActivity.lorbeRoFooter!=null) {
                        accountSummaryActivity.lorbeRoFooter.setVisibility(View.GONE);
                    }
                    ScheduledFragment scheduledFragment = (ScheduledFragment) currentFragment;
                    scheduledFragment.showScheduled(expandScheduled);
                    // Reset right after use, so the expanded view is shown only once per
                    // returnToRootTab call.
                    expandScheduled = false;
                } else if (currentFragment instanceof PendingApprovalFragment) {
                    AccountSummaryActivity accountSummaryActivity = (AccountSummaryActivity) rootView.getContext();
                    if(accountSummaryActivity.lorbeRoFooter!=null) {
                        accountSummaryActivity.lorbeRoFooter.setVisibility(View.GONE);
                    }
                    PendingApprovalFragment pendingFragment = (PendingApprovalFragment) currentFragment;
                    pendingFragment.showPending(expandPending);
                    expandPending = false;
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselection repeats only the accounts reload check and leaves the footer and the
                // expand flags untouched.
                mViewPager.setCurrentItem(tab.getPosition());
                int pageIndex = mViewPager.getCurrentItem();
                Fragment reselectedFragment = pagerAdapter.getItem(pageIndex);
                if (reselectedFragment instanceof RootFragment) {
                    RootFragment rootFragment = (RootFragment) reselectedFragment;
                    AccountSummaryFragment accountSummaryFragment = rootFragment.accountSummaryFragment;
                    if(accountSummaryFragment != null) {
                        AccountsFragmentView accountsFragmentView = accountSummaryFragment.accountsView;
                        if(accountsFragmentView.accountModel == null) {
                            accountsFragmentView.reloadAccounts(true);
                        }
                    }
                }
            }
        });

        // Rebuilds the tabs from the adapter's titles. The custom tab views below must be applied
        // after this, or they would be replaced.
        pagerAdapter.notifyDataSetChanged();
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);
        try {
            // Gives each tab an inflated item_tab TextView with its page title and marks the
            // current page's view as selected. A failure is logged rather than thrown, so
            // construction continues with the default tab views.
            for (int i = 0; i < mViewPager.getAdapter().getCount(); i++) {
                TextView tabView = (TextView) inflater.inflate(R.layout.item_tab, null);
                if (i == mViewPager.getCurrentItem()) {
                    tabView.setSelected(true);
                }
                tabView.setText(mViewPager.getAdapter().getPageTitle(i));
                // Setting the custom view updates the tab's view.
                tabLayout.getTabAt(i).setCustomView(tabView);
            }

        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("Method:setCustomViewToTab(), Type:Problem with inflated view "), log);
        }
        try {
            // Copies each tab's text into its content description. Errors are logged under a
            // separate label so this step still runs if the previous one failed.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab w = tabLayout.getTabAt(i);
                w.setContentDescription(w.getText());
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("Method:setAccessibilityForTabs(), Type:Generic error "), log);
        }

        BottomNavigationViewHelper.disableShiftMode(bottomNavigationView);
        BottomNavigationViewHelper.setupNavigation(bottomNavigationView, rootView.getContext(), this);
    }

    /**
     * Raises both expand flags so the next visit to the scheduled or pending tab shows it
     * expanded. When another tab is selected, moving the pager to page 0 selects the accounts tab,
     * and the flags stay raised until those tabs are visited. When the accounts tab is already
     * selected, the root fragment is asked to show the account summary directly.
     */
    public void returnToRootTab() {
        expandScheduled = true;
        expandPending = true;

        if (tabLayout.getSelectedTabPosition() != 0) {
            mViewPager.setCurrentItem(0);
        } else {
            RootFragment rootFragment = (RootFragment) pagerAdapter.getItem(0);
            rootFragment.showAccountSummary();
        }
    }
}
