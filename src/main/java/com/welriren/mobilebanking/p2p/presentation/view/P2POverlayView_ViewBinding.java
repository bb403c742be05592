/*
 * Wires P2POverlayView's widget fields and button clicks to the inflated layout. The constructor
 * looks up each required view by id, casts it to the field's type and stores it on the target. The
 * three buttons also get a click listener and are kept in this binding so unbind can detach them
 * later. unbind reverses all of this once; the target reference doubles as the marker that the
 * binding is still live.
 */
package com.welriren.mobilebanking.p2p.presentation.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import app.p2p.ui3.P2POverlayClickListener;

import binding.ViewFinder;

public class P2POverlayView_ViewBinding implements Unbinder
{

    public P2POverlayView target;
    public View okButtonView;
    public View okButton2View;
    public View cancelButtonView;

    public P2POverlayView_ViewBinding(final P2POverlayView target, View view) {
        this.target = target;

        target.layoutConfirmReview = ViewFinder.findRequiredViewAsType(view, R.id.layout_confirmation_review, "field 'layoutConfirmReview'", RelativeLayout.class);
        target.imageView = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.img_p2p_overlay, "field 'imageView'"), R.id.img_p2p_overlay, "field 'imageView'", AppCompatImageView.class);
        target.tvVerbiage1 = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tv_p2p_overlay_verbiage1, "field 'tvVerbiage1'"), R.id.tv_p2p_overlay_verbiage1, "field 'tvVerbiage1'", AppCompatTextView.class);
        target.tvVerbiage2 = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tv_p2p_overlay_verbiage2, "field 'tvVerbiage2'"), R.id.tv_p2p_overlay_verbiage2, "field 'tvVerbiage2'", AppCompatTextView.class);
        // Each button view is held in its own field here as well as on the target, so unbind can
        // still clear its listener after the target's fields are nulled.
        View viewOkButton = ViewFinder.findRequiredView(view, R.id.btn_p2p_overlay_ok, "field 'okButton' and method 'onOverlayOkClick'");
        target.okButton = ViewFinder.castView(viewOkButton, R.id.btn_p2p_overlay_ok, "field 'okButton'", AppCompatButton.class);
        okButtonView = viewOkButton;
        // Each button gets its own P2POverlayClickListener built with the target and an index: 0
        // for ok, 1 for ok2, 2 for cancel. The index is the only thing that differs between the
        // three listeners.
        okButtonView.setOnClickListener(new P2POverlayClickListener(target, 0));

        View viewOkButton2 = ViewFinder.findRequiredView(view, R.id.btn_p2p_overlay_ok2, "field 'okButton2' and method 'onOverlayOkClick2'");
        target.okButton2 = ViewFinder.castView(viewOkButton2, R.id.btn_p2p_overlay_ok2, "field 'okButton2'", AppCompatButton.class);
        okButton2View = viewOkButton2;
        okButton2View.setOnClickListener(new P2POverlayClickListener(target, 1));

        View viewCancelButton = ViewFinder.findRequiredView(view, R.id.btn_p2p_overlay_cancel, "field 'cancelButton' and method 'onOverlayCancelClick'");
        target.cancelButton = ViewFinder.castView(viewCancelButton, R.id.btn_p2p_overlay_cancel, "field 'cancelButton'", AppCompatButton.class);
        cancelButtonView = viewCancelButton;
        cancelButtonView.setOnClickListener(new P2POverlayClickListener(target, 2));
    }

    @Override
    public final void unbind()
    {
        // Copying target to a local before nulling the field lets the rest of the method use it,
        // while any second call sees null and throws IllegalStateException.
        P2POverlayView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.layoutConfirmReview = null;
            target.imageView = null;
            target.tvVerbiage1 = null;
            target.tvVerbiage2 = null;
            target.okButton = null;
            target.okButton2 = null;
            target.cancelButton = null;
            // Removing the listeners makes the button views drop the listener objects that were
            // built with the target.
            okButtonView.setOnClickListener(null);
            okButtonView = null;
            okButton2View.setOnClickListener(null);
            okButton2View = null;
            cancelButtonView.setOnClickListener(null);
            cancelButtonView = null;
        }
    }
}
