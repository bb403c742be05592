/*
 * Copies the payeeName text view from a select-payee row into a SelectPayeeAdapter.ViewHolder and
 * clears it again on unbind. The binding keeps its target only until unbind, so a second unbind
 * finds it null and throws IllegalStateException.
 */
package com.welriren.mobilebanking.controllers.adapter.billpay;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class SelectPayeeAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SelectPayeeAdapter.ViewHolder target;

    public SelectPayeeAdapter$ViewHolder_ViewBinding(SelectPayeeAdapter.ViewHolder target, View source) {
        this.target = target;
        target.payeeName = ViewFinder.findRequiredViewAsType(source, R.id.payeeName, "field 'payeeName'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        SelectPayeeAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.payeeName = null;
    }
}
