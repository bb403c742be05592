package com.welriren.mobilebanking.views.transfer;

import android.content.Intent;

import app.prefs2.AnalyticsSender;
import app.ui.AppUtils;

import com.google.gson.Gson;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.controllers.activities.sso.SSODisclosureActivity;
import com.welriren.mobilebanking.model.sso.SSODataModel;
import com.welriren.mobilebanking.model.transfer.TransferSpinnerModel;

import java.util.Map;

import app.ui.Refreshable;

/**
 * Deferred action that records a mortgage analytics event, then opens the SSO disclosure screen
 * for the destination account at the given position.
 */
class OpenMortgageDisclosureAction implements Refreshable {
    public final TransferDetailsFragmentView fragmentView;
    public final int position;

    public OpenMortgageDisclosureAction(TransferDetailsFragmentView fragmentView, int i) {
        this.fragmentView = fragmentView;
        this.position = i;
    }

    @Override
    public final void refresh() {
        // Any analytics failure is swallowed so it never stops the disclosure screen from opening.
        try {
            AnalyticsSender.send(new Gson().toJson(new AnalyticsEvent("transfers", "mortgageInfo", "", "", "")), "PageAnalytics");
        } catch (Exception e) {
            Map regionZones = AppUtils.regionZones;
        }
        TransferDetailsFragmentView transferDetailsFragmentView = this.fragmentView;
        Intent intent = new Intent(transferDetailsFragmentView.fragment.f(), SSODisclosureActivity.class);
        SSODataModel sSODataModel = new SSODataModel();
        sSODataModel.setSsoType("MortgageVersion2");
        sSODataModel.setSsoInitPage("Shortcuts");
        // position indexes toAccounts, so it must be within the list's bounds or get throws before
        // the screen opens.
        sSODataModel.setAccountIndex(((TransferSpinnerModel) transferDetailsFragmentView.toAccounts.get(this.position)).getAccountKey().getAccountIndex());
        intent.putExtra("mortgageModel", sSODataModel);
        transferDetailsFragmentView.fragment.f().startActivity(intent);
    }
}
