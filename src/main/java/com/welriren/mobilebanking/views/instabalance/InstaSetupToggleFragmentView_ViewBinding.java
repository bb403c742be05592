/*
 * Connects InstaSetupToggleFragmentView's fields and handlers to its inflated layout;
 * ButterKnife.bind in that view's constructor creates it. The constructor finds each required view
 * by id, casts it into the target's fields, and routes switch changes to onSwitchClick and edit
 * tab clicks to handleEditInstaClick. unbind undoes all of this and may run only once.
 */
package com.welriren.mobilebanking.views.instabalance;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;
import com.tealium.library.InstrumentationHooks;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class InstaSetupToggleFragmentView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already released.
   */
  public InstaSetupToggleFragmentView target;

  /**
   * Kept so unbind can detach this view's listener after the target's fields are cleared.
   */
  public View viewSwitchInstaBalance;

  public View viewEditInstaBalanceAccountTab;

  public InstaSetupToggleFragmentView_ViewBinding(final InstaSetupToggleFragmentView target,
      View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.switch_Insta_balance, "field 'switchInstaBlance' and method 'onSwitchClick'");
    target.switchInstaBlance = ViewFinder.castView(view, R.id.switch_Insta_balance, "field 'switchInstaBlance'", SwitchCompat.class);
    viewSwitchInstaBalance = view;
    // Installed through Tealium's InstrumentationHooks; it forwards every checked change, from a
    // user or from code, to onSwitchClick.
    InstrumentationHooks.setOnCheckedChangeListener((CompoundButton)view, new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSwitchClick( p0,  p1);
      }
    });
    target.txtUserIDMasked = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.txt_user_id_masked, "field 'txtUserIDMasked'"), R.id.txt_user_id_masked, "field 'txtUserIDMasked'", AppCompatTextView.class);
    target.layoutEditInstaBalance = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.cardview_edit_insta_balance, "field 'layoutEditInstaBalance'"), R.id.cardview_edit_insta_balance, "field 'layoutEditInstaBalance'", CardView.class);
    target.tvInstaToggle = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_insta_toggle, "field 'tvInstaToggle'"), R.id.tv_insta_toggle, "field 'tvInstaToggle'", AppCompatTextView.class);
    view = ViewFinder.findRequiredView(source, R.id.edit_insta_balance_account_tab, "method 'handleEditInstaClick'");
    viewEditInstaBalanceAccountTab = view;
    // Clicks on the edit tab reach handleEditInstaClick through DebouncedClickListener's doClick.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEditInstaClick();
      }
    });
  }

  @Override
  public void unbind() {
    InstaSetupToggleFragmentView target = this.target;
    // A second unbind throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchInstaBlance = null;
    target.txtUserIDMasked = null;
    target.layoutEditInstaBalance = null;
    target.tvInstaToggle = null;

    // Both listeners are removed so the views no longer call into a target whose fields are now
    // null.
    InstrumentationHooks.setOnCheckedChangeListener((CompoundButton)viewSwitchInstaBalance, null);
    viewSwitchInstaBalance = null;
    viewEditInstaBalanceAccountTab.setOnClickListener(null);
    viewEditInstaBalanceAccountTab = null;
  }
}
