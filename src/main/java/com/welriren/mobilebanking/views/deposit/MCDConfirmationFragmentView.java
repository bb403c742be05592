/*
 * Shows the confirmation screen after a mobile deposit is submitted. The constructor inflates and
 * binds the layout, creates an ad loader, and posts an AdSpaceRequest on the default EventBus.
 * When the fragment has arguments, it fills the summary from the submit model cached in MCDCache
 * and picks one of three confirmation messages. showAdSpace loads the ad image and stores the
 * click URL that handleAdSpaceClick later posts. The Done button either finishes the activity or
 * shows a dialog with this view as its listener, and onPositiveAction and onNegativeAction handle
 * that dialog's two buttons.
 */
package com.welriren.mobilebanking.views.deposit;

import android.content.Intent;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.deposit.MCDHistoryActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.controllers.fragments.deposit.MCDConfirmationFragment;
import com.welriren.mobilebanking.model.deposit.DepositSubmitModel;
import com.welriren.mobilebanking.model.deposit.MCDCache;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import formatting.CurrencyFormatter;

import app.events3.AdSpaceRequest;
import app.imagecache.AdSpaceLoader;
import app.logging.Logger;
import app.ui.AppUtils;
import app.ui.UiUtils;

import org.greenrobot.eventbus.EventBus;

public class MCDConfirmationFragmentView extends BaseView implements IView, DialogActionListener {
	
	public final Logger logger = Logger.initLogger("MCDConfirmationFragmentView");
	public final View rootView;
	public final MCDConfirmationFragment fragment;
	/**
	 * Null until showAdSpace runs; handleAdSpaceClick ignores a null or empty URL.
	 */
	public String adClickUrl;
	public final AdSpaceLoader adImageLoader;

	@BindView(R.id.layout_confirmation_number)
	LinearLayout layoutConfirmationNumber;
	@BindView(R.id.layout_fee)
	LinearLayout layoutFee;
	@BindView(R.id.layout_available)
	LinearLayout layoutAvailable;
	@BindView(R.id.tv_transfer_to)
	AppCompatTextView tvTo;
	@BindView(R.id.tv_amount)
	AppCompatTextView tvAmount;
	@BindView(R.id.tv_fee)
	AppCompatTextView tvFee;
	@BindView(R.id.tv_confirmation_number)
	AppCompatTextView tvConfirmationNumber;
	@BindView(R.id.tv_mcd_confirmation)
	AppCompatTextView tvConfirmation;
	@BindView(R.id.tv_mcd_available_date)
	AppCompatTextView tvAvailableDate;
	@BindView(R.id.tv_mcd_tooltip_submitted_info)
	CustomTextViewWithTooltip tvConfirmationSubmittedInfo;
	@BindView(R.id.img_ad_space)
	AppCompatImageView imgAdSpace;
	@BindView(R.id.progress_confirmation_adspace)
	ContentLoadingProgressBar pDialog;
	
	/**
	 * Set only from MCDCache when the fragment has arguments. If it stays null,
	 * handleDoneButtonClickEvent treats the host as available and simply finishes.
	 */
	public DepositSubmitModel submitModel;
	
