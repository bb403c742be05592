/*
 * Connects a PaymentsActivityView to the views inside its inflated layout, and undoes that
 * connection on unbind. The constructor assigns ten fields by resource id, casting each found view
 * to the field's type. It also sets a debounced click listener on the back button that calls
 * handleDSABackPress, and keeps that button in clickedView. unbind clears the target reference,
 * all ten fields and the button's listener, and refuses a second call.
 */
package com.welriren.mobilebanking.views.payments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class PaymentsActivityView_ViewBinding implements Unbinder {
    public PaymentsActivityView target;

    /**
     * Held only so unbind can remove the back button's listener.
     */
    public View clickedView;

    public PaymentsActivityView_ViewBinding(PaymentsActivityView target, View view) {
        this.target = target;

        // Each lookup passes a description naming the field, used to identify which binding a
        // lookup failure refers to.
        target.toolbar = ViewFinder.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mViewPager = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.pager, "field 'mViewPager'"), R.id.pager, "field 'mViewPager'", ViewPager.class);
        target.tabLayout = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.layoutUserPermission = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.layout_user_permission, "field 'layoutUserPermission'"), R.id.layout_user_permission, "field 'layoutUserPermission'", LinearLayout.class);
        target.tvUserPermission = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tv_user_permission_msg, "field 'tvUserPermission'"), R.id.tv_user_permission_msg, "field 'tvUserPermission'", AppCompatTextView.class);
        target.layoutActivateTransaction = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.container_acivate_transaction, "field 'layoutActivateTransaction'"), R.id.container_acivate_transaction, "field 'layoutActivateTransaction'", ScrollView.class);
        target.imgWarning = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.img_warning, "field 'imgWarning'"), R.id.img_warning, "field 'imgWarning'", AppCompatImageView.class);

        // This view serves as both the btnBack field and the click source for handleDSABackPress,
        // which is why it is kept in clickedView.
        clickedView = ViewFinder.findRequiredView(view, R.id.btn_dsa_back, "field 'btnBack' and method 'handleDSABackPress'");
        target.btnBack = ViewFinder.castView(clickedView, R.id.btn_dsa_back, "field 'btnBack'", AppCompatButton.class);
        // Clicks go through DebouncedClickListener, which calls doClick; doClick forwards to the
        // view's back handler.
        clickedView.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void doClick(View v) {
                target.handleDSABackPress();
            }
        });

        target.btnConfirm = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.btn_dsa_confirm, "field 'btnConfirm'"), R.id.btn_dsa_confirm, "field 'btnConfirm'", AppCompatButton.class);
        target.layoutActivateTrans = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.layout_activate_trans, "field 'layoutActivateTrans'"), R.id.layout_activate_trans, "field 'layoutActivateTrans'", LinearLayout.class);
    }

    /**
     * Calling this a second time throws, because target is already null after the first call.
     */
    @Override
    public void unbind() {
        PaymentsActivityView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target is cleared before its fields, so a repeated call fails at the null check
        // above.
        this.target = null;

        target.toolbar = null;
        target.mViewPager = null;
        target.tabLayout = null;
        target.layoutUserPermission = null;
        target.tvUserPermission = null;
        target.layoutActivateTransaction = null;
        target.imgWarning = null;
        target.btnBack = null;
        target.btnConfirm = null;
        target.layoutActivateTrans = null;

        // Removing the listener drops its reference to the target.
        clickedView.setOnClickListener(null);
        clickedView = null;

    }
}
