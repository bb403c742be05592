/*
 * Looks up the required progress bar in a footer row and drops the reference on unbind. A layout
 * without R.id.pagination_progressbar makes the constructor throw, so the field is never null
 * after a successful bind.
 */
package com.welriren.mobilebanking.p2p.presentation.adapter;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

public class P2PActivityAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    public P2PActivityAdapter$FooterViewHolder target;

    public P2PActivityAdapter$FooterViewHolder_ViewBinding(P2PActivityAdapter$FooterViewHolder p2PActivityAdapter$FooterViewHolder,
                                                           View view) {
        this.target = p2PActivityAdapter$FooterViewHolder;
        p2PActivityAdapter$FooterViewHolder.progressBar = Utils.findRequiredViewAsType(view,
                R.id.pagination_progressbar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public final void unbind() {
        P2PActivityAdapter$FooterViewHolder p2PActivityAdapter$FooterViewHolder = this.target;
        // Calling unbind a second time throws, since the first call set target to null.
        if (p2PActivityAdapter$FooterViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        p2PActivityAdapter$FooterViewHolder.progressBar = null;
    }
}
