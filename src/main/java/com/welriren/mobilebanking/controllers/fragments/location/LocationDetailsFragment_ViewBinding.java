/*
 * Binds a LocationDetailsFragment's tvBranchName to the tv_branch_name view under the given root
 * and clears it on unbind.
 */
package com.welriren.mobilebanking.controllers.fragments.location;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class LocationDetailsFragment_ViewBinding implements Unbinder
{
	public LocationDetailsFragment target;

	public LocationDetailsFragment_ViewBinding(LocationDetailsFragment target, View source)
	{
		this.target = target;

		target.tvBranchName = ViewFinder.findReqViewAs(source, R.id.tv_branch_name, "field 'tvBranchName'", AppCompatTextView.class);
	}

	@Override
	public void unbind()
	{
		LocationDetailsFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target is cleared before the field, so any second unbind reaches the check above and
		// throws.
		this.target = null;

		target.tvBranchName = null;
	}
}
