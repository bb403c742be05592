/*
 * Binds three views from a layout onto the fields of an InstaBalanceView, and clears them again.
 * The constructor looks up and casts each view from the source view. unbind nulls the fields and
 * may run only once.
 */
package com.welriren.mobilebanking.views.instabalance;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.SwipeListView;
import com.mtb.mbanking.sc.retail.prod.R;

import butterknife.internal.Utils;

public class InstaBalanceView_ViewBinding implements Unbinder {
    public InstaBalanceView target;

    public InstaBalanceView_ViewBinding(InstaBalanceView target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Unlike the other two fields, the list view is fetched with plain findViewById rather
        // than through the required-view lookup, and is then cast to SwipeListView.
        target.instaBalanaceListView = Utils.castView(source.findViewById(R.id.listView_instaBalance), R.id.listView_instaBalance, "field 'instaBalanaceListView'", SwipeListView.class);
        target.layoutInstaBalance = Utils.castView(Utils.findRequiredView(source, R.id.insta_balance_layout, "field 'layoutInstaBalance'"), R.id.insta_balance_layout, "field 'layoutInstaBalance'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        InstaBalanceView target = this.target;
        // A second unbind on the same binding throws, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.instaBalanaceListView = null;
        target.layoutInstaBalance = null;
    }
}
