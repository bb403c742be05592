/*
 * Dialog listener whose positive and negative actions both return at once, doing nothing for
 * either choice.
 */
package com.welriren.mobilebanking.controllers.adapter.search;

import com.welriren.mobilebanking.controllers.DialogActionListener;

final class SearchAccountResultAdapter$2$1 implements DialogActionListener {
	SearchAccountResultAdapter$2$1() {
	}

	@Override
	public void onPositiveAction() {
	}

	@Override
	public void onNegativeAction() {
	}
}
