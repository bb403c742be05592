/*
 * Builds the rewards disclosure screen. It inflates the layout, binds the toolbar, and installs
 * that toolbar as the hosting activity's action bar with up navigation and a title. Cancel logs an
 * analytics action and finishes the activity. Continue logs an action and posts a RewardsResult on
 * the default EventBus, leaving the next step to whichever subscriber receives it.
 */
package com.welriren.mobilebanking.views.sso;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.analytics.AnalyticsCategory;
import com.welriren.mobilebanking.controllers.activities.sso.CreditRewardsDisclosureActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import org.greenrobot.eventbus.EventBus;

import app.alerts.FeatureFlags;

import app.events3.RewardsResult;

public class CreditRewardsDisclosureActivityView extends BaseView implements IView {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    public final View view;
    public final CreditRewardsDisclosureActivity activity;

    public CreditRewardsDisclosureActivityView(LayoutInflater inflater) {

        view = inflater.inflate(R.layout.cc_rewards_disclosure_view, null);
        // Binding must come before setSupportActionBar, because toolbar stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this, view);
        // The cast requires the inflater's context to be a CreditRewardsDisclosureActivity; any
        // other context throws ClassCastException.
        activity = (CreditRewardsDisclosureActivity) view.getContext();
        activity.setSupportActionBar(toolbar);
        // The action bar is only configured when one is present.
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
            activity.getSupportActionBar().setTitle(activity.getString(R.string.rewards_disclaimer_title));
        }
    }

    @OnClick(R.id.btn_cancel)
    public void cancelAction() {
        FeatureFlags.logEvent(AnalyticsCategory.ACTIONS, "ccrCancel", "CreditCardRewards");
        activity.finish();
    }

    @OnClick(R.id.btn_continue)
    public void continueAction() {
        FeatureFlags.logEvent(AnalyticsCategory.ACTIONS, "ccrContinue", "CreditCardRewards");
        // Unlike cancelAction, this does not finish the activity itself.
        EventBus.getDefault().post(new RewardsResult(950));
    }
}
