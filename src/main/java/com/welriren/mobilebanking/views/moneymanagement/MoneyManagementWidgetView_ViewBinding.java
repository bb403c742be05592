/*
 * Binds four widget view fields by id from the source view: the toolbar, the bottom navigation
 * bar, the progress bar and the parent layout. listView is left out because the widget view
 * creates it itself. unbind nulls those same four fields and throws if the binding has already
 * been cleared.
 */
package com.welriren.mobilebanking.views.moneymanagement;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class MoneyManagementWidgetView_ViewBinding implements Unbinder {

    public MoneyManagementWidgetView target;

    public MoneyManagementWidgetView_ViewBinding(MoneyManagementWidgetView target, View source) {
        this.target = target;

        target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        // The view found by id is checked and cast to the field's type. The id and description are
        // repeated so a failure can name which field was wrong.
        target.bottomNavigationView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.bottom_navigation, "field 'bottomNavigationView'"), R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
        target.contentLoadingProgressBar = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.progressbar, "field 'contentLoadingProgressBar'"), R.id.progressbar, "field 'contentLoadingProgressBar'", ContentLoadingProgressBar.class);
        target.parentLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.widget_parent, "field 'parentLayout'"), R.id.widget_parent, "field 'parentLayout'", LinearLayout.class);
    }

    @Override
    public final void unbind() {
        MoneyManagementWidgetView target = this.target;
        // Nulling target first means a repeated unbind throws rather than clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;

        target.bottomNavigationView = null;
        target.contentLoadingProgressBar = null;
        target.parentLayout = null;
    }
}
