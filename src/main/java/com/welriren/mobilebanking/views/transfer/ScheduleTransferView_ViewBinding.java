/*
 * Binds ScheduleTransferView's eight view fields and its two no-permission buttons from the layout
 * by id. Each button gets a DebouncedClickListener whose doClick calls handleDSABackPress or
 * handlePayMortgageClick on the target. The button views are kept here so that unbind can detach
 * those listeners. unbind nulls every bound field and listener and may run only once; a second
 * call throws IllegalStateException.
 */
package com.welriren.mobilebanking.views.transfer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class ScheduleTransferView_ViewBinding implements Unbinder {
   public ScheduleTransferView target;
   /**
    * Kept only so unbind can remove this button's click listener; payView serves the same purpose
    * for the other button.
    */
   public View backView;
   public View payView;

   /**
    * target is final because both anonymous listeners below call methods on it.
    */
   public ScheduleTransferView_ViewBinding(final ScheduleTransferView target, View source) {
      this.target = target;
      target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field \'toolbar\'", Toolbar.class);
      target.title = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.transfer_toolbar_title, "field \'title\'"), R.id.transfer_toolbar_title, "field \'title\'", AppCompatTextView.class);
      target.layoutTransferNoPermission = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_transfer_no_permission, "field \'layoutTransferNoPermission\'"), R.id.layout_transfer_no_permission, "field \'layoutTransferNoPermission\'", LinearLayout.class);
      target.tvTransferNoPermission = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_transfer_no_permission_msg, "field \'tvTransferNoPermission\'"), R.id.tv_transfer_no_permission_msg, "field \'tvTransferNoPermission\'", AppCompatTextView.class);
      target.layoutActivateTransaction = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.container_acivate_transaction, "field \'layoutActivateTransaction\'"), R.id.container_acivate_transaction, "field \'layoutActivateTransaction\'", ScrollView.class);
      target.imgWarning = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.img_warning, "field \'imgWarning\'"), R.id.img_warning, "field \'imgWarning\'", AppCompatImageView.class);
      target.scrollView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.scroll_view, "field \'scrollView\'"), R.id.scroll_view, "field \'scrollView\'", ScrollView.class);
      target.layoutActTrans = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_activate_transaction, "field \'layoutActTrans\'"), R.id.layout_activate_transaction, "field \'layoutActTrans\'", LinearLayout.class);
      View view = ViewFinder.findRequiredView(source, R.id.btn_transfer_no_permission_back, "method \'handleDSABackPress\'");
      this.backView = view;
      view.setOnClickListener(new DebouncedClickListener() {
         @Override
         public final void doClick(View clicked) {
            target.handleDSABackPress();
         }
      });
      View view2 = ViewFinder.findRequiredView(source, R.id.btn_transfer_no_permission_pay, "method \'handlePayMortgageClick\'");
      this.payView = view2;
      view2.setOnClickListener(new DebouncedClickListener() {
         @Override
         public final void doClick(View clicked) {
            target.handlePayMortgageClick();
         }
      });
   }

   @Override
   public final void unbind() {
      ScheduleTransferView target = this.target;
      // target is nulled below, so this branch is reached on any repeated unbind.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Cleared before the fields, so the one-shot check holds even if a later line throws.
         this.target = null;
         target.toolbar = null;
         target.title = null;
         target.layoutTransferNoPermission = null;
         target.tvTransferNoPermission = null;
         target.layoutActivateTransaction = null;
         target.imgWarning = null;
         target.scrollView = null;
         target.layoutActTrans = null;
         // The listeners capture target, so removing them stops the buttons from keeping the view
         // alive after unbind.
         this.backView.setOnClickListener(null);
         this.backView = null;
         this.payView.setOnClickListener(null);
         this.payView = null;
      }
   }
}
