/*
 * Assigns the toolbar view from source to TouchIdView and clears it again on unbind, which throws
 * if it is called a second time.
 */
package com.welriren.mobilebanking.views.TouchId;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class TouchIdView_ViewBinding implements Unbinder {
    public TouchIdView target;

    public TouchIdView_ViewBinding(TouchIdView target, View source) {
        this.target = target;

        target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        TouchIdView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
