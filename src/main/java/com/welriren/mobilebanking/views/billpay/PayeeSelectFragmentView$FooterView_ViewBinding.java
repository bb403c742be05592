/*
 * Wires the footer's manual-entry button and label into a PayeeSelectFragmentView.FooterView and
 * sends the button's clicks to that footer through EnterManuallyClickListener. ButterKnife.bind
 * finds this class by its naming convention when the footer binds itself. unbind later clears each
 * field it set and detaches the listener, and a second unbind call throws.
 */
package com.welriren.mobilebanking.views.billpay;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class PayeeSelectFragmentView$FooterView_ViewBinding implements Unbinder {

    public PayeeSelectFragmentView.FooterView target;
    /**
     * Kept only so unbind can remove the click listener from the same button view that received
     * it.
     */
    public View clickView;

    public PayeeSelectFragmentView$FooterView_ViewBinding(final PayeeSelectFragmentView.FooterView target, View source)
    {
        this.target = target;
        View clickView = ViewFinder.findRequiredView(source, R.id.enter_manually_btn, "method 'enterManuallyFlow'");
        target.btnEnterManually = ViewFinder.castView(clickView,
                R.id.enter_manually_btn, "field 'btnEnterManually'", AppCompatButton.class);
        this.clickView = clickView;
        clickView.setOnClickListener(new EnterManuallyClickListener(target));
        target.manualAddPayeeLabel = ViewFinder.castView(
                ViewFinder.findRequiredView(source, R.id.maunal_payee_label, "field 'manualAddPayeeLabel'"),
        R.id.maunal_payee_label, "field 'manualAddPayeeLabel'", AppCompatTextView.class);
    }

    @Override
    public final void unbind()
    {
        PayeeSelectFragmentView.FooterView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first means any later unbind call fails the null check above and
            // throws.
            this.target = null;
            target.btnEnterManually = null;
            target.manualAddPayeeLabel = null;
            this.clickView.setOnClickListener(null);
            this.clickView = null;
        }
    }
}
