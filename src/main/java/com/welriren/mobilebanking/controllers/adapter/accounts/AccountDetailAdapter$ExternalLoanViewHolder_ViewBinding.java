/*
 * Binds the views of an external loan row to an ExternalLoanViewHolder and releases them again.
 * The constructor finds the account text, the button and the accounts layout by resource id and
 * stores them in holder fields. It also attaches a listener to the button that calls the holder's
 * handler. unbind clears those fields and the listener, and a second call throws
 * IllegalStateException.
 */
package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class AccountDetailAdapter$ExternalLoanViewHolder_ViewBinding implements Unbinder {
	public AccountDetailAdapter.ExternalLoanViewHolder target;
	/**
	 * Kept so that unbind can remove the listener, which holds a reference to the holder.
	 */
	public View boundView;

	public AccountDetailAdapter$ExternalLoanViewHolder_ViewBinding(AccountDetailAdapter.ExternalLoanViewHolder target, View source) {
		this.target = target;
		target.tvExternalAccount = ViewFinder.findRequiredViewAsType(
				source, R.id.tv_activity_external_account, "field 'tvExternalAccount'", AppCompatTextView.class);
		// The button is looked up once and used for both the typed field and the click listener,
		// and the description names both uses.
		View buttonView = ViewFinder.findRequiredView(source,
				R.id.btn_view,
				"field 'btnExternalAccountView' and method 'handleExternalLoanPaymentActivityView'");
		target.btnExternalAccountView = ViewFinder.castView(buttonView,
				R.id.btn_view, "field 'btnExternalAccountView'", AppCompatButton.class);
		boundView = buttonView;
		buttonView.setOnClickListener(
				new AccountDetailAdapter$ExternalLoanViewHolder_ViewBinding$1(target));
		target.external_accounts_view = ViewFinder.castView(ViewFinder
						.findRequiredView(source, R.id.layout_details_external_accountsview, "field 'external_accounts_view'"),
				R.id.layout_details_external_accountsview, "field 'external_accounts_view'", LinearLayout.class);
	}

	@Override
	public final void unbind() {
		AccountDetailAdapter.ExternalLoanViewHolder target = this.target;
		// The target is nulled right after this check, so a repeated unbind fails here instead of
		// running again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.tvExternalAccount = null;
		target.btnExternalAccountView = null;
		target.external_accounts_view = null;

		// Detaching the listener removes the button's path to the holder through the listener
		// object.
		boundView.setOnClickListener(null);
		boundView = null;
	}
}
