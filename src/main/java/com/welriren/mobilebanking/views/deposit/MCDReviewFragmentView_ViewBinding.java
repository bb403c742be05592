/*
 * Connects MCDReviewFragmentView's fields and click handlers to views in the inflated layout. The
 * constructor looks up each required view by id and casts it to the field's type. For the edit,
 * submit and cancel controls, it also installs a DebouncedClickListener that calls the matching
 * handler. Those three clickable views are kept so unbind can remove their listeners. unbind nulls
 * the target's fields and the kept views and throws if called a second time.
 */
package com.welriren.mobilebanking.views.deposit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

/**
 * Each id used here must exist in the inflated layout, because every lookup goes through
 * findRequiredView.
 */
public class MCDReviewFragmentView_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind and used as the marker that bindings were already cleared.
   */
  public MCDReviewFragmentView target;

  /**
   * Kept only so unbind can detach this view's click listener after the target field is cleared.
   */
  public View editView;

  public View submitView;

  public View cancelView;

  public MCDReviewFragmentView_ViewBinding(
      final MCDReviewFragmentView target, View source) {
    this.target = target;

    View view;
    // Lookup, cast and listener run in that order; the same view object is stored in editView for
    // use in unbind.
    view = ViewFinder.findRequiredView(source, R.id.btn_edit_mcd, "field 'btnEdit' and method 'handleEditButtonClicked'");
    target.btnEdit = ViewFinder.castView(view, R.id.btn_edit_mcd, "field 'btnEdit'", AppCompatButton.class);
    editView = view;
    // Clicks reach the view's handler through DebouncedClickListener's doClick rather than a plain
    // onClick.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
   public void doClick(
          View p0) {
        target.handleEditButtonClicked();
      }
    });
    // Same lookup, cast, keep and listen sequence as the edit button, routed to the submit
    // handler.
    view = ViewFinder.findRequiredView(source, R.id.btn_submit_mcd, "field 'btnSubmit' and method 'handleSubmitButtonClicked'");
    target.btnSubmit = ViewFinder.castView(view, R.id.btn_submit_mcd, "field 'btnSubmit'", AppCompatButton.class);
    submitView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
   public void doClick(
          View p0) {
        target.handleSubmitButtonClicked();
      }
    });
    // The cancel control is bound as a text view, yet still receives a click listener routed to
    // the cancel handler.
    view = ViewFinder.findRequiredView(source, R.id.btn_cancel_transaction_mcd, "field 'tvCancelMCD' and method 'handleCancelTransactionButtonClick'");
    target.tvCancelMCD = ViewFinder.castView(view, R.id.btn_cancel_transaction_mcd, "field 'tvCancelMCD'", AppCompatTextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
   public void doClick(
          View p0) {
        target.handleCancelTransactionButtonClick();
      }
    });
    // The remaining fields have no click handler, so each needs only a lookup and a cast.
    target.tvMCDAmount = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_amount_mcd, "field 'tvMCDAmount'"), R.id.tv_amount_mcd, "field 'tvMCDAmount'", AppCompatTextView.class);
    target.tvDepositTo = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_transfer_to_mcd, "field 'tvDepositTo'"), R.id.tv_transfer_to_mcd, "field 'tvDepositTo'", AppCompatTextView.class);
    target.rgFlashFundsOptions = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rg_flash_funds_options, "field 'rgFlashFundsOptions'"), R.id.rg_flash_funds_options, "field 'rgFlashFundsOptions'", RadioGroup.class);
    target.rbFlashFundsImmediate = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rb_flash_funds_immediate, "field 'rbFlashFundsImmediate'"), R.id.rb_flash_funds_immediate, "field 'rbFlashFundsImmediate'", AppCompatRadioButton.class);
    target.rbFlashFundsLater = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rb_flash_funds_later, "field 'rbFlashFundsLater'"), R.id.rb_flash_funds_later, "field 'rbFlashFundsLater'", AppCompatRadioButton.class);
    target.layout_available = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_available, "field 'layout_available'"), R.id.layout_available, "field 'layout_available'", LinearLayout.class);
    target.layout_flash_funds = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_flash_funds, "field 'layout_flash_funds'"), R.id.layout_flash_funds, "field 'layout_flash_funds'", LinearLayout.class);
    target.tvBalanceToDeduct = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_balance_deducted, "field 'tvBalanceToDeduct'"), R.id.tv_balance_deducted, "field 'tvBalanceToDeduct'", AppCompatTextView.class);
    target.tvAvailableDate = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_mcd_available_date, "field 'tvAvailableDate'"), R.id.tv_mcd_available_date, "field 'tvAvailableDate'", AppCompatTextView.class);
    target.tvFlashFundsNote = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_deposit_note, "field 'tvFlashFundsNote'"), R.id.tv_deposit_note, "field 'tvFlashFundsNote'", AppCompatTextView.class);
    target.tooltipAvailableDate = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tooltip_available_date, "field 'tooltipAvailableDate'"), R.id.tooltip_available_date, "field 'tooltipAvailableDate'", CustomTextViewWithTooltip.class);
    target.tvMFFVerbiage = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_mff_verbiage, "field 'tvMFFVerbiage'"), R.id.tv_mff_verbiage, "field 'tvMFFVerbiage'", CustomTextViewWithTooltip.class);
    target.layoutImmediate = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_immediate_verbiage, "field 'layoutImmediate'"), R.id.layout_immediate_verbiage, "field 'layoutImmediate'", RelativeLayout.class);
  }

  @Override
  public final void unbind() {
    // A local copy lets the fields be cleared after this.target is nulled, and a second call
    // throws IllegalStateException.
    MCDReviewFragmentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnEdit = null;
    target.btnSubmit = null;
    target.tvCancelMCD = null;
    target.tvMCDAmount = null;
    target.tvDepositTo = null;
    target.rgFlashFundsOptions = null;
    target.rbFlashFundsImmediate = null;
    target.rbFlashFundsLater = null;
    target.layout_available = null;
    target.layout_flash_funds = null;
    target.tvBalanceToDeduct = null;
    target.tvAvailableDate = null;
    target.tvFlashFundsNote = null;
    target.tooltipAvailableDate = null;
    target.tvMFFVerbiage = null;
    target.layoutImmediate = null;

    // Listeners are removed through the kept references, which remain set after the target's
    // fields were nulled.
    editView.setOnClickListener(null);
    editView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
