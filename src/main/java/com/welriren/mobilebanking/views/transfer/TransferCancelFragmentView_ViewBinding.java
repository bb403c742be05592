/*
 * Connects the fields of a TransferCancelFragmentView to the views of an already inflated layout,
 * and later cuts those links again. The constructor looks up each view by its resource id under
 * source, casts it to the field's widget type and stores it on the target. The back and edit
 * buttons also get click listeners that call into the target, and their raw views are kept in this
 * object. unbind reverses all of this: it nulls every field the constructor set, detaches both
 * listeners and drops the target, so it must follow the constructor and may run only once.
 */
package com.welriren.mobilebanking.views.transfer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

/**
 * Implements ButterKnife's Unbinder, so the owner can hold this object as an Unbinder and call
 * unbind when its view is torn down.
 */
public class TransferCancelFragmentView_ViewBinding implements Unbinder {
    /**
     * The view whose fields are filled in; set by the constructor and nulled by unbind, which
     * treats null as proof of an earlier call.
     */
    public TransferCancelFragmentView target;

    /**
     * Raw view of the back button, kept so unbind can still remove its click listener after the
     * typed field on the target has been nulled.
     */
    public View btnTransferBackView;
    /**
     * Same role for the edit button.
     */
    public View btnTransferEditView;

