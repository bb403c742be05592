/*
 * Connects CustomerProfileFragmentView to its inflated layout. The constructor finds each required
 * child by id, casts it and stores it in the target's package-visible fields, then hooks four
 * clickable views to the target's click handlers. Those clickable views are kept in fields so that
 * unbind can detach their listeners. unbind may run only once: it drops the target first, then
 * nulls every bound field and listener so the view tree is no longer referenced.
 */
package com.welriren.mobilebanking.views.bsa;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class CustomerProfileFragmentView_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind call is detected.
     */
    public CustomerProfileFragmentView target;

    /**
     * These four are held only so that unbind can remove the listener set on each.
     */
    public View remindMeLaterView;
    public View nextView;
    public View continueView;
    public View addressLabelView;

    public CustomerProfileFragmentView_ViewBinding(final CustomerProfileFragmentView target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable view before it is copied into its own field.
        View view;
        // The quoted text passed with each id names the target member it fills.
        target.tvRegulatoryMsg = ViewFinder.findRequiredViewAsType(source, R.id.regulatory_msg, "field 'tvRegulatoryMsg'", AppCompatTextView.class);
        target.tvRegulatoryMsg2 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.regulatory_msg_2, "field 'tvRegulatoryMsg2'"), R.id.regulatory_msg_2, "field 'tvRegulatoryMsg2'", AppCompatTextView.class);
        target.tvCustomerName = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'"), R.id.tv_customer_name, "field 'tvCustomerName'", AppCompatTextView.class);
        target.tvCustomerDOB = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_customer_dob, "field 'tvCustomerDOB'"), R.id.tv_customer_dob, "field 'tvCustomerDOB'", AppCompatTextView.class);
        target.tvCustomerAddress = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_customer_address, "field 'tvCustomerAddress'"), R.id.tv_customer_address, "field 'tvCustomerAddress'", AppCompatTextView.class);
        target.tvCustomerEmployer = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_customer_employer, "field 'tvCustomerEmployer'"), R.id.tv_customer_employer, "field 'tvCustomerEmployer'", AppCompatTextView.class);
        target.rgCustomerInfo = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rg_customer_info_radio_group, "field 'rgCustomerInfo'"), R.id.rg_customer_info_radio_group, "field 'rgCustomerInfo'", RadioGroup.class);
        target.rbYes = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rb_yes, "field 'rbYes'"), R.id.rb_yes, "field 'rbYes'", RadioButton.class);
        target.rbNo = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rb_no, "field 'rbNo'"), R.id.rb_no, "field 'rbNo'", RadioButton.class);
        target.tvError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_error, "field 'tvError'"), R.id.tv_error, "field 'tvError'", AppCompatTextView.class);
        target.tvVerificationMessage = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.additional_verification_msg, "field 'tvVerificationMessage'"), R.id.additional_verification_msg, "field 'tvVerificationMessage'", AppCompatTextView.class);
        target.errorLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'"), R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
        target.screenLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.screen_layout, "field 'screenLayout'"), R.id.screen_layout, "field 'screenLayout'", LinearLayout.class);
        remindMeLaterView = ViewFinder.findRequiredView(source, R.id.btn_remind_me_later, "method 'handleButtonClick'");
        // Clicks reach the target through DebouncedClickListener.doClick, which forwards to the
        // matching handler; each listener captures the constructor's target parameter, not the
        // field.
        remindMeLaterView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clicked) {
                target.handleButtonClick();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.btn_next, "method 'handleNextButtonClick'");
        nextView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clicked) {
                target.handleNextButtonClick();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.btn_continue, "method 'gotoAccountSummary'");
        continueView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clicked) {
                target.gotoAccountSummary();
            }
        });
        // The address label, not a button, opens the help dialog.
        view = ViewFinder.findRequiredView(source, R.id.tv_customer_address_lbl, "method 'showContextualHelpDialog'");
        addressLabelView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clicked) {
                target.showContextualHelpDialog();
            }
        });
    }

    @Override
    public final void unbind() {
        // Copied to a local because the field is cleared next, while the target's views still have
        // to be released.
        CustomerProfileFragmentView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvRegulatoryMsg = null;
        target.tvRegulatoryMsg2 = null;
        target.tvCustomerName = null;
        target.tvCustomerDOB = null;
        target.tvCustomerAddress = null;
        target.tvCustomerEmployer = null;
        target.rgCustomerInfo = null;
        target.rbYes = null;
        target.rbNo = null;
        target.tvError = null;
        target.tvVerificationMessage = null;
        target.errorLayout = null;
        target.screenLayout = null;

        // Listeners are removed before the references are dropped; each anonymous listener holds
        // the target, so leaving it attached would keep the target reachable from the views.
        remindMeLaterView.setOnClickListener(null);
        remindMeLaterView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        continueView.setOnClickListener(null);
        continueView = null;
        addressLabelView.setOnClickListener(null);
        addressLabelView = null;
    }
}
