/*
 * Binds the fragment view's progress bar and expandable list from a source view, and nulls them on
 * unbind. A second unbind throws.
 */
package com.welriren.mobilebanking.views.accounts;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class PendingApprovalFragmentView_ViewBinding implements Unbinder {
   public PendingApprovalFragmentView target;

   public PendingApprovalFragmentView_ViewBinding(PendingApprovalFragmentView target, View source) {
      this.target = target;
      // Uses the optional lookup for the progress bar, matching its @Nullable field, while the
      // list uses the required lookup.
      target.pDialog = ViewFinder.findOptionalViewAsType(source, R.id.scheduled_act_progressbar, "field 'pDialog'", ContentLoadingProgressBar.class);
      target.scheduledExpandableListView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.exp_scheduled_activity, "field 'scheduledExpandableListView'"), R.id.exp_scheduled_activity, "field 'scheduledExpandableListView'", ExpandableListView.class);
   }

   @Override
   public final void unbind() {
      PendingApprovalFragmentView target = this.target;
      // A null target means unbind already ran.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.pDialog = null;
         target.scheduledExpandableListView = null;
      }
   }
}