	public MCDConfirmationFragmentView(LayoutInflater vi, ViewGroup container, MCDConfirmationFragment frag) {

		super();

		// Passing the container with false gives the root layout params from the container without
		// attaching it; the fragment attaches the returned view.
		rootView = vi.inflate(R.layout.fragment_mcd_confirmation, container, false);
		fragment = frag;
		unbinder = ButterKnife.bind(this, rootView);
		adImageLoader = new AdSpaceLoader(rootView.getContext());

		// As soon as the view is created, post an ad space request.
		EventBus.getDefault().post(new AdSpaceRequest());
		
		// Load view content from the fragment's bundle.
		BaseBundle extras = fragment.getArguments();
		// With no arguments, submitModel stays null and every summary view keeps its layout
		// default.
		if (extras != null) {
			try {
				submitModel = MCDCache.getInstance().getSubmitModel();
				// BaseBundle.getBoolean returns false when the key is absent, so a missing flag is
				// read as Flash Funds not selected.
				boolean is_mcd_ff_chk = extras.getBoolean("isFlashFundsSelected");

				if (submitModel != null) {
					// Flash Funds applies only when the model allows it and the user chose it.
					// Otherwise the float-date check runs next, and the standard message is the
					// fallback.
					if (submitModel.getCanChooseFlashFunds() && is_mcd_ff_chk) {
						// Deposit submission performed using Flash Funds.
						layoutAvailable.setVisibility(View.GONE);
						layoutFee.setVisibility(View.VISIBLE);
						// The fee is formatted from its double value and inserted into the fee
						// string; a null fee amount throws here and is caught below.
						tvFee.setText(rootView.getContext().getResources().getString(R.string.verbiage_mff_fee, CurrencyFormatter.format(submitModel.getFeeAmount().doubleValue())));
						tvConfirmation.setText(fragment.getActivity().getResources().getString(R.string.verbiage_ff_immediate_confirmation));
					} else if (submitModel.getIsFloatDateSpecified() && !TextUtils.isEmpty(submitModel.getFloatDate())) {
						// Deposit submitted as "Available on":
						layoutAvailable.setVisibility(View.VISIBLE);
						tvAvailableDate.setText(AppUtils.formatDayDate(submitModel.getFloatDate(), false));
						// The date is formatted a second time with the flag set to true, and only
						// the text before the first comma, with "!" appended, goes into the
						// message. If there is no comma, the whole string is used.
						String[] dateSplit = AppUtils.formatDayDate(submitModel.getFloatDate(), true).split(",");
						tvConfirmation.setText(fragment.getActivity().getResources().getString(R.string.verbiage_ff_available_later_confirmation, dateSplit[0]+"!"));
					} else {
						// Standard deposit, with default availability.
						layoutAvailable.setVisibility(View.GONE);
						tvConfirmation.setText(fragment.getActivity().getResources().getString(R.string.verbiage_standard_deposit_confirmation));
					}
					// These lines run after whichever branch was taken, so account, amount and
					// confirmation id are filled for all three cases.
					String selectedToAccount = submitModel.getAccountName();
					String amount = CurrencyFormatter.format(submitModel.getAmount());
					tvConfirmationNumber.setText(submitModel.getConfirmationId());
					tvTo.setText(selectedToAccount);
					tvAmount.setText(amount);
				}
			} catch (Exception e) {
				// Any exception stops population at the step that failed. Views set before it keep
				// their new text, and the rest keep their layout defaults.
				Logger.logMessage(PaymentTextUtils.appendExceptionMessage(e, new StringBuilder("Method:populateData(), Type:JSON exception: ")));
			}
		}
		
		// The tooltip setup runs whether or not the arguments were present.
		tvConfirmationSubmittedInfo.setmTooltipKey("MobileDepositDetailsHelp");
		tvConfirmationSubmittedInfo.setAutoLink(false);
		tvConfirmationSubmittedInfo.setTitleEnabled(true);
	}
	
	@OnClick(R.id.btn_make_another_deposit)
	public void handleMakeAnotherTransferButtonClickEvent() {
		UiUtils.closePopup2();
		MCDConfirmationFragment frag = fragment;
		// Writes 0 under "Extras" in the activity's own intent before switching fragments, so any
		// later reader of that intent sees the new value.
		frag.getActivity().getIntent().putExtra("Extras", 0);
		frag.fragmentSwitcher.switchFragment(0, null);
	}

	// Invoked when the user clicks the button to go to the MCD history
	@Override
	public final void onPositiveAction() {
		// finish() only marks the activity to close, so it can still start MCDHistoryActivity on
		// the next lines.
		fragment.getActivity().finish();
		BaseActivity activity = (BaseActivity) fragment.getActivity();
		activity.startActivityForResult(new Intent(activity, MCDHistoryActivity.class), 0);
	}

	// Invoked when the user clicks the done button of the dialog
	@Override
	public final void onNegativeAction() {
		fragment.getActivity().finish();
	}

	// Invoked when the user clicks the Done button
	@OnClick(R.id.btn_mcd_done)
	public void handleDoneButtonClickEvent() {
		// Without a submitModel loaded in the constructor, the screen just finishes. When the host is
		// unavailable, this view is the dialog listener: positive opens the history, negative just
		// finishes.
		boolean isHostAvailable = submitModel == null || submitModel.getHostAvailable();
		if (!isHostAvailable) {
			// Open a dialog to allow user to optionally go to MCDHistory page for pending cases:
			Resources r = rootView.getContext().getResources();
			String message = r.getString(R.string.processing_msg_after_deposit);
			// The dialog has an empty title. This view is the listener, so the history button
			// calls onPositiveAction and Done calls onNegativeAction.
			UiUtils.showCharSequenceDialog(
					fragment.getActivity(), "", message, r.getString(R.string.alert_btn_goto_mcd_history),
					r.getString(R.string.done), this);
		} else {
			// We're done:
			fragment.getActivity().finish();
		}
	}
	
	@OnClick(R.id.img_ad_space)
	public void handleAdSpaceClick() {
		// Clicks before the ad image has loaded are ignored, because the image view has no
		// drawable yet.
		if (imgAdSpace.getDrawable() != null) {
			if (!TextUtils.isEmpty(adClickUrl)) {
				EventBus.getDefault().post(new AdSpaceRequest(adClickUrl));
			}
		}
	}

	public final void showAdSpace(String imageURL, String clickUrl ) {
		// The loader is given the progress bar, so it can show loading state while the image is
		// fetched.
		adImageLoader.loadAdSpace(imageURL, imgAdSpace, pDialog);
		adClickUrl = clickUrl ;
	}
}
