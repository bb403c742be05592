/*
 * Builds the paged landing screen. It inflates the pager layout, gives the feature list to a
 * FeatureDataAdapter, and links a page indicator when there is more than one page. Each page
 * change the indicator reports logs an unload for the page being left and a load for the new one
 * through the fragment's analytics methods. currentPage tracks which page is shown. The enroll
 * button asks the fragment's switcher for fragment 1.
 */
package com.welriren.mobilebanking.views.whatsnew;

import android.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.adapter.whatsnew.FeatureDataAdapter;
import com.welriren.mobilebanking.controllers.fragments.whatsnew.FeatureLandingFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CirclePageIndicator;
import com.welriren.mobilebanking.views.FeatureClickHandler;
import com.welriren.mobilebanking.views.FeatureContent;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;
import java.util.Map;

import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import app.ui.AppUtils;
import app.network.TraceHelper;

public class FeatureLandingFragmentView extends BaseView implements IView, FeatureClickHandler {

    @BindView(R.id.pager)
    public ViewPager mViewPager;

    @BindView(R.id.indicator)
    public CirclePageIndicator mIndicator;

    public final View rootView;
    /**
     * The index of the shown page; the listener reads it as the page being left and then replaces
     * it on each selection.
     */
    public int currentPage = 0;
    public final FeatureLandingFragment fragment;

    public FeatureLandingFragmentView(LayoutInflater inflater, ArrayList features, FeatureLandingFragment fragment) {
        super();
        rootView = inflater.inflate(R.layout.whatsnew_view_pager_layout, null);
        unbinder = ButterKnife.bind(this, rootView);
        // onPageSelected reads this field to look up page names, by index, for both the old and
        // the new page.
        this.features = features;
        this.fragment = fragment;
        rootView.getContext();
        // Assumes the inflater's context is a BaseActivity; any other context throws
        // ClassCastException. The adapter gets this view as its FeatureClickHandler.
        FragmentManager frag = ((BaseActivity) rootView.getContext()).getFragmentManager();
        FeatureDataAdapter adapter =
                new FeatureDataAdapter(frag, features, this);
        mViewPager.setAdapter(adapter);
        // With one feature or none, the initial setCurrentItem is skipped and the indicator is not
        // linked to the pager.
        if(features.size() > 1) {
            mViewPager.setCurrentItem(currentPage);
            mIndicator.setViewPager(mViewPager);
        }

        // Syncs currentPage with the pager before any selection is handled.
        currentPage = mViewPager.getCurrentItem();
        mIndicator.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                TraceHelper.enter(this);
                try {
                    // Any exception in these steps is swallowed. If it happens before currentPage
                    // is reassigned, the old index is kept.
                    try {
                        // For example, moving from page 0 to page 2 first logs pageUnLoad with
                        // page 0's name. It then logs pageLoad with page 2's name and leaves
                        // currentPage at 2. adobePageName is set and updated before each log call.
                        String pageName = ((FeatureContent) FeatureLandingFragmentView.this.features.get(currentPage)).getPageName();
                        fragment.adobePageName = pageName;
                        fragment.updateAdobePageName();
                        fragment.logPageActivityAnalytics( "pageUnLoad", pageName);
                        pageName = ((FeatureContent) FeatureLandingFragmentView.this.features.get(position)).getPageName();
                        currentPage = position;
                        fragment.adobePageName = pageName;
                        fragment.updateAdobePageName();
                        fragment.logPageActivityAnalytics( "pageLoad", pageName);
                    } catch (Exception ignored) {
                        Map sharedValues = AppUtils.values;
                    }
                } finally {
                    // exit runs on every path, matching the enter call above.
                    TraceHelper.exit();
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * Although it is declared after the constructor, this initializer runs before the constructor
     * body, so the null never overwrites the list assigned there.
     */
    public ArrayList features = null;

    @OnClick(R.id.btn_enroll)
    public void enrollAction() {
        // Switches to fragment index 1 with no arguments. The binding class calls this through its
        // debounced click listener.
        fragment.fragmentSwitcher.switchFragment(1, null);
    }
}
