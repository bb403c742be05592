/*
 * Wires MoneyManagementDSAFragmentView by hand. The constructor finds the header text view and
 * both buttons in the source view and stores the header in the target's field. Each button gets a
 * DebouncedClickListener that forwards to the target's action method. unbind detaches the
 * listeners and clears every reference, and it can run only once per binding.
 */
package com.welriren.mobilebanking.views.moneymanagement;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class MoneyManagementDSAFragmentView_ViewBinding implements Unbinder {

    public MoneyManagementDSAFragmentView target;
    public View agreeButton;
    public View cancelButton;

    public MoneyManagementDSAFragmentView_ViewBinding(MoneyManagementDSAFragmentView target, View source) {
        this.target = target;
        // Assigns the view's package-private field directly, which is why this class sits in the
        // same package.
        target.lblHeader1 = ViewFinder.findRequiredViewAsType(source, R.id.lbl_header1, "field 'lblHeader1'", AppCompatTextView.class);

        agreeButton = ViewFinder.findRequiredView(source, R.id.agree_btn, "method 'agreeButtonAction'");
        agreeButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                target.agreeButtonAction();
            }
        });
        cancelButton= ViewFinder.findRequiredView(source, R.id.cancel_btn, "method 'cancelButtonAction'");
        cancelButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                target.cancelButtonAction();
            }
        });
    }

    @Override
    public final void unbind() {
        MoneyManagementDSAFragmentView target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lblHeader1 = null;

        // The listener is removed before the reference is dropped, so a later tap cannot call into
        // a view whose bindings are gone.
        agreeButton.setOnClickListener(null);
        agreeButton = null;
        cancelButton.setOnClickListener(null);
        cancelButton = null;
    }
}
