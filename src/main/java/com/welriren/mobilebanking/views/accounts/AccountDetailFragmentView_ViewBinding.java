/*
 * Binds the fragment view's widgets from an inflated layout into the target's fields and attaches
 * click listeners to the FDIC and home-lender icons; unbind then clears those fields and listeners
 * again. The constructor must run first, and unbind undoes exactly what it set and may be called
 * only once per binding.
 */
package com.welriren.mobilebanking.views.accounts;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mtb.mbanking.sc.retail.prod.R;

public class AccountDetailFragmentView_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind call, which is how a second call is detected.
   */
  public AccountDetailFragmentView target;

  public View fdicView;

  public View homelenderView;

  public AccountDetailFragmentView_ViewBinding(AccountDetailFragmentView target,
      View source) {
    this.target = target;

    View view;
    target.pDialog = Utils.findRequiredViewAsType(source, R.id.progress_acc_detail, "field 'pDialog'", ContentLoadingProgressBar.class);
    // Unlike the other widgets, this one uses a plain findViewById rather than a required lookup,
    // so the layout may lack it.
    target.paginationProgressBar = Utils.castView(source.findViewById(R.id.pagination_progressbar), R.id.pagination_progressbar, "field 'paginationProgressBar'", ProgressBar.class);
    target.footerLayout = Utils.findRequiredView(source, R.id.footerLayout, "field 'footerLayout'");
    target.txtCopyright = Utils.castView(Utils.findRequiredView(source, R.id.txt_copyright, "field 'txtCopyright'"), R.id.txt_copyright, "field 'txtCopyright'", AppCompatTextView.class);
    target.tvCreditCardDetailError = Utils.castView(Utils.findRequiredView(source, R.id.tv_credit_card_detail_error, "field 'tvCreditCardDetailError'"), R.id.tv_credit_card_detail_error, "field 'tvCreditCardDetailError'", AppCompatTextView.class);
    target.tvAccountNickName = Utils.castView(Utils.findRequiredView(source, R.id.tv_account_nickname, "field 'tvAccountNickName'"), R.id.tv_account_nickname, "field 'tvAccountNickName'", AppCompatTextView.class);
    // The icon views are kept in fields so unbind can remove their click listeners.
    view = Utils.findRequiredView(source, R.id.img_fdic, "method 'fdicIV'");
    fdicView = view;
    view.setOnClickListener(new FdicIconClickListener(target));
    view = Utils.findRequiredView(source, R.id.img_homelender, "method 'homelenderIV'");
    homelenderView = view;
    view.setOnClickListener(new HomeLenderIconClickListener(target));
  }

  @Override
  public final void unbind() {
    AccountDetailFragmentView target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pDialog = null;
    target.paginationProgressBar = null;
    target.footerLayout = null;
    target.txtCopyright = null;
    target.tvCreditCardDetailError = null;
    target.tvAccountNickName = null;

    fdicView.setOnClickListener(null);
    fdicView = null;
    homelenderView.setOnClickListener(null);
    homelenderView = null;
  }
}
