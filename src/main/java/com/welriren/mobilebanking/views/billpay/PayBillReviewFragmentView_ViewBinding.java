/*
 * Wires a pay-bill review screen's layout into a PayBillReviewFragmentView. The constructor looks
 * up each required view in the given source view by resource id, casts it to the expected widget
 * type and stores it in a field of the target. For seven clickable views it also installs a
 * DebouncedClickListener whose doClick calls the matching handler method on the target. Those
 * seven views are kept in this object's own fields so that unbind can later detach their
 * listeners. The expected order is to construct once, then call unbind at most once, which drops
 * the references both on the target and here.
 */
package com.welriren.mobilebanking.views.billpay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

// Binds the review screen's views and click handlers to the fragment view.
public class PayBillReviewFragmentView_ViewBinding implements Unbinder {
  /**
   * Fragment view that receives the bound views. It is set in the constructor and reset to null by
   * unbind, which also uses a null value to detect a second call.
   */
  public PayBillReviewFragmentView target;

  /**
   * This field and the six below hold the clickable views so unbind can remove each listener. For
   * submit, done and pay-another they are the only references, since those views are not stored on
   * the target.
   */
  public View cancelTransactionView;

  public View viewBillPayActivityView;

  public View adSpaceView;

  public View editView;

  public View submitView;

  public View doneView;

  public View payAnotherView;

