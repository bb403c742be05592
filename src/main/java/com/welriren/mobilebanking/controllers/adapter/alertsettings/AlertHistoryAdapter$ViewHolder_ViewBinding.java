/*
 * Binds the six text views of an alert-history row holder from an inflated row, and clears them on
 * unbind. The constructor keeps the holder so that unbind can null each field. A second unbind
 * throws because the stored holder is already gone.
 */
package com.welriren.mobilebanking.controllers.adapter.alertsettings;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class AlertHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AlertHistoryAdapter.ViewHolder target;

  public AlertHistoryAdapter$ViewHolder_ViewBinding(AlertHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // tvDate uses the combined find-and-cast helper. The other five find the view first and then
    // cast it to AppCompatTextView. Each lookup gets the id and the quoted field name.
    target.tvDate = ViewFinder.findRequiredViewAsType(source, R.id.tv_alert_history_date, "field 'tvDate'", AppCompatTextView.class);
    target.tvToName = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_alert_history_to_name, "field 'tvToName'"), R.id.tv_alert_history_to_name, "field 'tvToName'", AppCompatTextView.class);
    target.tvToMedia = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_alert_history_to_media, "field 'tvToMedia'"), R.id.tv_alert_history_to_media, "field 'tvToMedia'", AppCompatTextView.class);
    target.tvSubject = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_alert_history_Subj, "field 'tvSubject'"), R.id.tv_alert_history_Subj, "field 'tvSubject'", AppCompatTextView.class);
    target.tvMessage = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_alert_history_message, "field 'tvMessage'"), R.id.tv_alert_history_message, "field 'tvMessage'", AppCompatTextView.class);
    target.tvStatus = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_alert_status, "field 'tvStatus'"), R.id.tv_alert_status, "field 'tvStatus'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AlertHistoryAdapter.ViewHolder target = this.target;
    // Throwing here stops a double unbind from running after the holder has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvToName = null;
    target.tvToMedia = null;
    target.tvSubject = null;
    target.tvMessage = null;
    target.tvStatus = null;
  }
}
