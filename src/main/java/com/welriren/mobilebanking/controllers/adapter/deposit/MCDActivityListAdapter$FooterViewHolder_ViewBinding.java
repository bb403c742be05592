/*
 * Connects a FooterViewHolder to its layout. The constructor finds the pagination_progressbar view
 * in the inflated root and stores it in the holder's progressBar, and unbind clears that field.
 */
package com.welriren.mobilebanking.controllers.adapter.deposit;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mtb.mbanking.sc.retail.prod.R;

public class MCDActivityListAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    public MCDActivityListAdapter.FooterViewHolder target;

    public MCDActivityListAdapter$FooterViewHolder_ViewBinding(MCDActivityListAdapter.FooterViewHolder target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pagination_progressbar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        MCDActivityListAdapter.FooterViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the field, so any later unbind call hits the
        // IllegalStateException above.
        this.target = null;

        target.progressBar = null;
    }
}
