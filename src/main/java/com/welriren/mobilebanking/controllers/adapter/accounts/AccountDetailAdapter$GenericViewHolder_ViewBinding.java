/*
 * Binds the views of a transaction list row to a GenericViewHolder and releases them again. The
 * constructor looks up each view by resource id in the inflated row and stores it, already typed,
 * in a holder field. unbind nulls the stored target and then each of those fields, so a second
 * call throws IllegalStateException.
 */
package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class AccountDetailAdapter$GenericViewHolder_ViewBinding implements Unbinder {
	/**
	 * Set by the constructor and cleared by unbind; null marks the bindings as released.
	 */
	public AccountDetailAdapter.GenericViewHolder target;

	public AccountDetailAdapter$GenericViewHolder_ViewBinding(AccountDetailAdapter.GenericViewHolder target, View source) {
		this.target = target;
		// Each lookup pairs a resource id with a description naming the holder field it fills, and
		// stores the view cast to that field's type.
		target.tvTransactionName = ViewFinder.findRequiredViewAsType(source, R.id.tv_transaction_name, "field 'tvTransactionName'", AppCompatTextView.class);
		target.tvDisplaylDate = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_display_date, "field 'tvDisplaylDate'"), R.id.tv_display_date, "field 'tvDisplaylDate'", AppCompatTextView.class);
		target.tvTransactionAmount = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_transaction_amount, "field 'tvTransactionAmount'"), R.id.tv_transaction_amount, "field 'tvTransactionAmount'", AppCompatTextView.class);
		target.tvAccountBal = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_account_bal, "field 'tvAccountBal'"), R.id.tv_account_bal, "field 'tvAccountBal'", AppCompatTextView.class);
		target.layoutAccRecyclerListItem = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_details_recycler_listitem, "field 'layoutAccRecyclerListItem'"), R.id.layout_details_recycler_listitem, "field 'layoutAccRecyclerListItem'", LinearLayout.class);
		// lbl_view_image is the view whose context the check-image click listener uses to start
		// its screen.
		target.lbl_view_image = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_viewimage, "field 'lbl_view_image'"), R.id.lbl_viewimage, "field 'lbl_view_image'", AppCompatTextView.class);
		target.layout_list_item = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_list_item, "field 'layout_list_item'"), R.id.layout_list_item, "field 'layout_list_item'", LinearLayout.class);
		target.tvOriginalCardNumber = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_original_card, "field 'tvOriginalCardNumber'"), R.id.tv_original_card, "field 'tvOriginalCardNumber'", AppCompatTextView.class);
		target.tvObligationNo = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_acc_obligation_no, "field 'tvObligationNo'"), R.id.tv_acc_obligation_no, "field 'tvObligationNo'", AppCompatTextView.class);
		target.tvOutstandingPrinciple = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_outstanding_principle, "field 'tvOutstandingPrinciple'"), R.id.tv_outstanding_principle, "field 'tvOutstandingPrinciple'", AppCompatTextView.class);
		target.tvMinimumPayment = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_minimum_payment, "field 'tvMinimumPayment'"), R.id.tv_minimum_payment, "field 'tvMinimumPayment'", AppCompatTextView.class);
		target.tvDueDate = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_duedate, "field 'tvDueDate'"), R.id.tv_duedate, "field 'tvDueDate'", AppCompatTextView.class);
		target.tvDetail = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_viewdetail, "field 'tvDetail'"), R.id.lbl_viewdetail, "field 'tvDetail'", AppCompatTextView.class);
		// Only views are bound here and no listeners are attached, so unbind has nothing to
		// detach.
		target.layout_commercial_cln = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_commercial_cln, "field 'layout_commercial_cln'"), R.id.layout_commercial_cln, "field 'layout_commercial_cln'", LinearLayout.class);
	}

	@Override
	public final void unbind() {
		AccountDetailAdapter.GenericViewHolder target = this.target;
		// The target is checked and cleared before the fields, so a repeated unbind fails here and
		// no field is touched twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		// All fourteen fields set in the constructor are nulled, so the holder no longer
		// references the row's views.
		target.tvTransactionName = null;
		target.tvDisplaylDate = null;
		target.tvTransactionAmount = null;
		target.tvAccountBal = null;
		target.layoutAccRecyclerListItem = null;
		target.lbl_view_image = null;
		target.layout_list_item = null;
		target.tvOriginalCardNumber = null;
		target.tvObligationNo = null;
		target.tvOutstandingPrinciple = null;
		target.tvMinimumPayment = null;
		target.tvDueDate = null;
		target.tvDetail = null;
		target.layout_commercial_cln = null;
	}
}
