/*
 * Binds the list footer's pagination progress bar to a FooterViewHolder and releases it again.
 * unbind nulls the field and the stored target, so a second call throws IllegalStateException.
 */
package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class AccountDetailAdapter$FooterViewHolder_ViewBinding implements Unbinder {
	public AccountDetailAdapter.FooterViewHolder target;

	public AccountDetailAdapter$FooterViewHolder_ViewBinding(AccountDetailAdapter.FooterViewHolder target, View source) {
		this.target = target;
		// The bar is looked up by id in the inflated footer and stored already typed as a
		// ProgressBar.
		target.paginationProgressBar = ViewFinder.findRequiredViewAsType(source, R.id.pagination_progressbar, "field 'paginationProgressBar'", ProgressBar.class);
	}

	@Override
	public final void unbind() {
		AccountDetailAdapter.FooterViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.paginationProgressBar = null;
	}
}
