/*
 * Connects an AccountsFragmentView.HeaderView to the views inside an inflated header layout and
 * makes a click on the switch-account link run the header's flipScreen. unbind reverses all of it.
 */
package com.welriren.mobilebanking.views.accounts;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class AccountsFragmentView$HeaderView_ViewBinding implements Unbinder {

   public View flipView;
   public AccountsFragmentView.HeaderView target;

   public AccountsFragmentView$HeaderView_ViewBinding(AccountsFragmentView.HeaderView header, View source) {
      this.target = header;
      // Only the name label is looked up as required. The other three labels are fetched with
      // findViewById and passed to castView.
      header.tvFirstName = ViewFinder.findRequiredViewAsType(source, R.id.lbl_acc_summ_name, "field \'tvFirstName\'", AppCompatTextView.class);
      header.tvQuickLook = ViewFinder.castView(source.findViewById(R.id.lbl_acc_summ_quick_look), R.id.lbl_acc_summ_quick_look, "field \'tvQuickLook\'", AppCompatTextView.class);
      header.tvCurrentMonth = ViewFinder.castView(source.findViewById(R.id.lbl_acc_summ_month), R.id.lbl_acc_summ_month, "field \'tvCurrentMonth\'", AppCompatTextView.class);
      header.tvCurrentDate = ViewFinder.castView(source.findViewById(R.id.lbl_acc_summ_date), R.id.lbl_acc_summ_date, "field \'tvCurrentDate\'", AppCompatTextView.class);
      // source now points to the switch-account link, found as a required view. This one view
      // fills tvSwitchAccount and is also kept in flipView, so unbind can remove its click
      // listener later.
      source = ViewFinder.findRequiredView(source, R.id.link_switch_account, "method \'flipScreen\'");
      header.tvSwitchAccount = ViewFinder.castView(source, R.id.link_switch_account, "field \'tvSwitchAccount\'", AppCompatTextView.class);
      this.flipView = source;
      source.setOnClickListener(new HeaderFlipClickListener(header));
   }

   @Override
   public final void unbind() {
      AccountsFragmentView.HeaderView header = this.target;
      // unbind clears target the first time it runs, so a second call throws IllegalStateException
      // instead of touching fields that are already null.
      if(header == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         header.tvFirstName = null;
         header.tvQuickLook = null;
         header.tvCurrentMonth = null;
         header.tvCurrentDate = null;
         header.tvSwitchAccount = null;
         this.flipView.setOnClickListener(null);
         this.flipView = null;
      }
   }
}
