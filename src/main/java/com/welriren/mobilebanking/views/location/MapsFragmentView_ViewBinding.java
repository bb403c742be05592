/*
 * Binds MapsFragmentView's search button and attaches click handlers to it and to the list-view
 * toggle, which the view uses through its @BindView and @OnClick members. The constructor finds
 * each view by id and keeps it so unbind can detach its listener. unbind may run only once.
 */
package com.welriren.mobilebanking.views.location;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class MapsFragmentView_ViewBinding implements Unbinder {
    public MapsFragmentView target;
    public View searchButtonView;
    public View listViewView;

    public MapsFragmentView_ViewBinding(MapsFragmentView target, View view) {
        this.target = target;
        // One lookup serves both the button field and its click handler.
        View view1 = ViewFinder.findRequiredView(view, R.id.btn_Search_This_Area, "field 'searchThisAreaButton' and method 'searchThisArea'");
        target.searchThisAreaButton = ViewFinder.castView(view1, R.id.btn_Search_This_Area, "field 'searchThisAreaButton'", AppCompatButton.class
        );
        searchButtonView = view1;
        // Each handler is created with the target view it reports clicks to.
        view1.setOnClickListener(new SearchThisAreaClickListener(target));
        view1 = ViewFinder.findRequiredView(view, R.id.tv_listview, "method 'switchToListView'");
        listViewView = view1;
        view1.setOnClickListener(new SwitchToListClickListener(target));
    }

    @Override
    public final void unbind() {
        MapsFragmentView target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.searchThisAreaButton = null;
        // Listeners are removed before the references go, so the views no longer point at the
        // unbound target.
        searchButtonView.setOnClickListener(null);
        searchButtonView = null;
        listViewView.setOnClickListener(null);
        listViewView = null;
    }
}
