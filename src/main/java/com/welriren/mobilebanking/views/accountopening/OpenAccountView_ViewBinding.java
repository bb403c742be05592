/*
 * Connects OpenAccountView's toolbar and list fields to views found by id in a source hierarchy,
 * and disconnects them again. Each lookup requires the view to be present and of the expected
 * type. unbind nulls both fields and the target, and a second call throws IllegalStateException.
 */
package com.welriren.mobilebanking.views.accountopening;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class OpenAccountView_ViewBinding implements Unbinder {

    public OpenAccountView target;

    public OpenAccountView_ViewBinding(OpenAccountView target, View source) {
        this.target = target;
        target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The list is found in two steps: a required lookup first, then a cast to ListView that
        // checks the type.
        target.openAccountList = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.open_account_list, "field 'openAccountList'"), R.id.open_account_list, "field 'openAccountList'", ListView.class);
    }

    @Override
    public final void unbind() {
        OpenAccountView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbar = null;
        target.openAccountList = null;
    }
}
