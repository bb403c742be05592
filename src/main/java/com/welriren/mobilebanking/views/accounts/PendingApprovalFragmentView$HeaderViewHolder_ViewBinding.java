/*
 * Binds the three text views of the pending-approval header holder to views found inside a given
 * source view, and clears them again on unbind. The binding keeps its target until unbind runs,
 * and a second unbind throws.
 */
package com.welriren.mobilebanking.views.accounts;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class PendingApprovalFragmentView$HeaderViewHolder_ViewBinding implements Unbinder {
   public PendingApprovalFragmentView.HeaderViewHolder target;

   /**
    * The month and date labels are looked up by id and then cast to AppCompatTextView, in two
    * separate steps.
    */
   public PendingApprovalFragmentView$HeaderViewHolder_ViewBinding(PendingApprovalFragmentView.HeaderViewHolder target, View source) {
      this.target = target;
      target.tvQuickLook = ViewFinder.findRequiredViewAsType(source, R.id.lbl_acc_summ_quick_look, "field 'tvQuickLook'", AppCompatTextView.class);
      target.tvCurrentMonth = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_acc_summ_month, "field 'tvCurrentMonth'"), R.id.lbl_acc_summ_month, "field 'tvCurrentMonth'", AppCompatTextView.class);
      target.tvCurrentDate = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_acc_summ_date, "field 'tvCurrentDate'"), R.id.lbl_acc_summ_date, "field 'tvCurrentDate'", AppCompatTextView.class);
   }

   @Override
   public final void unbind() {
      PendingApprovalFragmentView.HeaderViewHolder target = this.target;
      // The cleared target field marks that unbind has already run, so a repeated call fails here
      // and does not silently null the fields twice.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.tvQuickLook = null;
         target.tvCurrentMonth = null;
         target.tvCurrentDate = null;
      }
   }
}
