/*
 * Shows a terms-and-disclosures screen with six text items. A tap on any item posts a LinkInfo to
 * the default EventBus, carrying ViewType.webview, a localized title from string resources and a
 * fixed web address, and display is left to the subscribers. The constructor inflates the layout,
 * binds clicks, caches the activity and the bus, and sets up the action bar. The root view's
 * context must be a LegalInfoActivity or the cast throws.
 */
package com.welriren.mobilebanking.views.login;

import android.view.LayoutInflater;
import android.view.View;


import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.login.LegalInfoActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import org.greenrobot.eventbus.EventBus;

import app.events3.LinkInfo;
import app.events3.ViewType;

public class LegalInfoView extends BaseView implements IView {

    public final View rootView;
    /**
     * Cached from the root view's context. Each handler uses it to resolve its title string.
     */
    public final LegalInfoActivity activity;
    /**
     * Holds the process-wide default bus, so these posts reach every subscriber registered there.
     */
    public final EventBus eventBus;

    public LegalInfoView(LayoutInflater inflater) {
        this.rootView = inflater.inflate(R.layout.activity_legal_info,null,false);
        this.activity = (LegalInfoActivity) rootView.getContext();
                // ButterKnife.bind creates LegalInfoView_ViewBinding, which attaches the six click
                // handlers below; no fields are bound.
                unbinder = ButterKnife.bind(this, rootView);
                this.eventBus = EventBus.getDefault();
                activity.setSupportActionBar(rootView.findViewById(R.id.toolbar));
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                activity.getSupportActionBar().setTitle(activity.getResources().getString(R.string.display_title_activity_terms_disclosures));
    }

    /**
     * The title is resolved from resources at click time, so it follows the current locale.
     */
    @OnClick(R.id.tv_accessibilty)
    public void accessibilityTV() {
        LinkInfo linkInfo = new LinkInfo(ViewType.webview, activity.getResources().getString(R.string.accessibility), "https://www.bank.example/app-accessibility");
        eventBus.post(linkInfo);
    }

    /**
     * Each handler here builds a new LinkInfo per click; nothing is cached between taps.
     */
    @OnClick(R.id.tv_dsa)
    public void digitalSignTV() {
        LinkInfo linkInfo = new LinkInfo(ViewType.webview, activity.getResources().getString(R.string.dsa), "https://www3.bank.example/dsa");
        eventBus.post(linkInfo);
    }

    @OnClick(R.id.tv_esign)
    public void eSignTV() {
        LinkInfo linkInfo = new LinkInfo(ViewType.webview, activity.getResources().getString(R.string.esign), "https://resources.bank.example/Views/ESign.htm");
        eventBus.post(linkInfo);
    }

    @OnClick(R.id.tv_privacyNotice)
    public void mobilePrivacyTV() {
        LinkInfo linkInfo = new LinkInfo(ViewType.webview, activity.getResources().getString(R.string.lbl_privacy_notice), "https://www.bank.example/privacy");
        eventBus.post(linkInfo);
    }

    @OnClick(R.id.tv_protectInfo)
    public void protectInfoTV() {
        LinkInfo linkInfo = new LinkInfo(ViewType.webview, activity.getResources().getString(R.string.protectInfo), "https://www.bank.example/app-mobilesecuritytips");
        eventBus.post(linkInfo);
    }

    /**
     * As with the other five handlers, only the title resource and the address differ.
     */
    @OnClick(R.id.tv_securityassurance)
    public void securityAssuranceTV() {
        LinkInfo linkInfo = new LinkInfo(ViewType.webview, activity.getResources().getString(R.string.securityassurance), "https://www.bank.example/app-security");
        eventBus.post(linkInfo);
    }
}
