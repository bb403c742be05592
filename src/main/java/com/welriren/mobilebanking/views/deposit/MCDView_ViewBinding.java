/*
 * Binds MCDView's annotated fields to views in the inflated layout and wires the two buttons to
 * its click handlers. The constructor looks up each required view by id, casts it to the field's
 * type and assigns it on the target. It keeps the button views so unbind can detach their
 * listeners. unbind clears every bound field and the target reference, and it may run only once.
 */
package com.welriren.mobilebanking.views.deposit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class MCDView_ViewBinding implements Unbinder {
    public MCDView target;
    /**
     * Kept only so unbind can remove the listeners set in the constructor.
     */
    public View backButtonView;
    public View confirmButtonView;

    public MCDView_ViewBinding(MCDView target, View source) {
        this.target = target;
        // Each lookup fails if the id is missing from the layout or is of another type; the
        // descriptive string names the field for that failure.
        target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view = ViewFinder.findRequiredView(source, R.id.mcd_toolbar_title, "field 'title'");
        target.title = ViewFinder.castView(view, R.id.mcd_toolbar_title, "field 'title'", AppCompatTextView.class);
        view = ViewFinder.findRequiredView(source, R.id.layout_user_permission, "field 'layoutUserPermission'");
        target.layoutUserPermission = ViewFinder.castView(view, R.id.layout_user_permission, "field 'layoutUserPermission'", LinearLayout.class);
        view = ViewFinder.findRequiredView(source, R.id.layout_mcd_activity, "field 'layoutMCDActivity'");
        target.layoutMCDActivity = ViewFinder.castView(view, R.id.layout_mcd_activity, "field 'layoutMCDActivity'", LinearLayout.class);
        view = ViewFinder.findRequiredView(source, R.id.tv_user_permission_msg, "field 'tvUserPermission'");
        target.tvUserPermission = ViewFinder.castView(view, R.id.tv_user_permission_msg, "field 'tvUserPermission'", AppCompatTextView.class);
        view = ViewFinder.findRequiredView(source, R.id.btn_dsa_back, "field 'btnBack' and method 'handleDSABackPress'");
        target.btnBack = ViewFinder.castView(view, R.id.btn_dsa_back, "field 'btnBack'", AppCompatButton.class);
        backButtonView = view;
        // Clicks go through a debouncing listener before reaching handleDSABackPress, and the
        // confirm button below is wired the same way.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.handleDSABackPress();
            }
        });

        view = ViewFinder.findRequiredView(source, R.id.btn_dsa_confirm, "field 'btnConfirm' and method 'handleDSAConfirmPress'");
        target.btnConfirm = ViewFinder.castView(view, R.id.btn_dsa_confirm, "field 'btnConfirm'", AppCompatButton.class);
        confirmButtonView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.handleDSAConfirmPress();
            }
        });

        view = ViewFinder.findRequiredView(source, R.id.img_warning, "field 'imgWarning'");
        target.imgWarning = ViewFinder.castView(view, R.id.img_warning, "field 'imgWarning'", AppCompatImageView.class);

        view = ViewFinder.findRequiredView(source, R.id.mcd_scroll, "field 'scrollMcd'");
        target.scrollMcd = ViewFinder.castView(view, R.id.mcd_scroll, "field 'scrollMcd'", ScrollView.class);
    }

    @Override
    public void unbind() {
        MCDView target = this.target;
        // A null target means the bindings were already cleared, so a second unbind throws rather
        // than passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.toolbar = null;
            target.title = null;

            target.layoutUserPermission = null;
            target.layoutMCDActivity = null;
            target.tvUserPermission = null;
            target.btnBack = null;
            target.btnConfirm = null;
            target.imgWarning = null;
            target.scrollMcd = null;

            // Listeners are removed so the buttons no longer call into the released target.
            backButtonView.setOnClickListener(null);
            backButtonView = null;
            confirmButtonView.setOnClickListener(null);
            confirmButtonView = null;
        }
    }
}
