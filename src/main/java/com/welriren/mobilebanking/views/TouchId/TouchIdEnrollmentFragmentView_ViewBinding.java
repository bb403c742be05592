/*
 * Connects TouchIdEnrollmentFragmentView to its layout. The constructor looks up the two warning
 * text views and the enable and cancel buttons in source. It assigns the text views to the
 * target's fields and attaches click listeners that call enableTouchIdSetup and cancelTouchIdSetup
 * on the target. The buttons are kept in fields so unbind can remove their listeners later. unbind
 * clears the target and all four references, and it can run only once.
 */
package com.welriren.mobilebanking.views.TouchId;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class TouchIdEnrollmentFragmentView_ViewBinding implements Unbinder {
    public TouchIdEnrollmentFragmentView target;

    public View enableTouchIdView;
    public View cancelTouchIdView;

    public TouchIdEnrollmentFragmentView_ViewBinding(final TouchIdEnrollmentFragmentView target, View source) {
        this.target = target;

        View view;
        target.tvTouchIdFirstWarningMessage = ViewFinder.findRequiredViewAsType(source, R.id.tv_TouchId_First_Warning_Message, "field 'tvTouchIdFirstWarningMessage'", AppCompatTextView.class);
        // Like the line above, this is a required lookup typed as AppCompatTextView, but the find
        // and the cast are done as two separate calls.
        target.tvTouchIdSecondWarningMessage = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_TouchId_Second_Warning_Message, "field 'tvTouchIdSecondWarningMessage'"), R.id.tv_TouchId_Second_Warning_Message, "field 'tvTouchIdSecondWarningMessage'", AppCompatTextView.class);
        view = ViewFinder.findRequiredView(source, R.id.btn_enable_touchId, "method 'enableTouchIdSetup'");
        enableTouchIdView = view;
        // Each listener captures target, so clicks reach the view's handler through doClick for as
        // long as the listener stays set.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.enableTouchIdSetup();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.btn_cancel_touchId, "method 'cancelTouchIdSetup'");
        cancelTouchIdView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.cancelTouchIdSetup();
            }
        });
    }

    @Override
    public void unbind() {
        TouchIdEnrollmentFragmentView target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTouchIdFirstWarningMessage = null;
        target.tvTouchIdSecondWarningMessage = null;

        // Removing the listeners drops the buttons' hold on the captured target.
        enableTouchIdView.setOnClickListener(null);
        enableTouchIdView = null;
        cancelTouchIdView.setOnClickListener(null);
        cancelTouchIdView = null;
    }
}
