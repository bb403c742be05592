/*
 * Fills a ChildViewHolder's seven view fields from an inflated delivery-setting row, and clears
 * them again on unbind. The constructor looks up each id in the source view through ViewFinder and
 * keeps the holder, so unbind can later null every field it set. Unbind works only once per
 * binding.
 */
package com.welriren.mobilebanking.controllers.adapter.alertsettings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class AlertDeliverySettingsAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public AlertDeliverySettingsAdapter.ChildViewHolder target;

  public AlertDeliverySettingsAdapter$ChildViewHolder_ViewBinding(
      AlertDeliverySettingsAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // The label uses the combined find-and-cast helper. The other fields find the view first and
    // then cast it. Each lookup is passed the id and the quoted field name.
    target.label = ViewFinder.findRequiredViewAsType(source, R.id.tv_label, "field 'label'", AppCompatTextView.class);
    target.value = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_value, "field 'value'"), R.id.tv_value, "field 'value'", AppCompatTextView.class);
    target.enrollMobileLink = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_enroll_mobile, "field 'enrollMobileLink'"), R.id.tv_enroll_mobile, "field 'enrollMobileLink'", AppCompatTextView.class);
    target.verifyLink = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.verifyLink, "field 'verifyLink'"), R.id.verifyLink, "field 'verifyLink'", AppCompatTextView.class);
    target.valueLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.value_layout, "field 'valueLayout'"), R.id.value_layout, "field 'valueLayout'", LinearLayout.class);
    target.tvEditLink = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_edit_link, "field 'tvEditLink'"), R.id.tv_edit_link, "field 'tvEditLink'", AppCompatTextView.class);
    // dummyView stays a plain View with no cast, because the adapter only toggles its visibility.
    target.dummyView = ViewFinder.findRequiredView(source, R.id.dummyView, "field 'dummyView'");
  }

  @Override
  public void unbind() {
    AlertDeliverySettingsAdapter.ChildViewHolder target = this.target;
    // Copying the holder to a local lets the member be released first. A second unbind finds it
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.value = null;
    target.enrollMobileLink = null;
    target.verifyLink = null;
    target.valueLayout = null;
    target.tvEditLink = null;
    target.dummyView = null;
  }
}
