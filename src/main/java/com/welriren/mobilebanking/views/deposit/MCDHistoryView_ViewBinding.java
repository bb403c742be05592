/*
 * Binds the views of the deposit history layout to the fields of an MCDHistoryView and connects
 * its back and confirm panel buttons to their handlers. The constructor looks up each view by id
 * in the source view and casts it to the field's type. For the two buttons it also installs a
 * DebouncedClickListener that calls handleDSABackPress or handleDSAConfirmPress on the target.
 * unbind is allowed once; it nulls every bound target field and detaches both listeners through
 * the views kept here.
 */
package com.welriren.mobilebanking.views.deposit;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class MCDHistoryView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind detects a second call by finding this field
   * already null.
   */
  public MCDHistoryView target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the target's
   * fields have been nulled.
   */
  public View backButtonView;

  public View confirmButtonView;

  public MCDHistoryView_ViewBinding(final MCDHistoryView target, View source) {
    this.target = target;

    View view;
    target.rvMcdHistory = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view_mcd_history, "field 'rvMcdHistory'", RecyclerView.class);
    target.toolbar = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_dsa_back, "field 'btnBack' and method 'handleDSABackPress'");
    target.btnBack = ViewFinder.castView(view, R.id.btn_dsa_back, "field 'btnBack'", AppCompatButton.class);
    backButtonView = view;
    // The listener captures the final target parameter, so it keeps calling the same
    // MCDHistoryView until unbind removes it.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.handleDSABackPress();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_dsa_confirm, "field 'btnConfirm' and method 'handleDSAConfirmPress'");
    target.btnConfirm = ViewFinder.castView(view, R.id.btn_dsa_confirm, "field 'btnConfirm'", AppCompatButton.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.handleDSAConfirmPress();
      }
    });
    target.layoutUserPermission = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_user_permission, "field 'layoutUserPermission'"), R.id.layout_user_permission, "field 'layoutUserPermission'", LinearLayout.class);
    target.tvUserPermission = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_user_permission_msg, "field 'tvUserPermission'"), R.id.tv_user_permission_msg, "field 'tvUserPermission'", AppCompatTextView.class);
    target.imgWarning = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.img_warning, "field 'imgWarning'"), R.id.img_warning, "field 'imgWarning'", AppCompatImageView.class);
    target.bottomLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_mcd_history_pagination_progressbar, "field 'bottomLayout'"), R.id.layout_mcd_history_pagination_progressbar, "field 'bottomLayout'", LinearLayout.class);
    // The remaining fields, including the pagination footer and the bottom navigation bar, get no
    // listener here.
    target.bottomNavigationView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.bottom_navigation, "field 'bottomNavigationView'"), R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    MCDHistoryView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvMcdHistory = null;
    target.toolbar = null;
    target.btnBack = null;
    target.btnConfirm = null;
    target.layoutUserPermission = null;
    target.tvUserPermission = null;
    target.imgWarning = null;
    target.bottomLayout = null;
    target.bottomNavigationView = null;

    // The constructor sets both stored views, so they are non-null whenever a first unbind reaches
    // this line.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
