/*
 * Binds a CommonDialog's six text views and wires its two buttons to nextClick and editClick. The
 * constructor looks up each view by id and fails if one is missing or has the wrong type. It keeps
 * the two button views so unbind can later detach their listeners. unbind works once: it clears
 * the dialog's fields and listeners, and a second call throws IllegalStateException.
 */
package com.welriren.mobilebanking.views.payments;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mtb.mbanking.sc.retail.prod.R;

public class TransferDetailsBaseView$CommonDialog_ViewBinding implements Unbinder {
  private TransferDetailsBaseView.CommonDialog target;

  private View rightButtonView;

  private View leftButtonView;

  public TransferDetailsBaseView$CommonDialog_ViewBinding(final TransferDetailsBaseView.CommonDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_button_right, "field 'tvRightButton' and method 'nextClick'");
    target.tvRightButton = Utils.castView(view, R.id.tv_button_right, "field 'tvRightButton'", AppCompatTextView.class);
    rightButtonView = view;
    // Butter Knife's DebouncingOnClickListener ignores taps that follow too closely, so a fast
    // double tap does not call nextClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_button_left, "field 'tvLeftButton' and method 'editClick'");
    target.tvLeftButton = Utils.castView(view, R.id.tv_button_left, "field 'tvLeftButton'", AppCompatTextView.class);
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editClick();
      }
    });
    // The title and message views take no listener, so only the field is assigned and no view is
    // kept for unbind.
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_header, "field 'tvTitle'"), R.id.tv_header, "field 'tvTitle'", AppCompatTextView.class);
    target.tvFirstMessage = Utils.castView(Utils.findRequiredView(source, R.id.tv_content_one, "field 'tvFirstMessage'"), R.id.tv_content_one, "field 'tvFirstMessage'", AppCompatTextView.class);
    target.tvSecondMessage = Utils.castView(Utils.findRequiredView(source, R.id.tv_content_two, "field 'tvSecondMessage'"), R.id.tv_content_two, "field 'tvSecondMessage'", AppCompatTextView.class);
    target.tvThirdMessage = Utils.castView(Utils.findRequiredView(source, R.id.tv_content_three, "field 'tvThirdMessage'"), R.id.tv_content_three, "field 'tvThirdMessage'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    TransferDetailsBaseView.CommonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind stops at the check above instead of reaching
    // views that are already nulled.
    this.target = null;

    target.tvRightButton = null;
    target.tvLeftButton = null;
    target.tvTitle = null;
    target.tvFirstMessage = null;
    target.tvSecondMessage = null;
    target.tvThirdMessage = null;

    // The anonymous listeners capture the dialog, so they are removed so the button views no
    // longer reference it.
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
  }
}
