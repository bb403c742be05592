/*
 * Binds the views of the deposit details screen to the fields of an MCDDetailsFragmentView and
 * sends clicks on six of those views to its handler methods. The constructor looks up each view by
 * resource id in the given source view and casts it to the field's declared type. For each
 * clickable view it also installs a DebouncedClickListener whose doClick calls the matching target
 * method. It keeps the target and each clickable view in its own fields, so that unbind can later
 * null every bound field on the target and detach those six listeners. unbind may run only once
 * per binding.
 */
package com.welriren.mobilebanking.views.deposit;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.CustomEditText;
import com.welriren.mobilebanking.views.CustomSpinner;
import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class MCDDetailsFragmentView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind treats a null value as a binding already
   * released and rejects the second call.
   */
  public MCDDetailsFragmentView target;

  /**
   * Each of these six view fields holds a view that received a click listener and is kept only so
   * unbind can remove that listener; views bound without a click handler are not retained here.
   */
  public View backButtonView;

  public View nextButtonView;

  public View depositCheckView;

  public View checkFrontView;

  public View checkBackView;

  public View noBackCheckView;

  public MCDDetailsFragmentView_ViewBinding(final MCDDetailsFragmentView target, View source) {
    this.target = target;

    // One local variable is reused for every clickable view: it is looked up once, cast into the
    // target field, stored in this binding's own field and then given its listener, so the cast
    // field and the listener share the same view instance.
    View view;
    // Views without a click handler go straight into the target field; the quoted string passed to
    // ViewFinder with each id names the target field, and for clickable views the handler method
    // as well.
    target.spinnerToAccount = ViewFinder.findRequiredViewAsType(source, R.id.spinner_mcd_to_account, "field 'spinnerToAccount'", CustomSpinner.class);
    target.mcdAmountEditText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.edt_mcd_amount, "field 'mcdAmountEditText'"), R.id.edt_mcd_amount, "field 'mcdAmountEditText'", CustomEditText.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_mcd_back, "field 'backBtn' and method 'backButtonClick'");
    target.backBtn = ViewFinder.castView(view, R.id.btn_mcd_back, "field 'backBtn'", AppCompatButton.class);
    backButtonView = view;
    // The listener captures the final target parameter rather than this.target, so a click still
    // reaches the same MCDDetailsFragmentView after unbind has nulled this.target; for that reason
    // unbind removes each listener explicitly.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.backButtonClick();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_mcd_next, "field 'nextBtn' and method 'nextButtonClick'");
    target.nextBtn = ViewFinder.castView(view, R.id.btn_mcd_next, "field 'nextBtn'", AppCompatButton.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.nextButtonClick();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_depositcheck, "field 'tvDepositCheck' and method 'depositClick'");
    target.tvDepositCheck = ViewFinder.castView(view, R.id.tv_depositcheck, "field 'tvDepositCheck'", AppCompatTextView.class);
    depositCheckView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.depositClick();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.img_check_front, "field 'img_Check_front' and method 'depositCheckFrontClicked'");
    target.img_Check_front = ViewFinder.castView(view, R.id.img_check_front, "field 'img_Check_front'", AppCompatImageView.class);
    checkFrontView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.depositCheckFrontClicked();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.img_check_back, "field 'img_check_back' and method 'depositCheckBackClicked'");
    target.img_check_back = ViewFinder.castView(view, R.id.img_check_back, "field 'img_check_back'", AppCompatImageView.class);
    checkBackView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.depositCheckBackClicked();
      }
    });
    target.tvAmountError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_mcd_amount_error, "field 'tvAmountError'"), R.id.tv_mcd_amount_error, "field 'tvAmountError'", AppCompatTextView.class);
    target.tvToAccountError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_mcd_to_account_error, "field 'tvToAccountError'"), R.id.tv_mcd_to_account_error, "field 'tvToAccountError'", AppCompatTextView.class);
    target.tvMcdPhotoError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_mcd_photo_error, "field 'tvMcdPhotoError'"), R.id.tv_mcd_photo_error, "field 'tvMcdPhotoError'", AppCompatTextView.class);
    target.tvDepositTooltip = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_tooltip_msg, "field 'tvDepositTooltip'"), R.id.tv_tooltip_msg, "field 'tvDepositTooltip'", CustomTextViewWithTooltip.class);
    target.layoutAmt = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_amt, "field 'layoutAmt'"), R.id.layout_amt, "field 'layoutAmt'", LinearLayout.class);
    target.layoutMcdToAccount = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_to_account, "field 'layoutMcdToAccount'"), R.id.layout_to_account, "field 'layoutMcdToAccount'", LinearLayout.class);
    target.layoutChecks = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_checks, "field 'layoutChecks'"), R.id.layout_checks, "field 'layoutChecks'", LinearLayout.class);
    target.tvDepositMsg = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_deposit_msg, "field 'tvDepositMsg'"), R.id.tv_deposit_msg, "field 'tvDepositMsg'", AppCompatTextView.class);
    // The no-back-check layout is bound last and is clickable as a whole, calling takeBackImage
    // rather than a handler on one of the check images.
    view = ViewFinder.findRequiredView(source, R.id.layout_no_back_check, "field 'noBackCheckLayout' and method 'takeBackImage'");
    target.noBackCheckLayout = ViewFinder.castView(view, R.id.layout_no_back_check, "field 'noBackCheckLayout'", LinearLayout.class);
    noBackCheckView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.takeBackImage();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the method clear this.target first and still reach the view fields; a
    // second call finds null and throws IllegalStateException instead of dereferencing it.
    MCDDetailsFragmentView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.spinnerToAccount = null;
    target.mcdAmountEditText = null;
    target.backBtn = null;
    target.nextBtn = null;
    target.tvDepositCheck = null;
    target.img_Check_front = null;
    target.img_check_back = null;
    target.tvAmountError = null;
    target.tvToAccountError = null;
    target.tvMcdPhotoError = null;
    target.tvDepositTooltip = null;
    target.layoutAmt = null;
    target.layoutMcdToAccount = null;
    target.layoutChecks = null;
    target.tvDepositMsg = null;
    target.noBackCheckLayout = null;

    // Listeners are detached through the stored views, not the target's fields, because those
    // fields were just set to null; all six stored views are non-null on a first unbind because
    // the constructor assigns every one of them before returning.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    depositCheckView.setOnClickListener(null);
    depositCheckView = null;
    checkFrontView.setOnClickListener(null);
    checkFrontView = null;
    checkBackView.setOnClickListener(null);
    checkBackView = null;
    noBackCheckView.setOnClickListener(null);
    noBackCheckView = null;
  }
}
