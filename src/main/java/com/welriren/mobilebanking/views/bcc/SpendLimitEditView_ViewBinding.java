/*
 * Binds SpendLimitEditView's toolbar, text views and amount field to the views in its layout. It
 * routes the cancel and save buttons through debounced listeners to backClick and saveClick.
 * unbind reverses every assignment and detaches both listeners, after which the view's bound
 * fields are null.
 */
package com.welriren.mobilebanking.views.bcc;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.CustomEditText;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class SpendLimitEditView_ViewBinding implements Unbinder {
  public SpendLimitEditView target;

  /**
   * The cancel button is kept so unbind can detach it. It calls backClick, which asks for
   * confirmation before leaving.
   */
  public View cancelClickView;

  public View saveClickView;

  public SpendLimitEditView_ViewBinding(SpendLimitEditView target, View source) {
    this.target = target;

    View view;
    // Only the toolbar uses the optional lookup. Each remaining view is looked up as required and
    // then cast to its field's type.
    target.toolbar = ViewFinder.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.accountNickNameTextView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_account_nickname, "field 'accountNickNameTextView'"), R.id.tv_account_nickname, "field 'accountNickNameTextView'", AppCompatTextView.class);
    // The amount field is cast to CustomEditText, the type that SpendLimitEditView declares for
    // it.
    target.newLimitEditText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.edt_new_limit, "field 'newLimitEditText'"), R.id.edt_new_limit, "field 'newLimitEditText'", CustomEditText.class);
    target.spendLimitTextView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_credit_spend_limit_value, "field 'spendLimitTextView'"), R.id.tv_credit_spend_limit_value, "field 'spendLimitTextView'", AppCompatTextView.class);
    target.creditLimitTextView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_credit_limit, "field 'creditLimitTextView'"), R.id.tv_credit_limit, "field 'creditLimitTextView'", AppCompatTextView.class);
    target.amountErrorTextView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_spend_limit_amount_error, "field 'amountErrorTextView'"), R.id.tv_spend_limit_amount_error, "field 'amountErrorTextView'", AppCompatTextView.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_spend_limit_cancel, "method 'backClick'");
    cancelClickView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backClick();
      }
    });
    // The save button routes to saveClick, which also runs its own rapid-click check on top of
    // this debounce.
    view = ViewFinder.findRequiredView(source, R.id.btn_spend_limit_save, "method 'saveClick'");
    saveClickView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.saveClick();
      }
    });
  }

  @Override
  public final void unbind() {
    SpendLimitEditView target = this.target;
    // unbind may run only once. target is cleared first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.accountNickNameTextView = null;
    target.newLimitEditText = null;
    target.spendLimitTextView = null;
    target.creditLimitTextView = null;
    target.amountErrorTextView = null;

    // Detaching the listeners stops the buttons from holding references back to the edit view.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
