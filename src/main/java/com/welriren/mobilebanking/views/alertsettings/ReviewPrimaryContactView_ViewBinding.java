/*
 * Binds the views of ReviewPrimaryContactView from a root view, wires its two buttons, and clears
 * it all again in unbind. The constructor looks up each field by id and casts it to its declared
 * type. It then sets click listeners on the remind-me and submit buttons that call onCancelClick
 * and onSumbitClick. unbind nulls those fields and listeners and may run only once; a second call
 * throws IllegalStateException.
 */
package com.welriren.mobilebanking.views.alertsettings;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class ReviewPrimaryContactView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public ReviewPrimaryContactView target;

    /**
     * Button views are kept so unbind can remove their click listeners.
     */
    public View remindMeView;
    public View submitView;

    public ReviewPrimaryContactView_ViewBinding(ReviewPrimaryContactView target, View source) {
        this.target = target;
        target.rgPhone = ViewFinder.findViewAsType(source, R.id.rg_phones, "field 'rgPhone'", RadioGroup.class);
        target.toolbar = ViewFinder.castView(ViewFinder.findView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvContactError = ViewFinder.castView(ViewFinder.findView(source, R.id.tv_contact_error, "field 'tvContactError'"), R.id.tv_contact_error, "field 'tvContactError'", AppCompatTextView.class);
        target.tvFooterDisclosure_one = ViewFinder.castView(ViewFinder.findView(source, R.id.lbl_disclosure_one, "field 'tvFooterDisclosure_one'"), R.id.lbl_disclosure_one, "field 'tvFooterDisclosure_one'", AppCompatTextView.class);
        target.tvFooterDisclosure_security_sms = ViewFinder.castView(ViewFinder.findView(source, R.id.lbl_disclosure_security_sms, "field 'tvFooterDisclosure_security_sms'"), R.id.lbl_disclosure_security_sms, "field 'tvFooterDisclosure_security_sms'", AppCompatTextView.class);
        target.tvFooterDisclosure_general_sms = ViewFinder.castView(ViewFinder.findView(source, R.id.lbl_disclosure_general_sms, "field 'tvFooterDisclosure_general_sms'"), R.id.lbl_disclosure_general_sms, "field 'tvFooterDisclosure_general_sms'", AppCompatTextView.class);
        target.tvAffirmationMsg = ViewFinder.castView(ViewFinder.findView(source, R.id.lbl_affirmation_msg, "field 'tvAffirmationMsg'"), R.id.lbl_affirmation_msg, "field 'tvAffirmationMsg'", AppCompatTextView.class);
        // One lookup serves both the btnRemindMe field and its click handler.
        View view = ViewFinder.findView(source, R.id.btn_remind_me, "field 'btnRemindMe' and method 'onCancelClick'");
        target.btnRemindMe = ViewFinder.castView(view, R.id.btn_remind_me, "field 'btnRemindMe'", AppCompatButton.class);
        this.remindMeView = view;
        // Clicks are forwarded through doClick to the target's handler.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCancelClick();
            }
        });
        // The submit button is not stored in a field of the target; only its listener is set.
        view = ViewFinder.findView(source, R.id.btn_submit, "method 'onSumbitClick'");
        this.submitView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSumbitClick();
            }
        });
    }

    @Override
    public final void unbind() {
        ReviewPrimaryContactView target = this.target;
        if (target != null) {
            this.target = null;
            target.rgPhone = null;
            target.toolbar = null;
            target.tvContactError = null;
            target.tvFooterDisclosure_one = null;
            target.tvFooterDisclosure_security_sms = null;
            target.tvFooterDisclosure_general_sms = null;
            target.tvAffirmationMsg = null;
            target.btnRemindMe = null;
            // Removing the listeners drops the anonymous classes that still reference the target
            // through the captured parameter.
            this.remindMeView.setOnClickListener(null);
            this.remindMeView = null;
            this.submitView.setOnClickListener(null);
            this.submitView = null;
            return;
        }
        // Reached when target is already null, that is, when unbind was called before.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
