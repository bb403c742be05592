/*
 * Click listener for the external loan row's button that forwards each doClick call to the
 * holder's handleExternalLoanPaymentActivityView; DebouncedClickListener decides when doClick
 * runs.
 */
package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.view.View;

import binding.DebouncedClickListener;

class AccountDetailAdapter$ExternalLoanViewHolder_ViewBinding$1 extends DebouncedClickListener {
	public final AccountDetailAdapter.ExternalLoanViewHolder holder;
	public AccountDetailAdapter$ExternalLoanViewHolder_ViewBinding$1(AccountDetailAdapter.ExternalLoanViewHolder holder) {
		this.holder = holder;
	}
	@Override
	public final void doClick(View view) {
		holder.handleExternalLoanPaymentActivityView();
	}
}
