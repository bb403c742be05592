/*
 * Binds MCDConfirmationFragmentView's annotated fields and click handlers. Ten display views are
 * looked up, cast to their field types and assigned to the target. Three views get a
 * DebouncedClickListener that calls a target method: the ad image, which is also a field, and the
 * Done and make-another-deposit buttons, which have no field on the target. Those three views are
 * kept here so unbind can remove their listeners. unbind clears the target's twelve view fields
 * and the three listeners, and a second call throws IllegalStateException.
 */
package com.welriren.mobilebanking.views.deposit;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class MCDConfirmationFragmentView_ViewBinding implements Unbinder {
	public MCDConfirmationFragmentView target;

	public View imgAdSpaceView;
	public View doneButtonView;
	public View makeAnotherDepositView;

	public MCDConfirmationFragmentView_ViewBinding(final MCDConfirmationFragmentView target, View source) {
		this.target = target;

		// This does the lookup and the cast in one call, while the fields below do them in two
		// steps; either way the target field gets the same typed view.
		target.tvConfirmationNumber = ViewFinder.findRequiredViewAsType(source, R.id.tv_confirmation_number,
				"field 'tvConfirmationNumber'", AppCompatTextView.class);
		target.tvTo = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_transfer_to,
				"field 'tvTo'"), R.id.tv_transfer_to, "field 'tvTo'", AppCompatTextView.class);
		target.tvAmount = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_amount,
				"field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'", AppCompatTextView.class);
		target.tvFee = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_fee, "field 'tvFee'"),
				R.id.tv_fee, "field 'tvFee'", AppCompatTextView.class);
		target.layoutConfirmationNumber = ViewFinder.castView(ViewFinder.findRequiredView(source,
				R.id.layout_confirmation_number, "field 'layoutConfirmationNumber'"), R.id.layout_confirmation_number,
				"field 'layoutConfirmationNumber'", LinearLayout.class);
		target.tvConfirmation = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_mcd_confirmation,
				"field 'tvConfirmation'"), R.id.tv_mcd_confirmation, "field 'tvConfirmation'", AppCompatTextView.class);
		target.layoutFee = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_fee, "field 'layoutFee'"),
				R.id.layout_fee, "field 'layoutFee'", LinearLayout.class);
		target.layoutAvailable = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_available,
				"field 'layoutAvailable'"), R.id.layout_available, "field 'layoutAvailable'", LinearLayout.class);
		target.tvConfirmationSubmittedInfo = ViewFinder.castView(ViewFinder.findRequiredView(source,
				R.id.tv_mcd_tooltip_submitted_info, "field 'tvConfirmationSubmittedInfo'"), R.id.tv_mcd_tooltip_submitted_info,
				"field 'tvConfirmationSubmittedInfo'", CustomTextViewWithTooltip.class);
		target.tvAvailableDate = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_mcd_available_date,
				"field 'tvAvailableDate'"), R.id.tv_mcd_available_date, "field 'tvAvailableDate'", AppCompatTextView.class);

		View view;
		// The ad image is both a field and a click target, so the same looked-up view is cast for
		// the field and given the listener.
		imgAdSpaceView = view = ViewFinder.findRequiredView(source, R.id.img_ad_space, "field 'imgAdSpace' and method 'handleAdSpaceClick'");
		target.imgAdSpace = ViewFinder.castView(view, R.id.img_ad_space, "field 'imgAdSpace'", AppCompatImageView.class);
		view.setOnClickListener(new DebouncedClickListener() {
			@Override
			public void doClick(View onClickEvent) {
				target.handleAdSpaceClick();
			}

		});

		// The progress bar is bound after the ad image, but both must be set before showAdSpace
		// passes them to the loader.
		target.pDialog = ViewFinder.castView(ViewFinder.findRequiredView(source,
				R.id.progress_confirmation_adspace, "field 'pDialog'"), R.id.progress_confirmation_adspace,
				"field 'pDialog'", ContentLoadingProgressBar.class);

		// The Done button is bound only for its click method, so no target field is set and the
		// view is kept here just for unbind.
		doneButtonView = view = ViewFinder.findRequiredView(source, R.id.btn_mcd_done, "method 'handleDoneButtonClickEvent'");
		view.setOnClickListener(new DebouncedClickListener() {
			@Override
			public void doClick(View onClickEvent) {
				target.handleDoneButtonClickEvent();
			}

		});

		// Same as the Done button: only a click method is bound, and the view is kept here so its
		// listener can be removed.
		makeAnotherDepositView = view = ViewFinder.findRequiredView(source, R.id.btn_make_another_deposit,
				"method 'handleMakeAnotherTransferButtonClickEvent'");
		view.setOnClickListener(new DebouncedClickListener() {
			@Override
			public void doClick(View onClickEvent) {
				target.handleMakeAnotherTransferButtonClickEvent();
			}

		});
	}

	@Override
	public final void unbind() {
		MCDConfirmationFragmentView target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Nulling target before clearing fields makes any repeat unbind call fail the check above.
		this.target = null;

		// All twelve field assignments made in the constructor are cleared, so the target holds no
		// references to the views after unbinding.
		target.tvConfirmationNumber = null;
		target.tvTo = null;
		target.tvAmount = null;
		target.tvFee = null;
		target.layoutConfirmationNumber = null;
		target.tvConfirmation = null;
		target.layoutFee = null;
		target.layoutAvailable = null;
		target.tvConfirmationSubmittedInfo = null;
		target.tvAvailableDate = null;
		target.imgAdSpace = null;
		target.pDialog = null;

		// Each listener captured the target, so removing it ends the view's reference to the
		// fragment view.
		imgAdSpaceView.setOnClickListener(null);
		imgAdSpaceView = null;
		doneButtonView.setOnClickListener(null);
		doneButtonView = null;
		makeAnotherDepositView.setOnClickListener(null);
		makeAnotherDepositView = null;
	}

}
