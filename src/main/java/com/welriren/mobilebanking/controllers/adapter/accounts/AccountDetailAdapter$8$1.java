/*
 * Dialog listener whose positive and negative actions do nothing, so neither button triggers
 * further work.
 */
package com.welriren.mobilebanking.controllers.adapter.accounts;

import com.welriren.mobilebanking.controllers.DialogActionListener;

class AccountDetailAdapter$8$1 implements DialogActionListener {
	@Override
	public final void onPositiveAction() {
	}

	@Override
	public final void onNegativeAction() {
	}
}
