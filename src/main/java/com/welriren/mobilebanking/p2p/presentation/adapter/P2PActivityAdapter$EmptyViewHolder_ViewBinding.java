/*
 * Assigns the single label from the row view and releases it on unbind. The label is required, so
 * binding a view without R.id.empty_text throws instead of leaving the field null.
 */
package com.welriren.mobilebanking.p2p.presentation.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

public class P2PActivityAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
    public P2PActivityAdapter$EmptyViewHolder target;

    public P2PActivityAdapter$EmptyViewHolder_ViewBinding(P2PActivityAdapter$EmptyViewHolder p2PActivityAdapter$EmptyViewHolder,
                                                          View view) {
        this.target = p2PActivityAdapter$EmptyViewHolder;
        p2PActivityAdapter$EmptyViewHolder.lblEmptyText = Utils.findRequiredViewAsType(view, R.id.empty_text,
                "field 'lblEmptyText'", AppCompatTextView.class);
    }

    @Override
    public final void unbind() {
        P2PActivityAdapter$EmptyViewHolder p2PActivityAdapter$EmptyViewHolder = this.target;
        // unbind may run once per binding; a second call finds target null and throws
        // IllegalStateException.
        if (p2PActivityAdapter$EmptyViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the field makes the check above fire on any repeat call.
        this.target = null;
        p2PActivityAdapter$EmptyViewHolder.lblEmptyText = null;
    }
}
