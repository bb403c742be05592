/*
 * Connects a WelcomeFlashFundsDialog to its inflated layout. The constructor fills the dialog's
 * two text fields from the source view and wires the continue and close views to the dialog's
 * click methods through debounced listeners. It keeps those two views so that unbind can detach
 * their listeners and drop every reference.
 */
package com.welriren.mobilebanking.views.deposit;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class MCDDetailsFragmentView$WelcomeFlashFundsDialog_ViewBinding implements Unbinder {
  public MCDDetailsFragmentView.WelcomeFlashFundsDialog target;

  public View continueView;

  public View closeView;

  /**
   * Every lookup is a required one, so each of the four ids must exist in the source view, which
   * is the dialog's decor view when bound from its onCreate.
   */
  public MCDDetailsFragmentView$WelcomeFlashFundsDialog_ViewBinding(
      final MCDDetailsFragmentView.WelcomeFlashFundsDialog target, View source) {
    this.target = target;

    View view;
    target.tvHeader = ViewFinder.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", AppCompatTextView.class);
    target.tvMessage = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'"), R.id.tv_message, "field 'tvMessage'", AppCompatTextView.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_flash_funds_continue, "method 'continueClick'");
    this.continueView = view;
    // Taps reach doClick through DebouncedClickListener, so the dialog's continueClick runs from
    // there rather than from a plain onClick.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.continueClick();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.img_close, "method 'closeClick'");
    this.closeView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.closeClick();
      }
    });
  }

  @Override
  public final void unbind() {
    MCDDetailsFragmentView.WelcomeFlashFundsDialog target = this.target;
    // The target is nulled first, so a second unbind finds it null and throws instead of clearing
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.tvMessage = null;

    this.continueView.setOnClickListener(null);
    this.continueView = null;
    this.closeView.setOnClickListener(null);
    this.closeView = null;
  }
}
