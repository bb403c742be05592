/*
 * Binds a transfer-details CommonDialog to its layout. The constructor looks up six required text
 * views under the given root, stores them in the dialog's fields and attaches click listeners to
 * the two buttons. The button views are kept here so that unbind() can later detach those
 * listeners. unbind() clears every reference and works once; a second call throws.
 */
package com.welriren.mobilebanking.views.transfer;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class TransferDetailsFragmentView$CommonDialog_ViewBinding implements Unbinder {
    public TransferDetailsFragmentView.CommonDialog target;
    /**
     * Held only so unbind() can remove the listener; the left button field below serves the same
     * purpose.
     */
    public View rightButtonView;
    public View leftButtonView;

    public TransferDetailsFragmentView$CommonDialog_ViewBinding(final TransferDetailsFragmentView.CommonDialog commonDialog, View view) {
        this.target = commonDialog;
        // The description names both the field and the click handler that this view serves.
        View rightButton = ViewFinder.findRequiredView(view, R.id.tv_button_right, "field 'tvRightButton' and method 'nextClick'");
        commonDialog.tvRightButton = ViewFinder.castView(rightButton, R.id.tv_button_right, "field 'tvRightButton'", AppCompatTextView.class);
        this.rightButtonView = rightButton;
        // The listener is built with the dialog, so clicks on this button reach the dialog.
        rightButton.setOnClickListener(new CommonDialogNextClickListener(commonDialog));
        View leftButton = ViewFinder.findRequiredView(view, R.id.tv_button_left, "field 'tvLeftButton' and method 'editClick'");
        commonDialog.tvLeftButton = ViewFinder.castView(leftButton, R.id.tv_button_left, "field 'tvLeftButton'", AppCompatTextView.class);
        this.leftButtonView = leftButton;
        leftButton.setOnClickListener(new CommonDialogEditClickListener(commonDialog));
        // The header and the three content views get no listeners, so no view reference is kept
        // for them.
        commonDialog.tvTitle = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tv_header, "field 'tvTitle'"), R.id.tv_header, "field 'tvTitle'", AppCompatTextView.class);
        commonDialog.tvFirstMessage = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tv_content_one, "field 'tvFirstMessage'"), R.id.tv_content_one, "field 'tvFirstMessage'", AppCompatTextView.class);
        commonDialog.tvSecondMessage = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tv_content_two, "field 'tvSecondMessage'"), R.id.tv_content_two, "field 'tvSecondMessage'", AppCompatTextView.class);
        commonDialog.tvThirdMessage = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tv_content_three, "field 'tvThirdMessage'"), R.id.tv_content_three, "field 'tvThirdMessage'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        TransferDetailsFragmentView.CommonDialog commonDialog = this.target;
        // A null target means unbind() already ran, because it nulls target first.
        if (commonDialog != null) {
            this.target = null;
            commonDialog.tvRightButton = null;
            commonDialog.tvLeftButton = null;
            commonDialog.tvTitle = null;
            commonDialog.tvFirstMessage = null;
            commonDialog.tvSecondMessage = null;
            commonDialog.tvThirdMessage = null;
            // Detaching the listeners drops the ones created with the dialog at bind time.
            this.rightButtonView.setOnClickListener(null);
            this.rightButtonView = null;
            this.leftButtonView.setOnClickListener(null);
            this.leftButtonView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
