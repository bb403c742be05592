/*
 * Wires the views of an inflated account-info layout into the fields of an
 * AccountInfoFragmentView, then clears them again on unbind. The constructor looks up each view by
 * resource id, passing a description that names the field, and casts it to that field's type. It
 * also attaches a debounced click handler to the eye icon that calls showHideAccNumber on the
 * target. unbind is meant to run once after construction: it nulls every bound field and detaches
 * the click listener held in eyeView.
 */
package com.welriren.mobilebanking.views.accounts;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

/** Binds fields and methods to AccountInfoFragmentView. */
public class AccountInfoFragmentView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public AccountInfoFragmentView target;

  /**
   * Kept separately so unbind can still reach the eye icon and remove its listener after the
   * target's fields have been nulled.
   */
  public View eyeView;

  public AccountInfoFragmentView_ViewBinding(AccountInfoFragmentView target, View source) {
    this.target = target;

    // Reused only for the eye icon, because that one view is both a bound field and a click
    // source.
    View view;
    target.tvAccountName =
        ViewFinder.findRequiredViewAsType(
            source, R.id.lbl_account_info_accname, "field 'tvAccountName'",
            AppCompatTextView.class);
    target.tvAccountNumber =
        ViewFinder.castView(
            ViewFinder.findRequiredView(
                source, R.id.tv_account_number, "field 'tvAccountNumber'"),
            R.id.tv_account_number,
            "field 'tvAccountNumber'",
            AppCompatTextView.class);
    target.lblAccountNumber =
        ViewFinder.castView(
            ViewFinder.findRequiredView(
                source, R.id.lbl_account_number, "field 'lblAccountNumber'"),
            R.id.lbl_account_number,
            "field 'lblAccountNumber'",
            AppCompatTextView.class);
    target.tvRtnNumber =
        ViewFinder.castView(
            ViewFinder.findRequiredView(source, R.id.lbl_rtn_number, "field 'tvRtnNumber'"),
            R.id.lbl_rtn_number,
            "field 'tvRtnNumber'",
            CustomTextViewWithTooltip.class);
    target.expandableListView =
        ViewFinder.castView(
            ViewFinder.findRequiredView(
                source, R.id.exp_list_acc_info, "field 'expandableListView'"),
            R.id.exp_list_acc_info,
            "field 'expandableListView'",
            ExpandableListView.class);
    // Looked up once and shared by the field cast and the listener, so the description names both
    // the field and the handler method.
    view =
        ViewFinder.findRequiredView(
            source, R.id.img_eye_acc_number, "field 'imgEyeAccNumber' and method 'showHideAccNumber'");
    target.imgEyeAccNumber =
        ViewFinder.castView(view, R.id.img_eye_acc_number, "field 'imgEyeAccNumber'", AppCompatImageView.class);
    eyeView = view;
    // The anonymous listener captures the constructor's target parameter, not the field. It would
    // keep calling the old target after unbind unless it is removed, which unbind does through
    // eyeView.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.showHideAccNumber();
      }
    });
    target.linearLayoutRtnNumber =
        ViewFinder.castView(
            ViewFinder.findRequiredView(source, R.id.ll_rtnNumber, "field 'linearLayoutRtnNumber'"),
            R.id.ll_rtnNumber,
            "field 'linearLayoutRtnNumber'",
            LinearLayout.class);
    target.relativeLayoutAccNo =
        ViewFinder.castView(
            ViewFinder.findRequiredView(source, R.id.rl_accountnumber, "field 'relativeLayoutAccNo'"),
            R.id.rl_accountnumber,
            "field 'relativeLayoutAccNo'",
            RelativeLayout.class);
    // The progress bar is optional in the layout.
    target.pDialog =
        ViewFinder.castView(
            source.findViewById(R.id.accounts_progressbar),
            R.id.accounts_progressbar,
            "field 'pDialog'",
            ContentLoadingProgressBar.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled before the target's views are cleared.
    AccountInfoFragmentView target = this.target;
    // A second call finds the field already null and throws instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountName = null;
    target.tvAccountNumber = null;
    target.lblAccountNumber = null;
    target.tvRtnNumber = null;
    target.expandableListView = null;
    target.imgEyeAccNumber = null;
    target.linearLayoutRtnNumber = null;
    target.relativeLayoutAccNo = null;
    target.pDialog = null;

    // eyeView is always assigned in the constructor, so it is non-null here on the first unbind.
    eyeView.setOnClickListener(null);
    eyeView = null;
  }
}
