/*
 * Builds the payments screen: it inflates the layout, binds its views and sets the host activity's
 * toolbar, then fills a two-page ViewPager with a scheduled-payments page and a payment-history
 * page. Each page's fragment gets a "position" argument (0 or 1), which the scheduled view reads
 * back to tag its data requests. Selecting a tab triggers loading: history reloads on every
 * selection, while the scheduled page loads its first page only if it has not sent a request yet.
 * After the adapter is set, each tab gets a custom text view from item_tab and a content
 * description copied from its text.
 */
package com.welriren.mobilebanking.views.payments;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.welriren.mobilebanking.controllers.activities.payments.PaymentsListActivity;
import com.welriren.mobilebanking.controllers.adapter.PagerStateAdapter;
import com.welriren.mobilebanking.controllers.fragments.payments.PaymentHistoryFragment;
import com.welriren.mobilebanking.controllers.fragments.payments.SchedulePaymentFragment;
import com.welriren.mobilebanking.model.PagerModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;

import app.logging.Logger;
import app.prefs.AppSession;

import unnamed.ErrorLogger;


/**
 * Screen-level view for the payments activity; its context must be a PaymentsListActivity, since
 * every toolbar, fragment-manager and finish call casts to it.
 */
public class PaymentsActivityView extends BaseView implements IView {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.layout_user_permission)
    LinearLayout layoutUserPermission;
    @BindView(R.id.tv_user_permission_msg)
    AppCompatTextView tvUserPermission;
    @BindView(R.id.img_warning)
    AppCompatImageView imgWarning;
    @BindView(R.id.btn_dsa_back)
    AppCompatButton btnBack;
    @BindView(R.id.layout_activate_trans)
    public LinearLayout layoutActivateTrans;
    @BindView(R.id.btn_dsa_confirm)
    AppCompatButton btnConfirm;
    public PagerStateAdapter pagerStateAdapter;
    public static final Logger logger = Logger.initLogger("PaymentsActivityView");
    @BindView(R.id.container_acivate_transaction)
    public ScrollView layoutActivateTransaction;
    public final View view;
    public final LayoutInflater inflater;

    public PaymentsActivityView(LayoutInflater inflater) {
        this.inflater = inflater;
        // Inflated with no parent, so the caller decides where this root view is attached.
        view = inflater.inflate(R.layout.payments_activity, null);
        AppSession.getInstance();
        unbinder = ButterKnife.bind(this, view);

        toolbar.setFitsSystemWindows(false);
        ((PaymentsListActivity) view.getContext()).setSupportActionBar(toolbar);

        // The tab bar starts hidden and setupTabs makes it visible again once the tabs are built.
        tabLayout.setVisibility(View.INVISIBLE);
        setupTabs();
    }

    /**
     * Wired by the binding class through a debounced listener; it closes the host activity.
     */
    @OnClick(R.id.btn_dsa_back)
    public void handleDSABackPress() {
        ((PaymentsListActivity) view.getContext()).finish();
    }

    /**
     * Called from the constructor after binding; it needs the toolbar, pager and tab layout fields
     * to be non-null.
     */
    public final void setupTabs() {

        tabLayout.setVisibility(View.VISIBLE);

        ((PaymentsListActivity) view.getContext()).setSupportActionBar(toolbar);

        ((PaymentsListActivity) view.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((PaymentsListActivity) view.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The title is set only when the current action-bar title differs from the payments title.
        if (!((PaymentsListActivity) view.getContext()).getSupportActionBar().getTitle().
                equals(view.getContext().getString(R.string.title_activity_payments))) {
            ((PaymentsListActivity) view.getContext()).getSupportActionBar().setTitle(
                    view.getContext().
                            getString(R.string.title_activity_payments));
        }

        FragmentManager fragmentManager = ((PaymentsListActivity) view.getContext()).getFragmentManager();
        ArrayList<PagerModel> pagerModelList = new ArrayList<>();

        // Page 0 is the scheduled-payments tab; the "position" argument set below is what
        // SchedulePaymentFragmentView reads and sends with each page request.
        String title = ErrorLogger.getString(view, R.string.tab_title_schedule_payments);
        Fragment fragment = new SchedulePaymentFragment(0);
        Bundle bundle = new Bundle();
        bundle.putInt("position", 0);
        fragment.setArguments(bundle);
        pagerModelList.add(new PagerModel(title, fragment));

        // Page 1 is the history tab, tagged with position 1.
        title = ErrorLogger.getString(view, R.string.tab_title_payments_history);
        fragment = new PaymentHistoryFragment(0);
        bundle = new Bundle();
        bundle.putInt("position", 1);
        fragment.setArguments(bundle);
        pagerModelList.add(new PagerModel(title, fragment));

        pagerStateAdapter = new PagerStateAdapter(fragmentManager, pagerModelList);

        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(pagerStateAdapter);

        // Tabs are created from the adapter's page titles here, before any custom views are
        // attached.
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.setTabsFromPagerAdapter(pagerStateAdapter);

        mViewPager.setCurrentItem(0);

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Locks on the selected tab object for the duration of the load decision.
                synchronized (tab) {
                    int position = tab.getPosition();
                    mViewPager.setCurrentItem(position);
                    // Reads the pager's current item back after setting it, so the fragment chosen
                    // below matches the page actually shown.
                    position = mViewPager.getCurrentItem();
                    Fragment fragment = pagerStateAdapter.getItem(position);

                    if (fragment instanceof PaymentHistoryFragment) {
                        logger.getClass();

                        ((PaymentHistoryFragment) fragment).loadHistory();
                    } else if (fragment instanceof SchedulePaymentFragment) {
                        logger.getClass();

                        // Only load the first page if no request was sent yet
                        if (!((SchedulePaymentFragment) fragment).scheduleView.requestSent) {
                            SchedulePaymentFragment.log.getClass();

                            ((SchedulePaymentFragment) fragment).scheduleView.loadPage(0);
                        } else {
                            SchedulePaymentFragment.log.getClass();
                        }

                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Runs before the custom tab views are attached, so any tab rebuild it causes happens
        // before the item_tab views are set.
        pagerStateAdapter.notifyDataSetChanged();

        // Custom text views for the tabs
        try {
            // Each item_tab root is used directly as a TextView; the page that is current (item 0
            // here) is marked selected so it can style differently.
            for (int i = 0; i < mViewPager.getAdapter().getCount(); i++) {
                View view1 = inflater.inflate(R.layout.item_tab, null);
                if (i == mViewPager.getCurrentItem())
                    view1.setSelected(true);
                ((TextView) view1).setText(mViewPager.getAdapter().getPageTitle(i));
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                // Setting the custom view updates the tab's view.
                tab.setCustomView(view1);
            }
        } catch (Exception e) {
            // A failure here is logged and setup carries on to the accessibility step instead of
            // stopping.
            ErrorLogger.logException(e, new StringBuilder("Method:setCustomViewToTab(), Type:View related error: "), logger);
        }

        // Copy each tab's text into its content description
        try {
            // Gives each tab a content description equal to its text, so screen readers announce
            // the tab title.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                tab.setContentDescription(tab.getText());
            }

        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("Method:setAccessibilityForTabs(), Type:View related error: "), logger);
        }

    }
}
