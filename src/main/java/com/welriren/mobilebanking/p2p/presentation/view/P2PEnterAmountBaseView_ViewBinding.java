/*
 * Connects a P2PEnterAmountBaseView to its layout. The constructor looks up the thirteen views
 * named by the base view's @BindView fields, casts each to its field's type and assigns it to the
 * target. unbind sets the same thirteen fields back to null. No click listeners are registered, so
 * nothing besides the fields and the target reference is kept. bindView in the base view reaches
 * this class through ButterKnife.bind and keeps the result as its unbinder.
 */
package com.welriren.mobilebanking.p2p.presentation.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.CustomEditText;
import com.welriren.mobilebanking.views.CustomSpinner;
import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class P2PEnterAmountBaseView_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    public P2PEnterAmountBaseView target;

    public P2PEnterAmountBaseView_ViewBinding(P2PEnterAmountBaseView target, View source) {
        this.target = target;

        // Each string argument names the member that the lookup fills, such as "field 'toolbar'",
        // alongside the resource id searched for in source.
        target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // These lookups find the view first and then cast it to the field's type, a second step
        // that takes both the id and the description again.
        target.tvSendName = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_send_name, "field 'tvSendName'"), R.id.tv_send_name, "field 'tvSendName'", AppCompatTextView.class);
        target.tvEnrolledAs = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_enrolled_as, "field 'tvEnrolledAs'"), R.id.tv_enrolled_as, "field 'tvEnrolledAs'", AppCompatTextView.class);
        target.tvAmountError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_amount_error, "field 'tvAmountError'"), R.id.tv_amount_error, "field 'tvAmountError'", AppCompatTextView.class);
        target.tvAccountError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_account_error, "field 'tvAccountError'"), R.id.tv_account_error, "field 'tvAccountError'", AppCompatTextView.class);
        target.tvTransactionType = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_transaction_type, "field 'tvTransactionType'"), R.id.tv_transaction_type, "field 'tvTransactionType'", AppCompatTextView.class);
        target.edtAmount = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.edit_amount, "field 'edtAmount'"), R.id.edit_amount, "field 'edtAmount'", CustomEditText.class);
        target.spinnerAccounts = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.spinner_accounts, "field 'spinnerAccounts'"), R.id.spinner_accounts, "field 'spinnerAccounts'", CustomSpinner.class);
        target.innerLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.inner_layout, "field 'innerLayout'"), R.id.inner_layout, "field 'innerLayout'", RelativeLayout.class);
        target.btnReview = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.btn_review, "field 'btnReview'"), R.id.btn_review, "field 'btnReview'", AppCompatButton.class);
        target.scrollView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.main_scroll, "field 'scrollView'"), R.id.main_scroll, "field 'scrollView'", ScrollView.class);
        target.tvTooltipLimit = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tooltip_limit, "field 'tvTooltipLimit'"), R.id.tooltip_limit, "field 'tvTooltipLimit'", CustomTextViewWithTooltip.class);
        target.tvTransType = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_type, "field 'tvTransType'"), R.id.lbl_type, "field 'tvTransType'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        P2PEnterAmountBaseView target = this.target;
        // A second call throws because target was nulled by the first, so callers must unbind
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the fields drops the base view's references to the layout. After this, any
        // base-view method that touches these fields throws a NullPointerException.
        target.toolbar = null;
        target.tvSendName = null;
        target.tvEnrolledAs = null;
        target.tvAmountError = null;
        target.tvAccountError = null;
        target.tvTransactionType = null;
        target.edtAmount = null;
        target.spinnerAccounts = null;
        target.innerLayout = null;
        target.btnReview = null;
        target.scrollView = null;
        target.tvTooltipLimit = null;
        target.tvTransType = null;
    }
}
