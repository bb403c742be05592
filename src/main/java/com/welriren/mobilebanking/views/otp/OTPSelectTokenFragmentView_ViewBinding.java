/*
 * Connects an OTPSelectTokenFragmentView to its layout. It looks up the list, progress bar, two
 * layouts, carrier text and Continue button by id and assigns them to the target's fields. It then
 * gives the Continue, privacy and agreement views click listeners that call the matching target
 * methods. These three views are kept so unbind can detach the listeners after nulling the fields;
 * a binding can be unbound only once.
 */
package com.welriren.mobilebanking.views.otp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class OTPSelectTokenFragmentView_ViewBinding implements Unbinder {

    public OTPSelectTokenFragmentView target;

    /**
     * Kept only so unbind can remove the listeners attached in the constructor.
     */
    public View continueView;
    public View privacyView;
    public View dsaView;

    public OTPSelectTokenFragmentView_ViewBinding(OTPSelectTokenFragmentView target, View buttonBar) {
        this.target = target;

        target.contactsListView = ViewFinder.findRequiredViewAsType(buttonBar, R.id.contactsList, "field 'contactsListView'", ListView.class);
        // The description strings name the field being bound, for ViewFinder's messages about that
        // lookup.
        target.contentLoadingProgressBar = ViewFinder.castView(ViewFinder.findRequiredView(buttonBar, R.id.progressbar, "field 'contentLoadingProgressBar'"), R.id.progressbar, "field 'contentLoadingProgressBar'", ContentLoadingProgressBar.class);
        target.contactsLayout = ViewFinder.castView(ViewFinder.findRequiredView(buttonBar, R.id.layout_contacts, "field 'contactsLayout'"), R.id.layout_contacts, "field 'contactsLayout'", LinearLayout.class);
        target.footerLayout = ViewFinder.castView(ViewFinder.findRequiredView(buttonBar, R.id.bottom_layout, "field 'footerLayout'"), R.id.bottom_layout, "field 'footerLayout'", LinearLayout.class);
        target.carrierMsg = ViewFinder.castView(ViewFinder.findRequiredView(buttonBar, R.id.tv_mobile_carrier, "field 'carrierMsg'"), R.id.tv_mobile_carrier, "field 'carrierMsg'", AppCompatTextView.class);
        View view;
        // One view serves as both a field and a click target, so its description names both.
        view = ViewFinder.findRequiredView(buttonBar, R.id.btn_otp_contact_continue, "field 'continueOTPBtn' and method 'onContinueClick'");
        target.continueOTPBtn = ViewFinder.castView(view, R.id.btn_otp_contact_continue, "field 'continueOTPBtn'", AppCompatButton.class);
        continueView = view;
        // Setting a listener makes the button clickable, which is why the view sets clickable
        // false after binding.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onContinueClick();
            }
        });
        // The privacy and agreement links get listeners but are not stored in target fields.
        view = ViewFinder.findRequiredView(buttonBar, R.id.txt_privacy, "method 'privacyTV'");
        privacyView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clicked) {
                target.privacyTV();
            }
        });

        view = ViewFinder.findRequiredView(buttonBar, R.id.txt_dsa, "method 'dsaTV'");
        dsaView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clicked) {
                target.dsaTV();
            }
        });

    }

    @Override
    public final void unbind() {
        OTPSelectTokenFragmentView target = this.target;
        // The first unbind nulls target, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contactsListView = null;
        target.contentLoadingProgressBar = null;
        target.contactsLayout = null;
        target.footerLayout = null;
        target.carrierMsg = null;
        target.continueOTPBtn = null;

        // The anonymous listeners hold the constructor's target, so clearing them drops the views'
        // link to it.
        continueView.setOnClickListener(null);
        continueView = null;

        privacyView.setOnClickListener(null);
        privacyView = null;

        dsaView.setOnClickListener(null);
        dsaView = null;
    }
}
