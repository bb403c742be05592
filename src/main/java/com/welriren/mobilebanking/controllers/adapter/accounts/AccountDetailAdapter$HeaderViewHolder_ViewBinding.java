/*
 * Binds the six view fields of AccountDetailAdapter.HeaderViewHolder from a header row's view tree
 * and later clears them. The constructor fills each field from source by resource id, either typed
 * in one call or found and then cast in two. unbind releases the fields and may run only once,
 * because it nulls target before clearing them.
 */
package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class AccountDetailAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. The constructor sets it and unbind nulls it, and unbind treats null here
     * as already unbound.
     */
    public AccountDetailAdapter.HeaderViewHolder target;

    public AccountDetailAdapter$HeaderViewHolder_ViewBinding(AccountDetailAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        // Each lookup is required, and the quoted label names the holder field being filled.
        // groupDivider stays a plain View, so it needs no cast step.
        target.tvTitleHeader = ViewFinder.findRequiredViewAsType(source, R.id.tvListHeader, "field 'tvTitleHeader'", AppCompatTextView.class);
        target.tvPendingPostedTitleHeader = ViewFinder.castRequiredView(ViewFinder.findRequiredView(source, R.id.lbl_list_header, "field 'tvPendingPostedTitleHeader'"), R.id.lbl_list_header, "field 'tvPendingPostedTitleHeader'", CustomTextViewWithTooltip.class);
        target.groupDivider = ViewFinder.findRequiredView(source, R.id.group_divider, "field 'groupDivider'");
        target.layoutListHeader = ViewFinder.castRequiredView(ViewFinder.findRequiredView(source, R.id.layout_list_header, "field 'layoutListHeader'"), R.id.layout_list_header, "field 'layoutListHeader'", LinearLayout.class);
        target.layoutPendingHeader = ViewFinder.castRequiredView(ViewFinder.findRequiredView(source, R.id.layout_group_header, "field 'layoutPendingHeader'"), R.id.layout_group_header, "field 'layoutPendingHeader'", RelativeLayout.class);
        target.imgGroupIndicator = ViewFinder.castRequiredView(ViewFinder.findRequiredView(source, R.id.img_indicator_arrow, "field 'imgGroupIndicator'"), R.id.img_indicator_arrow, "field 'imgGroupIndicator'", AppCompatImageView.class);

    }

    @Override
    public final void unbind() {
        AccountDetailAdapter.HeaderViewHolder target = this.target;
        // A second unbind finds target already null and fails here instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields means the holder no longer keeps the row's views reachable, even if
        // the holder object itself is kept.
        target.tvTitleHeader = null;
        target.tvPendingPostedTitleHeader = null;
        target.groupDivider = null;
        target.layoutListHeader = null;
        target.layoutPendingHeader = null;
        target.imgGroupIndicator = null;

    }
}
