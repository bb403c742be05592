/*
 * Binds the list view of AlertSettingsFragmentView to its layout id when constructed and clears it
 * on unbind, which may run only once.
 */
package com.welriren.mobilebanking.views.alertsettings;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class AlertSettingsFragmentView_ViewBinding implements Unbinder
{
   public AlertSettingsFragmentView target;
   public AlertSettingsFragmentView_ViewBinding(AlertSettingsFragmentView target, View view)
   {
      this.target = target;
      target.mListView = ViewFinder.findRequiredViewAsType(view, R.id.list_accounts_alerts, "field 'mListView'", ListView.class);
   }

   @Override
   public void unbind()
   {
      AlertSettingsFragmentView target = this.target;
      // A second unbind throws because the first one nulled target.
      if (target == null)
      {
         throw new IllegalStateException("Bindings already cleared.");
      }
      this.target = null;
      target.mListView = null;
   }
}
