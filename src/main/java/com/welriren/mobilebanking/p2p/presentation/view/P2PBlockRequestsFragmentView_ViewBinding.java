/*
 * Connects a P2PBlockRequestsFragmentView to its layout. The constructor fills the view's three
 * bound fields from the source view and attaches a BlockRequestsClickListener to each of the two
 * buttons. It keeps the buttons so that unbind can detach those listeners. ButterKnife.bind in the
 * view's constructor creates this object, and the returned Unbinder is how it is later released.
 */
package com.welriren.mobilebanking.p2p.presentation.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.CustomEditText;
import com.mtb.mbanking.sc.retail.prod.R;

import app.p2p.ui3.BlockRequestsClickListener;

import binding.ViewFinder;

public class P2PBlockRequestsFragmentView_ViewBinding implements Unbinder {
    public P2PBlockRequestsFragmentView target;

    public View unblockView;

    public View blockView;

    public P2PBlockRequestsFragmentView_ViewBinding(P2PBlockRequestsFragmentView target, View source) {
        this.target = target;

        View view;
        target.contactEdit = ViewFinder.findRequiredViewAsType(source, R.id.contact_edit, "field 'contactEdit'", CustomEditText.class);
        target.tvEnterContactMessage = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.enter_contact_message, "field 'tvEnterContactMessage'"), R.id.enter_contact_message, "field 'tvEnterContactMessage'", AppCompatTextView.class);
        target.tvContactError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.contact_error, "field 'tvContactError'"), R.id.contact_error, "field 'tvContactError'", AppCompatTextView.class);
        view = ViewFinder.findRequiredView(source, R.id.btn_unblock, "method 'handleUnBlockButton'");
        this.unblockView = view;
        // The index passed with the target differs per button: 0 for unblock and 1 for block.
        view.setOnClickListener(new BlockRequestsClickListener(target, 0));
        view = ViewFinder.findRequiredView(source, R.id.btn_block, "method 'handleBlockButton'");
        this.blockView = view;
        view.setOnClickListener(new BlockRequestsClickListener(target, 1));
    }

    @Override
    public final void unbind() {
        P2PBlockRequestsFragmentView target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.contactEdit = null;
        target.tvEnterContactMessage = null;
        target.tvContactError = null;
        // Detaching the listeners drops their references to the target view.
        this.unblockView.setOnClickListener(null);
        this.unblockView = null;
        this.blockView.setOnClickListener(null);
        this.blockView = null;
    }
}
