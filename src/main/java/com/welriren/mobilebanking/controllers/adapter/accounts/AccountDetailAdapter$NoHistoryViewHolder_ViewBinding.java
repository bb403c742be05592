/*
 * Binds the single no-transactions text view of AccountDetailAdapter.NoHistoryViewHolder from
 * source and clears it again in unbind, which may run only once.
 */
package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class AccountDetailAdapter$NoHistoryViewHolder_ViewBinding implements Unbinder {
    public AccountDetailAdapter.NoHistoryViewHolder target;

    public AccountDetailAdapter$NoHistoryViewHolder_ViewBinding(AccountDetailAdapter.NoHistoryViewHolder target, View source) {
        this.target = target;

        target.tvNoTransaction = ViewFinder.findRequiredViewAsType(source, R.id.tv_no_transaction, "field 'tvNoTransaction'", AppCompatTextView.class);

    }

    @Override
    public final void unbind() {
        AccountDetailAdapter.NoHistoryViewHolder target = this.target;
        // target doubles as the bound flag. It is copied to a local, checked, and then nulled
        // before the field is cleared, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNoTransaction = null;

    }
}
