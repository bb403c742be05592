/*
 * Wires the seven text views of a search result row holder to views in the row layout, and nulls
 * them again on unbind. The constructor receives the holder and the row's root view, the signature
 * ButterKnife.bind calls. unbind is valid exactly once after that.
 */
package com.welriren.mobilebanking.controllers.adapter.search;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class SearchAccountResultAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SearchAccountResultAdapter.ViewHolder target;

    public SearchAccountResultAdapter$ViewHolder_ViewBinding(SearchAccountResultAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each line sets a package-visible holder field directly, keyed by the same view id as
        // that field's @BindView annotation.
        target.transactionName = ViewFinder.findRequiredViewAsType(source, R.id.lbl_transaction_name, "field 'transactionName'", AppCompatTextView.class);
        target.transactionDate = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_main_date, "field 'transactionDate'"), R.id.lbl_main_date, "field 'transactionDate'", AppCompatTextView.class);
        target.amount = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_main_bal, "field 'amount'"), R.id.lbl_main_bal, "field 'amount'", AppCompatTextView.class);
        target.transactionStatus = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.transaction_status, "field 'transactionStatus'"), R.id.transaction_status, "field 'transactionStatus'", AppCompatTextView.class);
        target.checkImageLbl = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_viewimage, "field 'checkImageLbl'"), R.id.lbl_viewimage, "field 'checkImageLbl'", AppCompatTextView.class);
        target.tvDetail = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_viewdetail, "field 'tvDetail'"), R.id.lbl_viewdetail, "field 'tvDetail'", AppCompatTextView.class);
        target.tvOriginalCard = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_original_card, "field 'tvOriginalCard'"), R.id.tv_original_card, "field 'tvOriginalCard'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // Nulling this.target before the fields means a repeat call sees null and throws
        // IllegalStateException rather than running again.
        SearchAccountResultAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Dropping every field stops the holder from keeping the row's views reachable once
            // the row is unbound.
            target.transactionName = null;
            target.transactionDate = null;
            target.amount = null;
            target.transactionStatus = null;
            target.checkImageLbl = null;
            target.tvDetail = null;
            target.tvOriginalCard = null;
        }
    }
}
