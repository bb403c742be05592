/*
 * Connects a P2PContactInformationFragmentView to its layout. The constructor assigns eight view
 * fields on the target. It also registers a ContactInfoClickHandler, each with its own index, on
 * the continue button and on the privacy and DSA text views. unbind reverses this: it nulls the
 * fields and detaches the three listeners through the views kept in continueView, privacyView and
 * dsaView.
 */
package com.welriren.mobilebanking.p2p.presentation.view;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import app.p2p.ui3.ContactInfoClickHandler;

import binding.ViewFinder;

public class P2PContactInformationFragmentView_ViewBinding implements Unbinder {
    public P2PContactInformationFragmentView target;

    /**
     * Kept so unbind can remove the click listener; the privacy and DSA views below have no field
     * on the target at all.
     */
    public View continueView;

    public View privacyView;

    public View dsaView;

    public P2PContactInformationFragmentView_ViewBinding(P2PContactInformationFragmentView target, View source) {
        this.target = target;

        View view;
        target.rgContactInfo = ViewFinder.findRequiredViewAsType(source, R.id.rg_p2p_contacts, "field 'rgContactInfo'", RadioGroup.class);
        // The continue button is both a bound field and a click target. It is therefore looked up
        // once, and that same view is cast for btnContinue and given the listener.
        view = ViewFinder.findRequiredView(source, R.id.btn_p2p_contact_continue, "field 'btnContinue' and method 'onContinueClick'");
        target.btnContinue = ViewFinder.castView(view, R.id.btn_p2p_contact_continue, "field 'btnContinue'", AppCompatButton.class);
        this.continueView = view;
        // Indices 0, 1 and 2 go to the continue, privacy and DSA views in that order.
        view.setOnClickListener(new ContactInfoClickHandler(target, 0));
        target.innerLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_contacts, "field 'innerLayout'"), R.id.layout_contacts, "field 'innerLayout'", LinearLayoutCompat.class);
        target.tvVerbiage1 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_contact_info_verbiage1, "field 'tvVerbiage1'"), R.id.tv_contact_info_verbiage1, "field 'tvVerbiage1'", AppCompatTextView.class);
        target.tvVerbiage2 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_contact_info_verbiage2, "field 'tvVerbiage2'"), R.id.tv_contact_info_verbiage2, "field 'tvVerbiage2'", AppCompatTextView.class);
        target.innerScrollView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.inner_scroll, "field 'innerScrollView'"), R.id.inner_scroll, "field 'innerScrollView'", NestedScrollView.class);
        target.tvContactError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_contact_error, "field 'tvContactError'"), R.id.tv_contact_error, "field 'tvContactError'", AppCompatTextView.class);
        target.tvContactLimitVerbiage = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_contact_limit_verbiage, "field 'tvContactLimitVerbiage'"), R.id.tv_contact_limit_verbiage, "field 'tvContactLimitVerbiage'", AppCompatTextView.class);
        view = ViewFinder.findRequiredView(source, R.id.txt_privacy, "method 'privacyTV'");
        this.privacyView = view;
        view.setOnClickListener(new ContactInfoClickHandler(target, 1));
        view = ViewFinder.findRequiredView(source, R.id.txt_dsa, "method 'dsaTV'");
        this.dsaView = view;
        view.setOnClickListener(new ContactInfoClickHandler(target, 2));
    }

    @Override
    public final void unbind() {
        P2PContactInformationFragmentView target = this.target;
        // Unbinding twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rgContactInfo = null;
        target.btnContinue = null;
        target.innerLayout = null;
        target.tvVerbiage1 = null;
        target.tvVerbiage2 = null;
        target.innerScrollView = null;
        target.tvContactError = null;
        target.tvContactLimitVerbiage = null;
        // Listeners are removed through the saved views rather than the target's fields, so this
        // works even though btnContinue was nulled just above.
        this.continueView.setOnClickListener(null);
        this.continueView = null;
        this.privacyView.setOnClickListener(null);
        this.privacyView = null;
        this.dsaView.setOnClickListener(null);
        this.dsaView = null;
    }
}
