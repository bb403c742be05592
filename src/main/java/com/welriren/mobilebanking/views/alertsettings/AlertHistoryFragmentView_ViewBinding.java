/*
 * Binds the four views of AlertHistoryFragmentView to their layout ids when constructed, and on
 * unbind nulls those fields and its own target reference, so unbind may run only once.
 */
package com.welriren.mobilebanking.views.alertsettings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class AlertHistoryFragmentView_ViewBinding implements Unbinder
{
   /**
    * Set to null by unbind; a null value marks the bindings as already cleared.
    */
   public AlertHistoryFragmentView target;
   public AlertHistoryFragmentView_ViewBinding(AlertHistoryFragmentView target, View view)
   {
      this.target = target;
      target.rvAlertHistory = ViewFinder.findRequiredViewAsType(view, R.id.recycler_view_alert_history, "field 'rvAlertHistory'", RecyclerView.class);
      target.contentLoadingProgressBar = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.progress_alert_history, "field 'contentLoadingProgressBar'"), R.id.progress_alert_history, "field 'contentLoadingProgressBar'", ContentLoadingProgressBar.class);
      target.bottomLayout = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.layout_alert_pagination_progressbar, "field 'bottomLayout'"), R.id.layout_alert_pagination_progressbar, "field 'bottomLayout'", LinearLayout.class);
      target.tvNoAlertHistory = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tv_no_alert_history_message, "field 'tvNoAlertHistory'"), R.id.tv_no_alert_history_message, "field 'tvNoAlertHistory'", AppCompatTextView.class);
   }

   @Override
   public void unbind()
   {
      AlertHistoryFragmentView target = this.target;
      // A second call throws IllegalStateException because the first call nulled target.
      if (target == null)
      {
         throw new IllegalStateException("Bindings already cleared.");
      }
      // Nulling the fields drops the view object's references to the inflated views.
      this.target = null;
      target.rvAlertHistory = null;
      target.contentLoadingProgressBar = null;
      target.bottomLayout = null;
      target.tvNoAlertHistory = null;
   }
}
