/*
 * Serves as the Refreshable action for one clickable phrase in the terms header. refresh opens an
 * in-app web page, with a title, chosen by the stored position. The host activity comes from the
 * header text view's context, which must be a BaseActivity.
 */
package com.welriren.mobilebanking.views.moneymanagement;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;

import app.ui.Refreshable;

public final class TermsLinkClickListener implements Refreshable {
    public final MoneyManagementDSAFragmentView fragmentView;
    /**
     * Index set by MoneyManagementDSAFragmentView: 0, 1 or 2, one for each linked phrase.
     */
    public final int position;
    public TermsLinkClickListener(MoneyManagementDSAFragmentView moneyManagementDSAFragmentView,int i){
        position=i;
        fragmentView=moneyManagementDSAFragmentView;
    }
    // Opens the terms page that belongs to the clicked link
    @Override
    public final void refresh() {
        // Positions 0 and 1 have their own pages. Any other value, such as 2 or 7, falls to the
        // default page.
        switch(position){
            case 0:
                ((BaseActivity)fragmentView.lblHeader1.getContext()).openWebViewWithTitle("Acme Digital Services Agreement","https://www.acme.example/homepage/explore-the-acme-help-center/digital-services-agreement",false);
                break;
            // Opens the same agreement page as case 0, but at a fragment anchor within it.
            case 1:
                ((BaseActivity)fragmentView.lblHeader1.getContext()).openWebViewWithTitle("Bank to Bank Transfers terms","https://www.acme.example/homepage/explore-the-acme-help-center/digital-services-agreement#C",false);
                break;
            default:
                ((BaseActivity)fragmentView.lblHeader1.getContext()).openWebViewWithTitle("Acme Money Smart terms","https://www.acme.example/homepage/explore-the-acme-help-center/digital-services-agreement#JJ",false);
                break;
        }

    }
}
