/*
 * Wires a TransferDetailView to the views of its inflated layout and later removes that wiring.
 * The constructor looks up each id inside source, casts the view to the declared type and stores
 * it in the matching target field. The back, edit and cancel views also get click listeners built
 * around the target, and each is kept in a field of its own. unbind may succeed only once: it
 * drops the target, nulls every bound field and detaches the three listeners.
 */
package com.welriren.mobilebanking.views.transfer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

/**
 * As an Unbinder, an instance lets whoever holds it release the references from TransferDetailView
 * to its views.
 */
public class TransferDetailView_ViewBinding implements Unbinder {
  /**
   * target is non-null from construction until unbind, and a null value marks the bindings as
   * already cleared.
   */
  public TransferDetailView target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners without looking
   * them up again.
   */
  public View backButtonView;

  public View editButtonView;

  public View cancelButtonView;

  /**
   * source is the root that is searched. Each lookup is a required one, and its quoted text names
   * the field, and for clickable views the handler method, being bound.
   */
  public TransferDetailView_ViewBinding(TransferDetailView target, View source) {
    this.target = target;

    // One local is reused for the three clickable views, so a single lookup serves both the field
    // assignment and the listener.
    View view;
    // The toolbar uses a single combined lookup-and-cast, while the other fields look the view up
    // first and then cast it with castView, passing the same id and description again.
    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layoutTransferDetailHeaderMessage = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_transfer_detail_header_message, "field 'layoutTransferDetailHeaderMessage'"), R.id.layout_transfer_detail_header_message, "field 'layoutTransferDetailHeaderMessage'", LinearLayout.class);
    target.lblTransferDetailHeaderMessage = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_transfer_detail_header_message, "field 'lblTransferDetailHeaderMessage'"), R.id.lbl_transfer_detail_header_message, "field 'lblTransferDetailHeaderMessage'", AppCompatTextView.class);
    target.tableRowTransferDetailInitiatedBy = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tablerow_transfer_detail_initiated_by, "field 'tableRowTransferDetailInitiatedBy'"), R.id.tablerow_transfer_detail_initiated_by, "field 'tableRowTransferDetailInitiatedBy'", TableRow.class);
    target.tableRowTransferDetailInitiatedDate = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tablerow_transfer_detail_initiated_date, "field 'tableRowTransferDetailInitiatedDate'"), R.id.tablerow_transfer_detail_initiated_date, "field 'tableRowTransferDetailInitiatedDate'", TableRow.class);
    target.tableRowTransferDetailEnd = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tablerow_transfer_detail_end, "field 'tableRowTransferDetailEnd'"), R.id.tablerow_transfer_detail_end, "field 'tableRowTransferDetailEnd'", TableRow.class);
    target.layoutTransferActionRadioGroup = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_transfer_action_radiogroup, "field 'layoutTransferActionRadioGroup'"), R.id.layout_transfer_action_radiogroup, "field 'layoutTransferActionRadioGroup'", LinearLayout.class);
    target.lblTransferDetailStatus = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_transfer_detail_status, "field 'lblTransferDetailStatus'"), R.id.lbl_transfer_detail_status, "field 'lblTransferDetailStatus'", CustomTextViewWithTooltip.class);
    target.lblTransferDetailConfirmation = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_transfer_detail_confirmation, "field 'lblTransferDetailConfirmation'"), R.id.lbl_transfer_detail_confirmation, "field 'lblTransferDetailConfirmation'", AppCompatTextView.class);
    target.lblTransferDetailInitiatedBy = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_transfer_detail_initiated_by, "field 'lblTransferDetailInitiatedBy'"), R.id.lbl_transfer_detail_initiated_by, "field 'lblTransferDetailInitiatedBy'", AppCompatTextView.class);
    target.lblTransferDetailInitiatedDate = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_transfer_detail_initiated_date, "field 'lblTransferDetailInitiatedDate'"), R.id.lbl_transfer_detail_initiated_date, "field 'lblTransferDetailInitiatedDate'", AppCompatTextView.class);
    target.tableRowTransferDetailConfirmation = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tablerow_transfer_detail_confirmation, "field 'tableRowTransferDetailConfirmation'"), R.id.tablerow_transfer_detail_confirmation, "field 'tableRowTransferDetailConfirmation'", TableRow.class);
    target.lblTransferDetailFrom = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_transfer_detail_from, "field 'lblTransferDetailFrom'"), R.id.lbl_transfer_detail_from, "field 'lblTransferDetailFrom'", AppCompatTextView.class);
    target.lblTransferDetailTo = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_transfer_detail_to, "field 'lblTransferDetailTo'"), R.id.lbl_transfer_detail_to, "field 'lblTransferDetailTo'", AppCompatTextView.class);
    target.lblTransferDetailAmount = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_transfer_detail_amount, "field 'lblTransferDetailAmount'"), R.id.lbl_transfer_detail_amount, "field 'lblTransferDetailAmount'", AppCompatTextView.class);
    target.lblTransferDetailScheduledFor = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_transfer_detail_scheduled_for, "field 'lblTransferDetailScheduledFor'"), R.id.lbl_transfer_detail_scheduled_for, "field 'lblTransferDetailScheduledFor'", AppCompatTextView.class);
    target.lblTransferDetailFrequency = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_transfer_detail_frequency, "field 'lblTransferDetailFrequency'"), R.id.lbl_transfer_detail_frequency, "field 'lblTransferDetailFrequency'", AppCompatTextView.class);
    target.lblTransferDetailEnd = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_transfer_detail_end, "field 'lblTransferDetailEnd'"), R.id.lbl_transfer_detail_end, "field 'lblTransferDetailEnd'", AppCompatTextView.class);
    // Back, edit and cancel follow one pattern: look up the raw view, cast it into the target's
    // field, remember the raw view here, and attach a listener constructed with the target.
    view = ViewFinder.findRequiredView(source, R.id.btn_transfer_back, "field 'btnTransferBack' and method 'backButtonClicked'");
    target.btnTransferBack = ViewFinder.castView(view, R.id.btn_transfer_back, "field 'btnTransferBack'", AppCompatButton.class);
    backButtonView = view;
    view.setOnClickListener(new TransferDetailBackClickListener(target));
    view = ViewFinder.findRequiredView(source, R.id.btn_transfer_edit, "field 'btnTransferEdit' and method 'editTransactionClicked'");
    target.btnTransferEdit = ViewFinder.castView(view, R.id.btn_transfer_edit, "field 'btnTransferEdit'", AppCompatButton.class);
    editButtonView = view;
    view.setOnClickListener(new EditTransactionClickListener(target));
    view = ViewFinder.findRequiredView(source, R.id.transfer_cancel, "field 'btnTransferCancel' and method 'cancelTransactionClicked'");
    // The cancel control is a text view rather than a button, so it is cast to AppCompatTextView
    // even though its field name starts with btn.
    target.btnTransferCancel = ViewFinder.castView(view, R.id.transfer_cancel, "field 'btnTransferCancel'", AppCompatTextView.class);
    cancelButtonView = view;
    view.setOnClickListener(new CancelTransactionClickListener(target));
    // The scroll view is bound last, after the listeners; populateDetails is what makes it
    // visible.
    target.scrollViewTransferDetails = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.scrollview_transfer_details, "field 'scrollViewTransferDetails'"), R.id.scrollview_transfer_details, "field 'scrollViewTransferDetails'", ScrollView.class);
  }

  /**
   * The target is copied to a local and the field is nulled before any clearing. A second call
   * therefore finds null and throws IllegalStateException, while this call can still reach the
   * target's fields through the local.
   */
  @Override
  public final void unbind() {
    TransferDetailView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 22 view fields set by the constructor are nulled, so any later TransferDetailView code
    // that touches them, such as populateDetails, meets null references.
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

    // The listeners are removed from the views themselves because each listener was constructed
    // with the target, and a view that outlives the binding would otherwise still reach it.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    editButtonView.setOnClickListener(null);
    editButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
