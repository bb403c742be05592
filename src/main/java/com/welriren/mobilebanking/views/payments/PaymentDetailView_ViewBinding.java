/*
 * Connects PaymentDetailView's view fields and click handlers to its inflated layout. The
 * constructor looks up each required view by id under the given root, casts it to the field's type
 * and stores it on the target. The back, edit and cancel views also get a DebouncedClickListener
 * whose doClick forwards to backButtonClicked, editTransactionClicked or cancelTransactionClicked.
 * Those three views are kept here so that unbind can detach their listeners. unbind clears every
 * field and succeeds only once per binding.
 */
package com.welriren.mobilebanking.views.payments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import binding.DebouncedClickListener;
import binding.ViewFinder;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.mtb.mbanking.sc.retail.prod.R;

/**
 * ButterKnife.bind in PaymentDetailView finds this class by its _ViewBinding name, constructs it
 * and returns it as the Unbinder.
 */
public class PaymentDetailView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    public PaymentDetailView target;
    /**
     * Click views are kept so that unbind can remove their listeners, which capture target.
     */
    public View viewTransferBack;
    public View viewTransferEdit;
    public View viewTransferCancel;

    /**
     * view is the root that is searched; each lookup passes an R.id and a description naming the
     * field it fills, plus the click method for the three controls.
     */
    public PaymentDetailView_ViewBinding(final PaymentDetailView target, final View view) {
        this.target = target;
        // The toolbar uses findRequiredViewAsType, which finds and casts in one call; the other
        // fields use findRequiredView followed by castView with the same id.
        target.toolbar = ViewFinder.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.layoutTransferDetailHeaderMessage = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.layout_transfer_detail_header_message, "field 'layoutTransferDetailHeaderMessage'"), R.id.layout_transfer_detail_header_message, "field 'layoutTransferDetailHeaderMessage'", LinearLayout.class);
        target.lblTransferDetailHeaderMessage = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.lbl_transfer_detail_header_message, "field 'lblTransferDetailHeaderMessage'"), R.id.lbl_transfer_detail_header_message, "field 'lblTransferDetailHeaderMessage'", AppCompatTextView.class);
        target.tableRowTransferDetailInitiatedBy = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tablerow_transfer_detail_initiated_by, "field 'tableRowTransferDetailInitiatedBy'"), R.id.tablerow_transfer_detail_initiated_by, "field 'tableRowTransferDetailInitiatedBy'", TableRow.class);
        target.tableRowTransferDetailInitiatedDate = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tablerow_transfer_detail_initiated_date, "field 'tableRowTransferDetailInitiatedDate'"), R.id.tablerow_transfer_detail_initiated_date, "field 'tableRowTransferDetailInitiatedDate'", TableRow.class);
        target.tableRowTransferDetailEnd = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tablerow_transfer_detail_end, "field 'tableRowTransferDetailEnd'"), R.id.tablerow_transfer_detail_end, "field 'tableRowTransferDetailEnd'", TableRow.class);
        target.layoutTransferActionRadioGroup = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.layout_transfer_action_radiogroup, "field 'layoutTransferActionRadioGroup'"), R.id.layout_transfer_action_radiogroup, "field 'layoutTransferActionRadioGroup'", LinearLayout.class);
        target.lblTransferDetailStatus = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.lbl_transfer_detail_status, "field 'lblTransferDetailStatus'"), R.id.lbl_transfer_detail_status, "field 'lblTransferDetailStatus'", CustomTextViewWithTooltip.class);
        target.lblTransferDetailConfirmation = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.lbl_transfer_detail_confirmation, "field 'lblTransferDetailConfirmation'"), R.id.lbl_transfer_detail_confirmation, "field 'lblTransferDetailConfirmation'", AppCompatTextView.class);
        target.lblTransferDetailInitiatedBy = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.lbl_transfer_detail_initiated_by, "field 'lblTransferDetailInitiatedBy'"), R.id.lbl_transfer_detail_initiated_by, "field 'lblTransferDetailInitiatedBy'", AppCompatTextView.class);
        target.lblTransferDetailInitiatedDate = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.lbl_transfer_detail_initiated_date, "field 'lblTransferDetailInitiatedDate'"), R.id.lbl_transfer_detail_initiated_date, "field 'lblTransferDetailInitiatedDate'", AppCompatTextView.class);
        target.tableRowTransferDetailConfirmation = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tablerow_transfer_detail_confirmation, "field 'tableRowTransferDetailConfirmation'"), R.id.tablerow_transfer_detail_confirmation, "field 'tableRowTransferDetailConfirmation'", TableRow.class);
        target.lblTransferDetailFrom = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.lbl_transfer_detail_from, "field 'lblTransferDetailFrom'"), R.id.lbl_transfer_detail_from, "field 'lblTransferDetailFrom'", AppCompatTextView.class);
        target.lblTransferDetailTo = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.lbl_transfer_detail_to, "field 'lblTransferDetailTo'"), R.id.lbl_transfer_detail_to, "field 'lblTransferDetailTo'", AppCompatTextView.class);
        target.lblTransferDetailAmount = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.lbl_transfer_detail_amount, "field 'lblTransferDetailAmount'"), R.id.lbl_transfer_detail_amount, "field 'lblTransferDetailAmount'", AppCompatTextView.class);
        target.lblTransferDetailScheduledFor = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.lbl_transfer_detail_scheduled_for, "field 'lblTransferDetailScheduledFor'"), R.id.lbl_transfer_detail_scheduled_for, "field 'lblTransferDetailScheduledFor'", CustomTextViewWithTooltip.class);
        target.lblTransferDetailFrequency = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.lbl_transfer_detail_frequency, "field 'lblTransferDetailFrequency'"), R.id.lbl_transfer_detail_frequency, "field 'lblTransferDetailFrequency'", AppCompatTextView.class);
        target.lblTransferDetailEnd = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.lbl_transfer_detail_end, "field 'lblTransferDetailEnd'"), R.id.lbl_transfer_detail_end, "field 'lblTransferDetailEnd'", AppCompatTextView.class);
        // Each control is looked up once, and the same View is cast into the field and also given
        // the listener.
        final View backView = ViewFinder.findRequiredView(view, R.id.btn_transfer_back, "field 'btnTransferBack' and method 'backButtonClicked'");
        target.btnTransferBack = ViewFinder.castView(backView, R.id.btn_transfer_back, "field 'btnTransferBack'", AppCompatButton.class);
        (this.viewTransferBack = backView).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(final View view) {
                // The click reaches the handler through DebouncedClickListener's doClick, not
                // through a direct onClick on the view.
                target.backButtonClicked();
            }
        });
        final View editView = ViewFinder.findRequiredView(view, R.id.btn_transfer_edit, "field 'btnTransferEdit' and method 'editTransactionClicked'");
        target.btnTransferEdit = ViewFinder.castView(editView, R.id.btn_transfer_edit, "field 'btnTransferEdit'", AppCompatButton.class);
        (this.viewTransferEdit = editView).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(final View view) {
                target.editTransactionClicked();
            }
        });
        // Cancel is an AppCompatTextView rather than a button, but it is bound the same way as the
        // two buttons.
        final View cancelView = ViewFinder.findRequiredView(view, R.id.transfer_cancel, "field 'btnTransferCancel' and method 'cancelTransactionClicked'");
        target.btnTransferCancel = ViewFinder.castView(cancelView, R.id.transfer_cancel, "field 'btnTransferCancel'", AppCompatTextView.class);
        (this.viewTransferCancel = cancelView).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(final View view) {
                target.cancelTransactionClicked();
            }
        });
        target.scrollViewTransferDetails = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.scrollview_transfer_details, "field 'scrollViewTransferDetails'"), R.id.scrollview_transfer_details, "field 'scrollViewTransferDetails'", ScrollView.class);
    }

    /**
     * Clears the binding; a second call throws IllegalStateException because target has already
     * been set to null.
     */
    @Override
    public final void unbind() {
        final PaymentDetailView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the fields are cleared, so the check above fails on any repeat
        // call.
        this.target = null;
        // Every view field goes back to null, so PaymentDetailView must not touch its views after
        // unbind.
        target.toolbar = null;
        target.layoutTransferDetailHeaderMessage = null;
        target.lblTransferDetailHeaderMessage = null;
        target.tableRowTransferDetailInitiatedBy = null;
        target.tableRowTransferDetailInitiatedDate = null;
        target.tableRowTransferDetailEnd = null;
        target.layoutTransferActionRadioGroup = null;
        target.lblTransferDetailStatus = null;
        target.lblTransferDetailConfirmation = null;
        target.lblTransferDetailInitiatedBy = null;
        target.lblTransferDetailInitiatedDate = null;
        target.tableRowTransferDetailConfirmation = null;
        target.lblTransferDetailFrom = null;
        target.lblTransferDetailTo = null;
        target.lblTransferDetailAmount = null;
        target.lblTransferDetailScheduledFor = null;
        target.lblTransferDetailFrequency = null;
        target.lblTransferDetailEnd = null;
        target.btnTransferBack = null;
        target.btnTransferEdit = null;
        target.btnTransferCancel = null;
        target.scrollViewTransferDetails = null;
        // Removing the listeners drops each view's reference to target, which the anonymous
        // listeners hold, and then the view references themselves are dropped.
        this.viewTransferBack.setOnClickListener(null);
        this.viewTransferBack = null;
        this.viewTransferEdit.setOnClickListener(null);
        this.viewTransferEdit = null;
        this.viewTransferCancel.setOnClickListener(null);
        this.viewTransferCancel = null;
    }
}
