/*
 * Binds the select-payee list and the no-result text from the inflated layout into a
 * PayeeSelectFragmentView when ButterKnife.bind is called with that view, and unbind clears both
 * fields again. The text view is looked up as a plain View and then cast to AppCompatTextView.
 */
package com.welriren.mobilebanking.views.billpay;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class PayeeSelectFragmentView_ViewBinding implements Unbinder {
    public PayeeSelectFragmentView target;

    public PayeeSelectFragmentView_ViewBinding(PayeeSelectFragmentView target, View source) {
        this.target = target;

        target.selectPayeeListView = ViewFinder.findRequiredViewAsType(source, R.id.select_payee_list, "field 'selectPayeeListView'", ListView.class);
        target.noResultTextView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.no_search_result, "field 'noResultTextView'"),
                R.id.no_search_result, "field 'noResultTextView'", AppCompatTextView.class);
    }

    @Override
    public final void unbind() {
        PayeeSelectFragmentView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling target before the fields means a repeated unbind fails the check above
            // instead of silently succeeding.
            this.target = null;
            target.selectPayeeListView = null;
            target.noResultTextView = null;
        }
    }
}
