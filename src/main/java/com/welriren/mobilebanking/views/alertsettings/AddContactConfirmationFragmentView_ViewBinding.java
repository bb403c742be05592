/*
 * Binds the views of an add-contact confirmation screen to fields of the target view object and
 * routes two button clicks to that object's handler methods. The constructor looks up each view by
 * resource id in the source hierarchy, casts it to the field's type and assigns it. The done and
 * agree buttons also get debounced click listeners. unbind() reverses all of this: it nulls every
 * field and detaches both listeners, and calling it a second time throws.
 */
package com.welriren.mobilebanking.views.alertsettings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class AddContactConfirmationFragmentView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here as the sign that bindings
     * were already cleared.
     */
    public AddContactConfirmationFragmentView target;

    // Views carrying click listeners, released again in unbind()
    public View doneButtonView;

    public View agreeButtonView;

    public AddContactConfirmationFragmentView_ViewBinding(final AddContactConfirmationFragmentView target, View source) {
        this.target = target;

        View view;
        // Every lookup passes a description naming the field (and method, for buttons) alongside
        // the id, so the finder can identify which binding a view belongs to.
        target.tvConfirmationMsg = ViewFinder.findRequiredViewAsType(source, R.id.tv_confirmation_msg, "field 'tvConfirmationMsg'", AppCompatTextView.class);
        target.tvPhoneNumber = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'"), R.id.tv_phone_number, "field 'tvPhoneNumber'", AppCompatTextView.class);
        target.lblPhoneNumber = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_phone_numver, "field 'lblPhoneNumber'"), R.id.lbl_phone_numver, "field 'lblPhoneNumber'", AppCompatTextView.class);
        target.helpTextCommands = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.textCommands, "field 'helpTextCommands'"), R.id.textCommands, "field 'helpTextCommands'", LinearLayout.class);
        // Dividers are kept as plain View, so they are looked up without a cast.
        target.divider4 = ViewFinder.findRequiredView(source, R.id.divider4, "field 'divider4'");
        target.divider1 = ViewFinder.findRequiredView(source, R.id.divider1, "field 'divider1'");
        // The button view is fetched once and reused for the typed field, the stored reference and
        // the listener, so unbind later detaches the listener from the exact view it was set on.
        view = ViewFinder.findRequiredView(source, R.id.btn_addphone_done, "field 'btnAddPhoneDone' and method 'onDoneButtonClick'");
        target.btnAddPhoneDone = ViewFinder.castView(view, R.id.btn_addphone_done, "field 'btnAddPhoneDone'", AppCompatButton.class);
        doneButtonView = view;
        // The anonymous listener captures the constructor's final target parameter rather than
        // reading this.target, so it keeps calling onDoneButtonClick until unbind removes it.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onDoneButtonClick();
            }
        });
        // Same pattern as the done button: one lookup serves the field, the stored reference used
        // by unbind, and the listener.
        view = ViewFinder.findRequiredView(source, R.id.btn_addphone_agree, "field 'btnAddPhoneAgree' and method 'onAgreeButtonClick'");
        target.btnAddPhoneAgree = ViewFinder.castView(view, R.id.btn_addphone_agree, "field 'btnAddPhoneAgree'", AppCompatButton.class);
        agreeButtonView = view;
        // Clicks go through DebouncedClickListener, whose doClick forwards to onAgreeButtonClick
        // on the captured target.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onAgreeButtonClick();
            }
        });
        target.tvFooterDisclosure_one = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_disclosure_one, "field 'tvFooterDisclosure_one'"), R.id.lbl_disclosure_one, "field 'tvFooterDisclosure_one'", AppCompatTextView.class);
        target.tvFooterDisclosure_security_sms = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_disclosure_security_sms, "field 'tvFooterDisclosure_security_sms'"), R.id.lbl_disclosure_security_sms, "field 'tvFooterDisclosure_security_sms'", AppCompatTextView.class);
        target.tvFooterDisclosure_general_sms = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_disclosure_general_sms, "field 'tvFooterDisclosure_general_sms'"), R.id.lbl_disclosure_general_sms, "field 'tvFooterDisclosure_general_sms'", AppCompatTextView.class);
        target.tvAffirmationMsg = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_affirmation_msg, "field 'tvAffirmationMsg'"), R.id.lbl_affirmation_msg, "field 'tvAffirmationMsg'", AppCompatTextView.class);
    }

    @Override
    public final void unbind() {
        AddContactConfirmationFragmentView target = this.target;
        // Reading and clearing this.target before anything else makes a repeated unbind fail here
        // instead of nulling fields on an already-released target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvConfirmationMsg = null;
        target.tvPhoneNumber = null;
        target.lblPhoneNumber = null;
        target.helpTextCommands = null;
        target.divider4 = null;
        target.divider1 = null;
        target.btnAddPhoneDone = null;
        target.btnAddPhoneAgree = null;
        target.tvFooterDisclosure_one = null;
        target.tvFooterDisclosure_security_sms = null;
        target.tvFooterDisclosure_general_sms = null;
        target.tvAffirmationMsg = null;

        // Listeners are removed before the view references are dropped; otherwise the button views
        // would keep holding listeners that reference the target.
        doneButtonView.setOnClickListener(null);
        doneButtonView = null;
        agreeButtonView.setOnClickListener(null);
        agreeButtonView = null;
    }
}
