/*
 * Fills the three bound view fields of ScheduleTransferFragmentView by looking up their ids in the
 * inflated layout, and clears them again on unbind. ButterKnife.bind in the view's constructor
 * builds this object and returns it as the unbinder.
 */
package com.welriren.mobilebanking.views.transfer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class ScheduleTransferFragmentView_ViewBinding implements Unbinder {
   public ScheduleTransferFragmentView target;

   public ScheduleTransferFragmentView_ViewBinding(ScheduleTransferFragmentView target, View source) {
      this.target = target;
      target.rvScheduleTransfers = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view_scheduled_transfer, "field \'rvScheduleTransfers\'", RecyclerView.class);
      target.contentLoadingProgressBar = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.progress_scheduled_transfer, "field \'contentLoadingProgressBar\'"), R.id.progress_scheduled_transfer, "field \'contentLoadingProgressBar\'", ContentLoadingProgressBar.class);
      target.bottomLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_pagination_progressbar, "field \'bottomLayout\'"), R.id.layout_pagination_progressbar, "field \'bottomLayout\'", LinearLayout.class);
   }

   @Override
   public final void unbind() {
      ScheduleTransferFragmentView target = this.target;
      // Unbinding is one-shot: target is nulled on the first call, so a second call throws instead
      // of silently doing nothing.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Cleared before the fields, so the one-shot check holds even if a later line throws.
         this.target = null;
         target.rvScheduleTransfers = null;
         target.contentLoadingProgressBar = null;
         target.bottomLayout = null;
      }
   }
}
