/*
 * Connects the list and progress-bar fields of AlertDeliverySettingsFragmentView to views in the
 * inflated layout, and clears those fields again on unbind.
 */
package com.welriren.mobilebanking.views.alertsettings;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class AlertDeliverySettingsFragmentView_ViewBinding implements Unbinder
{
   public AlertDeliverySettingsFragmentView target;

   public AlertDeliverySettingsFragmentView_ViewBinding(AlertDeliverySettingsFragmentView target, View source)
   {
      this.target = target;

      target.expandableListView = ViewFinder.findRequiredViewAsType(source, R.id.delivery_settings_list, "field 'expandableListView'", ExpandableListView.class);
      // The progress bar is looked up without the required check, so a layout without it leaves
      // pDialog null.
      target.pDialog = ViewFinder.castView(source.findViewById(R.id.alert_accounts_progressbar), R.id.alert_accounts_progressbar, "field 'pDialog'", ContentLoadingProgressBar.class);
   }

   @Override
   public final void unbind()
   {
      AlertDeliverySettingsFragmentView target = this.target;
      // Target is nulled on the first unbind, so any second call throws.
      if (target == null)
         throw new IllegalStateException("Bindings already cleared.");

      this.target = null;

      // Dropping the view references lets the old layout be released once the fragment's view goes
      // away.
      target.expandableListView = null;
      target.pDialog = null;
   }
}
