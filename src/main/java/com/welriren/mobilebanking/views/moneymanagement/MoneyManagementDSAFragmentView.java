/*
 * Builds the enrollment terms screen: it inflates the layout, binds its views and turns three
 * phrases in the header text into links. Each link gets a TermsLinkClickListener holding an index
 * from 0 to 2. The agree and cancel buttons each record an analytics event and post a sticky
 * ProfileRequest with its own request code to the default EventBus.
 */
package com.welriren.mobilebanking.views.moneymanagement;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.analytics.AnalyticsCategory;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import org.greenrobot.eventbus.EventBus;

import app.events3.ProfileRequest;
import app.alerts.AnalyticsUtils;
import app.ui.UiUtils;

public class MoneyManagementDSAFragmentView extends MoneyManagementBaseView implements IView {

    public final View rootView;


    @BindView(R.id.lbl_header1)
    AppCompatTextView lblHeader1;

    public MoneyManagementDSAFragmentView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.money_management_dsa_layout,null);
        // Binding must run before the span calls below, because lblHeader1 is null until
        // ButterKnife assigns it.
        unbinder = ButterKnife.bind(this, rootView);
        // Indexes 0, 1 and 2 pick the page that TermsLinkClickListener.refresh opens, so this
        // order must stay in step with its switch.
        UiUtils.addClickableSpan(lblHeader1,"Acme Digital Services Agreement", new TermsLinkClickListener(this,0));
        UiUtils.addClickableSpan(lblHeader1,"Bank to Bank Transfers terms", new TermsLinkClickListener(this,1));
        UiUtils.addClickableSpan(lblHeader1,"Acme Money Smart terms", new TermsLinkClickListener(this,2));


    }

    @Override
    public final String getTitle() {
        return "Enroll";
    }

    @OnClick(R.id.agree_btn)
    public void agreeButtonAction() {
        AnalyticsUtils.trackEvent(AnalyticsCategory.ACTIONS, "pfmTermsAndConditions", "pfmDsaAgree");
        // postSticky keeps this event so that a subscriber that registers after the tap still
        // receives it.
        EventBus.getDefault().postSticky(new ProfileRequest(505));
    }

    @OnClick(R.id.cancel_btn)
    public void cancelButtonAction() {
       AnalyticsUtils.trackEvent(AnalyticsCategory.ACTIONS, "pfmTermsAndConditions", "pfmDsaCancel");
        EventBus.getDefault().postSticky(new ProfileRequest(512));
    }

}
