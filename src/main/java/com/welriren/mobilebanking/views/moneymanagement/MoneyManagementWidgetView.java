/*
 * Drives the main money management screen: a toolbar that opens a navigation drawer, a bottom
 * navigation bar, a progress bar and a parent layout for content. showLoading hides the content
 * and shows progress. loadContent, given a non-empty response, hides progress and fills the parent
 * with a ListView whose adapter is sized to the space left between the two bars. showDisclosure
 * adds a disclosure footer to that list at most once. It reads listView, which only loadContent
 * sets, so loadContent must run with a non-empty response first.
 */
package com.welriren.mobilebanking.views.moneymanagement;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welriren.mobilebanking.controllers.activities.moneymanagement.MoneyManagementBaseActivity;
import com.welriren.mobilebanking.controllers.adapter.moneymanagement.MoneyManagementListAdapter;
import com.welriren.mobilebanking.views.IView;
import com.welriren.mobilebanking.views.NavigationBaseView;
import com.welriren.mobilebanking.views.PageFinishedListener;
import com.welriren.mobilebanking.views.accounts.BottomNavigationViewHelper;
import com.mtb.mbanking.sc.retail.prod.R;
import com.tealium.library.InstrumentationHooks;

import app.ui.UiUtils;

public class MoneyManagementWidgetView extends MoneyManagementBaseView implements IView, PageFinishedListener {

    public final View rootView;
    @BindView(R.id.widget_parent)
    LinearLayout parentLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Not bound by ButterKnife. It stays null until loadContent gets a non-empty response.
     */
    public ListView listView;
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigationView;
    @BindView(R.id.progressbar)
    ContentLoadingProgressBar contentLoadingProgressBar;

    public MoneyManagementWidgetView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.money_management_widget_view, null);
        unbinder=	ButterKnife.bind(this, rootView);
        toolbar.setTitle(rootView.getContext().getResources().getString(R.string.money_management_widget_header));
        toolbar.setNavigationIcon(R.drawable.app_icon_menu);
        toolbar.setNavigationContentDescription(rootView.getContext().getString(R.string.contentdesc_navigation_menu));
        // This view is passed as the PageFinishedListener for the drawer setup.
        new NavigationBaseView(rootView).setupDrawer(toolbar,this);
        BottomNavigationViewHelper.disableShiftMode(bottomNavigationView);
        BottomNavigationViewHelper.setupNavigation(bottomNavigationView, rootView.getContext(),null);

    }

    @Override
    public final String getTitle() {
        return "Widget";
    }

    @Override
    public final void loadContent(String response) {
        // A null or empty response leaves everything as it was, so any visible progress bar keeps
        // showing.
        if(!TextUtils.isEmpty(response)) {
            parentLayout.setVisibility(View.VISIBLE);
            UiUtils.setProgressVisible(false, contentLoadingProgressBar);
            View widgetLayout = ((MoneyManagementBaseActivity) rootView.getContext()).getLayoutInflater().inflate(R.layout.master_widget_list, null);
            listView = widgetLayout.findViewById(R.id.listView);
            // Old children are removed first, so a repeated load replaces the list instead of
            // appending a second one.
            parentLayout.removeAllViews();
            parentLayout.addView(listView);
            // For example, a root 1920 px high with a 168 px toolbar and a 168 px bottom bar gives
            // 1584. If layout has not yet happened, all three heights are 0 and the result is 0.
            int height = rootView.getHeight()- toolbar.getHeight() -bottomNavigationView.getHeight();
            MoneyManagementListAdapter adapter = new MoneyManagementListAdapter(height, response, this);
            // The adapter is registered with the Tealium instrumentation hook before the ListView
            // receives it.
            InstrumentationHooks.setAdapter(listView, adapter);
            listView.setAdapter(adapter);
        }
    }

    public final void showDisclosure() {
        UiUtils.setProgressVisible(false, contentLoadingProgressBar);
        parentLayout.setVisibility(View.VISIBLE);
        // The footer count check stops a second disclosure on repeated calls. A list rebuilt by
        // loadContent starts with no footer again.
        if (listView.getFooterViewsCount() == 0) {
            View footerView = ((MoneyManagementBaseActivity)rootView.getContext()).getLayoutInflater().inflate(R.layout.master_widget_disclosure,null);
            // The footer is passed as non-selectable with no data, so it is not treated as a list
            // item.
            listView.addFooterView(footerView,null,false);
        }
    }

    public final ContentLoadingProgressBar getProgressBar() {
        return contentLoadingProgressBar;
    }

    public final LinearLayout getParentLayout() {
        return parentLayout;
    }

    /**
     * Does the opposite of loadContent's visibility changes: content is hidden and progress is
     * shown until the next load.
     */
    public final void showLoading() {
        parentLayout.setVisibility(View.GONE);
        UiUtils.setProgressVisible(true, contentLoadingProgressBar);
    }
}