    /**
     * source must be the root that holds every id looked up below; target is final so the
     * anonymous listeners can reach it.
     */
    public TransferCancelFragmentView_ViewBinding(final TransferCancelFragmentView target, View source) {
        this.target = target;

        // Scratch reference reused for the two buttons, where one found view serves both the field
        // cast and the listener.
        View view;
        // Lookup and cast in a single call; the lines after do the same in two steps, passing the
        // id and field description again to the cast.
        target.layoutTransferDetailHeaderMessage = ViewFinder.findAndCast(source, R.id.layout_transfer_detail_header_message, "field 'layoutTransferDetailHeaderMessage'", LinearLayout.class);
        // Each description string names the field being bound and travels with its id into every
        // ViewFinder call.
        target.tableRowTransferDetailInitiatedBy = ViewFinder.cast(ViewFinder.find(source, R.id.tablerow_transfer_detail_initiated_by, "field 'tableRowTransferDetailInitiatedBy'"), R.id.tablerow_transfer_detail_initiated_by, "field 'tableRowTransferDetailInitiatedBy'", TableRow.class);
        target.tableRowTransferDetailInitiatedDate = ViewFinder.cast(ViewFinder.find(source, R.id.tablerow_transfer_detail_initiated_date, "field 'tableRowTransferDetailInitiatedDate'"), R.id.tablerow_transfer_detail_initiated_date, "field 'tableRowTransferDetailInitiatedDate'", TableRow.class);
        target.tableRowTransferDetailEnd = ViewFinder.cast(ViewFinder.find(source, R.id.tablerow_transfer_detail_end, "field 'tableRowTransferDetailEnd'"), R.id.tablerow_transfer_detail_end, "field 'tableRowTransferDetailEnd'", TableRow.class);
        target.tableRowTransferDetailStatus = ViewFinder.cast(ViewFinder.find(source, R.id.tablerow_transfer_detail_status, "field 'tableRowTransferDetailStatus'"), R.id.tablerow_transfer_detail_status, "field 'tableRowTransferDetailStatus'", TableRow.class);
        target.layoutTransferActionRadioGroup = ViewFinder.cast(ViewFinder.find(source, R.id.layout_transfer_action_radiogroup, "field 'layoutTransferActionRadioGroup'"), R.id.layout_transfer_action_radiogroup, "field 'layoutTransferActionRadioGroup'", LinearLayout.class);
        target.lblTransferDetailStatus = ViewFinder.cast(ViewFinder.find(source, R.id.lbl_transfer_detail_status, "field 'lblTransferDetailStatus'"), R.id.lbl_transfer_detail_status, "field 'lblTransferDetailStatus'", AppCompatTextView.class);
        target.lblTransferDetailConfirmation = ViewFinder.cast(ViewFinder.find(source, R.id.lbl_transfer_detail_confirmation, "field 'lblTransferDetailConfirmation'"), R.id.lbl_transfer_detail_confirmation, "field 'lblTransferDetailConfirmation'", AppCompatTextView.class);
        target.lblTransferDetailInitiatedBy = ViewFinder.cast(ViewFinder.find(source, R.id.lbl_transfer_detail_initiated_by, "field 'lblTransferDetailInitiatedBy'"), R.id.lbl_transfer_detail_initiated_by, "field 'lblTransferDetailInitiatedBy'", AppCompatTextView.class);
        target.lblTransferDetailInitiatedDate = ViewFinder.cast(ViewFinder.find(source, R.id.lbl_transfer_detail_initiated_date, "field 'lblTransferDetailInitiatedDate'"), R.id.lbl_transfer_detail_initiated_date, "field 'lblTransferDetailInitiatedDate'", AppCompatTextView.class);
        target.tableRowTransferDetailConfirmation = ViewFinder.cast(ViewFinder.find(source, R.id.tablerow_transfer_detail_confirmation, "field 'tableRowTransferDetailConfirmation'"), R.id.tablerow_transfer_detail_confirmation, "field 'tableRowTransferDetailConfirmation'", TableRow.class);
        target.lblTransferDetailFrom = ViewFinder.cast(ViewFinder.find(source, R.id.lbl_transfer_detail_from, "field 'lblTransferDetailFrom'"), R.id.lbl_transfer_detail_from, "field 'lblTransferDetailFrom'", AppCompatTextView.class);
        target.lblTransferDetailTo = ViewFinder.cast(ViewFinder.find(source, R.id.lbl_transfer_detail_to, "field 'lblTransferDetailTo'"), R.id.lbl_transfer_detail_to, "field 'lblTransferDetailTo'", AppCompatTextView.class);
        target.lblTransferDetailAmount = ViewFinder.cast(ViewFinder.find(source, R.id.lbl_transfer_detail_amount, "field 'lblTransferDetailAmount'"), R.id.lbl_transfer_detail_amount, "field 'lblTransferDetailAmount'", AppCompatTextView.class);
        target.lblTransferDetailScheduledFor = ViewFinder.cast(ViewFinder.find(source, R.id.lbl_transfer_detail_scheduled_for, "field 'lblTransferDetailScheduledFor'"), R.id.lbl_transfer_detail_scheduled_for, "field 'lblTransferDetailScheduledFor'", AppCompatTextView.class);
        target.lblTransferDetailFrequency = ViewFinder.cast(ViewFinder.find(source, R.id.lbl_transfer_detail_frequency, "field 'lblTransferDetailFrequency'"), R.id.lbl_transfer_detail_frequency, "field 'lblTransferDetailFrequency'", AppCompatTextView.class);
        target.lblTransferDetailEnd = ViewFinder.cast(ViewFinder.find(source, R.id.lbl_transfer_detail_end, "field 'lblTransferDetailEnd'"), R.id.lbl_transfer_detail_end, "field 'lblTransferDetailEnd'", AppCompatTextView.class);
        // The description names both the field and the handler, since this one view feeds both of
        // them.
        view = ViewFinder.find(source, R.id.btn_transfer_back, "field 'btnTransferBack' and method 'handleBackButtonClicked'");
        target.btnTransferBack = ViewFinder.cast(view, R.id.btn_transfer_back, "field 'btnTransferBack'", AppCompatButton.class);
        // Stored before the listener is attached, so unbind later reaches this same view object.
        btnTransferBackView = view;
        // Only doClick is overridden, and DebouncedClickListener decides when it is reached; the
        // anonymous class holds target until unbind removes the listener.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void doClick(View v) {
                // Hands the click to the target; the clicked view v is not passed on.
                target.handleBackButtonClicked();
            }
        });
        // Edit button, wired the same way as the back button but routed to onClickActionButton.
        view = ViewFinder.find(source, R.id.btn_transfer_edit, "field 'btnTransferEdit' and method 'onClickActionButton'");
        target.btnTransferEdit = ViewFinder.cast(view, R.id.btn_transfer_edit, "field 'btnTransferEdit'", AppCompatButton.class);
        btnTransferEditView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClickActionButton();
            }
        });
        // btnTransferCancel is bound as an AppCompatTextView and gets no listener here, unlike the
        // two buttons above.
        target.btnTransferCancel = ViewFinder.cast(ViewFinder.find(source, R.id.transfer_cancel, "field 'btnTransferCancel'"), R.id.transfer_cancel, "field 'btnTransferCancel'", AppCompatTextView.class);
        target.tableRowTransferDetailAction = ViewFinder.cast(ViewFinder.find(source, R.id.tablerow_transfer_detail_action, "field 'tableRowTransferDetailAction'"), R.id.tablerow_transfer_detail_action, "field 'tableRowTransferDetailAction'", TableRow.class);
        target.lblTransferDetailAction = ViewFinder.cast(ViewFinder.find(source, R.id.lbl_transfer_detail_action, "field 'lblTransferDetailAction'"), R.id.lbl_transfer_detail_action, "field 'lblTransferDetailAction'", AppCompatTextView.class);
        target.actionRadioGroup = ViewFinder.cast(ViewFinder.find(source, R.id.transfer_detail_action_radio_group, "field 'actionRadioGroup'"), R.id.transfer_detail_action_radio_group, "field 'actionRadioGroup'", RadioGroup.class);
        target.tvError = ViewFinder.cast(ViewFinder.find(source, R.id.tv_error, "field 'tvError'"), R.id.tv_error, "field 'tvError'", AppCompatTextView.class);
        target.layoutConfirmation = ViewFinder.cast(ViewFinder.find(source, R.id.layout_img_confirmation, "field 'layoutConfirmation'"), R.id.layout_img_confirmation, "field 'layoutConfirmation'", RelativeLayout.class);
        target.tvConfirmation = ViewFinder.cast(ViewFinder.find(source, R.id.tv_confirmation, "field 'tvConfirmation'"), R.id.tv_confirmation, "field 'tvConfirmation'", AppCompatTextView.class);
        target.scrollViewTransferDetails = ViewFinder.cast(ViewFinder.find(source, R.id.scrollview_transfer_details, "field 'scrollViewTransferDetails'"), R.id.scrollview_transfer_details, "field 'scrollViewTransferDetails'", ScrollView.class);
        // The field name and the resource id differ in wording; only the id decides which view is
        // found.
        target.radioButtonCancelNext = ViewFinder.cast(ViewFinder.find(source, R.id.transfer_deatil_radio_cancel_next, "field 'radioButtonCancelNext'"), R.id.transfer_deatil_radio_cancel_next, "field 'radioButtonCancelNext'", AppCompatRadioButton.class);
        target.tableRowTransferDetailActionStep1 = ViewFinder.cast(ViewFinder.find(source, R.id.tablerow_transfer_detail_action_step1, "field 'tableRowTransferDetailActionStep1'"), R.id.tablerow_transfer_detail_action_step1, "field 'tableRowTransferDetailActionStep1'", TableRow.class);
        // Last lookup; every field set in this constructor is nulled in unbind, so a new binding
        // here needs a matching null there.
        target.fdicSubLayout = ViewFinder.cast(ViewFinder.find(source, R.id.fdic_sublayout, "field 'fdicSubLayout'"), R.id.fdic_sublayout, "field 'fdicSubLayout'", ConstraintLayout.class);
    }

    @Override
    public final void unbind() {
        TransferCancelFragmentView target = this.target;
        // Guards against a second call: the first call sets this.target to null, so a repeat
        // throws instead of touching a stale view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding already counts as unbound even if a later step
        // throws.
        this.target = null;

        // Nulls the same fields in the same order the constructor bound them, leaving the target
        // holding no view references.
        target.layoutTransferDetailHeaderMessage = null;
        target.tableRowTransferDetailInitiatedBy = null;
        target.tableRowTransferDetailInitiatedDate = null;
        target.tableRowTransferDetailEnd = null;
        target.tableRowTransferDetailStatus = null;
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
        target.tableRowTransferDetailAction = null;
        target.lblTransferDetailAction = null;
        target.actionRadioGroup = null;
        target.tvError = null;
        target.layoutConfirmation = null;
        target.tvConfirmation = null;
        target.scrollViewTransferDetails = null;
        target.radioButtonCancelNext = null;
        target.tableRowTransferDetailActionStep1 = null;
        target.fdicSubLayout = null;

        // Removing the listeners drops the anonymous classes, which are what still refer to target
        // once its fields are cleared.
        btnTransferBackView.setOnClickListener(null);
        btnTransferBackView = null;
        // Edit button handled the same way; both raw view fields end up null.
        btnTransferEditView.setOnClickListener(null);
        btnTransferEditView = null;
    }
}
