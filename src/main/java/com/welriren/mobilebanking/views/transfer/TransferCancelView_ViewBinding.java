/*
 * Binds TransferCancelView's toolbar and scrollView fields to views under source; unbind nulls
 * both again and throws IllegalStateException if it is called a second time.
 */
package com.welriren.mobilebanking.views.transfer;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class TransferCancelView_ViewBinding implements Unbinder {
    public TransferCancelView target;

    public TransferCancelView_ViewBinding(TransferCancelView target, View source) {
        this.target = target;
        target.toolbar = ViewFinder.findAndCast(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.scrollView = ViewFinder.cast(ViewFinder.find(source, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public final void unbind() {
        TransferCancelView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a repeated call fails at the guard above.
        this.target = null;
        target.toolbar = null;
        target.scrollView = null;
    }
}