  /**
   * Every lookup goes through source, so it must be the inflated layout that contains all the ids
   * used below. The description string passed with each lookup names the target field and, for
   * clickable views, the handler method tied to it.
   */
  public PayBillReviewFragmentView_ViewBinding(final PayBillReviewFragmentView target, View source) {
    this.target = target;

    // Looks up and casts in one call. The remaining fields do the same in two steps, castView over
    // findRequiredView, passing the same id and description to both.
    target.tvConfirmationNumber = ViewFinder.findRequiredViewAsType(source, R.id.tv_confirmation_number, "field 'tvConfirmationNumber'", AppCompatTextView.class);
    target.tvFrom = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_billpay_from, "field 'tvFrom'"), R.id.tv_billpay_from, "field 'tvFrom'", AppCompatTextView.class);
    target.tvPayTo = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_billpay_payto, "field 'tvPayTo'"), R.id.tv_billpay_payto, "field 'tvPayTo'", AppCompatTextView.class);
    target.tvAmount = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'", AppCompatTextView.class);
    target.tvDeliverBy = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_deliver_by, "field 'tvDeliverBy'"), R.id.tv_deliver_by, "field 'tvDeliverBy'", AppCompatTextView.class);
    target.tvFrequency = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_frequency_for, "field 'tvFrequency'"), R.id.tv_frequency_for, "field 'tvFrequency'", AppCompatTextView.class);
    target.tvMemo = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_memo, "field 'tvMemo'"), R.id.tv_memo, "field 'tvMemo'", AppCompatTextView.class);
    target.layoutBtnReview = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_btn_review, "field 'layoutBtnReview'"), R.id.layout_btn_review, "field 'layoutBtnReview'", LinearLayout.class);
    target.layoutBtnConfirm = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_btn_confirm, "field 'layoutBtnConfirm'"), R.id.layout_btn_confirm, "field 'layoutBtnConfirm'", LinearLayout.class);
    // Reused for each clickable view: it is assigned once per button, cast into the target field
    // if there is one, copied into the matching field here, and then given its listener. Each
    // listener is therefore attached to the view just looked up.
    View view;
    view = ViewFinder.findRequiredView(source, R.id.btn_cancel_transaction, "field 'btnCancelTransaction' and method 'handleCancelBtnClick'");
    target.btnCancelTransaction = ViewFinder.castView(view, R.id.btn_cancel_transaction, "field 'btnCancelTransaction'", AppCompatTextView.class);
    cancelTransactionView = view;
    // Each anonymous listener captures the final constructor parameter target, not this.target.
    // Clearing this.target alone would not stop clicks from reaching the fragment view, which is
    // why unbind removes the listeners too.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleCancelBtnClick();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_view_billpay_activity, "field 'btnViewBillPayActivity' and method 'handleViewBillPayButtonClicked'");
    target.btnViewBillPayActivity = ViewFinder.castView(view, R.id.btn_view_billpay_activity, "field 'btnViewBillPayActivity'", AppCompatTextView.class);
    viewBillPayActivityView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleViewBillPayButtonClicked();
      }
    });
    target.layoutConfirmation = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_confirmation_number, "field 'layoutConfirmation'"), R.id.layout_confirmation_number, "field 'layoutConfirmation'", LinearLayout.class);
    target.tvEnd = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_end, "field 'tvEnd'"), R.id.tv_end, "field 'tvEnd'", AppCompatTextView.class);
    target.layoutEnd = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_end, "field 'layoutEnd'"), R.id.layout_end, "field 'layoutEnd'", LinearLayout.class);
    target.imgConfirmation = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_img_confirmation, "field 'imgConfirmation'"), R.id.layout_img_confirmation, "field 'imgConfirmation'", RelativeLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.img_ad_space, "field 'imgAdSpace' and method 'handleAdSpaceClick'");
    target.imgAdSpace = ViewFinder.castView(view, R.id.img_ad_space, "field 'imgAdSpace'", AppCompatImageView.class);
    adSpaceView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleAdSpaceClick();
      }
    });
    target.tvDeliveryHint = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_deliver_hint_date, "field 'tvDeliveryHint'"), R.id.tv_deliver_hint_date, "field 'tvDeliveryHint'", AppCompatTextView.class);
    target.tvConfirmationHeader = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_confirmation, "field 'tvConfirmationHeader'"), R.id.tv_confirmation, "field 'tvConfirmationHeader'", AppCompatTextView.class);
    target.layoutWithdrawalInfo = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_withdrawal_info, "field 'layoutWithdrawalInfo'"), R.id.layout_withdrawal_info, "field 'layoutWithdrawalInfo'", RelativeLayout.class);
    target.layoutPayTo = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_billpay_payto, "field 'layoutPayTo'"), R.id.layout_billpay_payto, "field 'layoutPayTo'", LinearLayout.class);
    target.payBillTooltip = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.paybill_tooltip, "field 'payBillTooltip'"), R.id.paybill_tooltip, "field 'payBillTooltip'", CustomTextViewWithTooltip.class);
    target.withdrawLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_review_withdraw_on, "field 'withdrawLayout'"), R.id.layout_review_withdraw_on, "field 'withdrawLayout'", LinearLayout.class);
    target.tvEditPymntWithdrawOn = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_review_withdraw_on, "field 'tvEditPymntWithdrawOn'"), R.id.tv_review_withdraw_on, "field 'tvEditPymntWithdrawOn'", AppCompatTextView.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'handleEditButtonClicked'");
    target.btnEdit = ViewFinder.castView(view, R.id.btn_edit, "field 'btnEdit'", AppCompatButton.class);
    editView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleEditButtonClicked();
      }
    });
    // Submit, done and pay-another are bound only for their click handlers. No target field
    // receives them, so the description names just the method.
    view = ViewFinder.findRequiredView(source, R.id.btn_submit, "method 'handleSubmitButtonClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleSubmitButtonClicked();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_done, "method 'handleDoneButtonClicked'");
    doneView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleDoneButtonClicked();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_pay_another, "method 'handlePayAnotherButtonClicked'");
    payAnotherView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handlePayAnotherButtonClicked();
      }
    });
  }

  /**
   * Must be called at most once after the constructor. For example, a second call finds
   * this.target already null and throws IllegalStateException before touching any field, so the
   * view fields below are never dereferenced while null.
   */
  @Override
  public final void unbind() {
    PayBillReviewFragmentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, from a local copy, so the rest of the method still works on the target while
    // any later call sees null and fails.
    this.target = null;

    // Nulls each of the 24 view fields the constructor assigned on the target, leaving the
    // fragment view holding no views of this layout.
    target.tvConfirmationNumber = null;
    target.tvFrom = null;
    target.tvPayTo = null;
    target.tvAmount = null;
    target.tvDeliverBy = null;
    target.tvFrequency = null;
    target.tvMemo = null;
    target.layoutBtnReview = null;
    target.layoutBtnConfirm = null;
    target.btnCancelTransaction = null;
    target.btnViewBillPayActivity = null;
    target.layoutConfirmation = null;
    target.tvEnd = null;
    target.layoutEnd = null;
    target.imgConfirmation = null;
    target.imgAdSpace = null;
    target.tvDeliveryHint = null;
    target.tvConfirmationHeader = null;
    target.layoutWithdrawalInfo = null;
    target.layoutPayTo = null;
    target.payBillTooltip = null;
    target.withdrawLayout = null;
    target.tvEditPymntWithdrawOn = null;
    target.btnEdit = null;

    // Setting the listener to null detaches the anonymous listener and with it the captured
    // target. Each view field is then nulled so this object keeps no view references.
    cancelTransactionView.setOnClickListener(null);
    cancelTransactionView = null;
    viewBillPayActivityView.setOnClickListener(null);
    viewBillPayActivityView = null;
    adSpaceView.setOnClickListener(null);
    adSpaceView = null;
    editView.setOnClickListener(null);
    editView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    doneView.setOnClickListener(null);
    doneView = null;
    payAnotherView.setOnClickListener(null);
    payAnotherView = null;
  }
}
