/*
 * Connects ContactUsAdapter's view fields to the views of one row, and clears them again. The
 * constructor assigns each field from the source view: the category uses an optional lookup, and
 * the other four cast the result of findViewById. unbind clears its target before nulling the
 * fields, so a second call finds no target and throws IllegalStateException.
 */
package com.welriren.mobilebanking.controllers.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import binding.ViewFinder;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

public class ContactUsAdapter_ViewBinding implements Unbinder {
  public ContactUsAdapter target;

  public ContactUsAdapter_ViewBinding(ContactUsAdapter target, View source) {
    this.target = target;

    target.tvContactCategory = ViewFinder.findOptionalViewAsType(source, R.id.tv_contact_category, "field 'tvContactCategory'", AppCompatTextView.class);
    target.tvContactNo = ViewFinder.castView(source.findViewById(R.id.tv_contact_no), R.id.tv_contact_no, "field 'tvContactNo'", AppCompatTextView.class);
    target.tvContactAvailTime = ViewFinder.castView(source.findViewById(R.id.tv_contact_avail_time), R.id.tv_contact_avail_time, "field 'tvContactAvailTime'", AppCompatTextView.class);
    target.tvContactOptTime = ViewFinder.castView(source.findViewById(R.id.tv_contact_opt_time), R.id.tv_contact_opt_time, "field 'tvContactOptTime'", AppCompatTextView.class);
    target.tvVersionNumber = ViewFinder.castView(source.findViewById(R.id.tv_version_number), R.id.tv_version_number, "field 'tvVersionNumber'", AppCompatTextView.class);
  }

  @Override
  public final void unbind() {
    ContactUsAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContactCategory = null;
    target.tvContactNo = null;
    target.tvContactAvailTime = null;
    target.tvContactOptTime = null;
    target.tvVersionNumber = null;
  }
}
