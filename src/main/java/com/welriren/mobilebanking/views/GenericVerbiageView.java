/*
 * Builds a screen whose title and body text come from the launching intent's extras, with a back
 * and a continue button. The inflated layout's context is taken as the hosting activity,
 * ButterKnife fills the annotated fields, and only then are the toolbar and buttons set up. Back
 * records an exit event and closes the screen. Continue records a continue event, opens the URL
 * extra through the activity, then closes. Each click handler runs between TraceHelper.startTrace
 * and endTrace.
 */
package com.welriren.mobilebanking.views;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.alerts.CampaignUtils;
import app.network.TraceHelper;
import com.welriren.mobilebanking.analytics.AnalyticsCategory;
import com.welriren.mobilebanking.controllers.activities.GenericVerbiageActivity;
import com.mtb.mbanking.sc.retail.prod.R;

public class GenericVerbiageView  extends BaseView implements IView{

    public final View rootView;
    public final GenericVerbiageActivity activity;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.btn_camp_continue)
    AppCompatButton continueButton;

    @BindView(R.id.btn_camp_back)
    AppCompatButton backButton;

    @BindView(R.id.tv_generic)
    AppCompatTextView tvgeneric;

    public GenericVerbiageView(LayoutInflater inflater) {

        rootView =inflater.inflate(R.layout.activity_genericverbiage, null);
        // The cast throws ClassCastException unless the inflater's context is a
        // GenericVerbiageActivity, so this view can only be built from that activity.
        activity = (GenericVerbiageActivity) rootView.getContext();
        // Must run before any bound field is touched below, since those fields stay null until
        // bound; the returned unbinder is kept so the bindings can be released later.
        unbinder = ButterKnife.bind(this, rootView);

        toolbar.setFitsSystemWindows(false);
        activity.setSupportActionBar(toolbar);
        // The support action bar can still be null after setSupportActionBar, so every title and
        // home-button call is guarded; a missing "pagetitle" extra gives a null title.
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle(activity.getIntent().getStringExtra("pagetitle"));
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // If the "miradortext" extra is absent, getStringExtra returns null and the text view
        // shows nothing.
        tvgeneric.setText(activity.getIntent().getStringExtra("miradortext"));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Click handling is wrapped in a trace that is always closed
                TraceHelper.startTrace(view);
                try {
                    // Category, action and label identify the exit choice; the last argument is an
                    // empty label.
                    CampaignUtils.trackEvent(AnalyticsCategory.ACTIONS, "privacyNotice", "privacyNoticeExit", "");
                    activity.finish();
                } finally {
                    TraceHelper.endTrace();
                }
            }
        });
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TraceHelper.startTrace(view);
                try {
                    // Same category as the back button, with a distinct action name so the two
                    // choices can be told apart.
                    CampaignUtils.trackEvent(AnalyticsCategory.ACTIONS, "privacyNotice", "privacyNoticeContinue", "");
                    // finish runs only after launchBrowser returns; if it throws, this screen
                    // stays open but the trace is still ended.
                    activity.launchBrowser(activity.getIntent().getStringExtra("miradorurl"));
                    activity.finish();
                } finally {
                    TraceHelper.endTrace();
                }
            }
        });

    }
}
