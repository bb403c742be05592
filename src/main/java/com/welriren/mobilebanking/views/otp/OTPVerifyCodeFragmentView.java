/*
 * Drives the OTP code entry screen: it inflates and binds the layout, checks the typed code and
 * talks to the rest of the app through EventBus. A continue tap with at least six non-space
 * characters posts a ContactPreferenceRequest with code 7504. Sticky ContactPreferenceRequest
 * events are handled in onEvent by their code, which shows alerts, errors or a toast, or hands a
 * ServiceResult on and finishes the activity. Events are received only between onShow and onHide,
 * which register and unregister this view. A global layout listener re-spaces the views when the
 * soft keyboard opens or closes.
 */
package com.welriren.mobilebanking.views.otp;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlazo.misnap.workflow.fragment.SimpleDialogClickListener;
import com.welriren.mobilebanking.controllers.RSACallBackNotifier;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.otp.OTPChallengeActivity;
import com.welriren.mobilebanking.controllers.fragments.otp.OTPVerifyCodeFragment;
import com.welriren.mobilebanking.model.otp.ContactModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomEditText;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.alerts.AnalyticsTracker;
import app.alerts.FeatureFlags;
import app.events3.BillPayFormState;
import app.events3.ContactPreferenceRequest;
import app.events3.ServiceResult;
import app.logging.Logger;
import app.ui.UiUtils;

import flags.AlertFlags;

public class OTPVerifyCodeFragmentView extends BaseView implements IView {

	public final Logger logger = Logger.initLogger(getClass().getSimpleName());

	@BindView(R.id.btn_otp_verify_continue)
	AppCompatButton btnContinue;
	@BindView(R.id.tv_error)
	AppCompatTextView tvError;
	@BindView(R.id.tv_resend_activation)
	AppCompatTextView resendLink;
	@BindView(R.id.inner_layout)
	LinearLayout innerLayout;
	@BindView(R.id.tv_contact_info_verbiage2)
	AppCompatTextView tvdynamicContactInfo;
	@BindView(R.id.edt_code1)
	CustomEditText editInputCode;
	@BindView(R.id.tv_contact_info_verbiage1)
	AppCompatTextView tvVerbiage;

	/**
	 * Source of the arguments bundle and of the host activity, which is used for resources, hiding
	 * the keyboard and finishing.
	 */
	public final OTPVerifyCodeFragment fragment;

	/**
	 * Set only when the arguments hold "otp_checked_Contact", otherwise it stays null;
	 * ResendConfirmClickListener reads its contact id for resend requests.
	 */
	public ContactModel contactModel;
	public final View rootView;
	/**
	 * Kept as the single instance registered on the root view's tree observer.
	 */
	public final CustomLayoutChangeListener layoutChangeListener;

	/**
	 * Hides the error text as soon as the code is edited, so a message from a failed check does
	 * not linger beside new input. The other two callbacks do nothing.
	 */
	public class CustomTextWatcher implements TextWatcher {

		public void afterTextChanged(Editable s) {
			tvError.setVisibility(View.GONE);
		}

		public void beforeTextChanged(CharSequence s, int arg1, int arg2,
				int arg3) {

		}

		public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {

		}
	}

	public OTPVerifyCodeFragmentView(LayoutInflater inflater, ViewGroup parent, OTPVerifyCodeFragment fragment){
		// Inflated with attachToRoot false, so parent only supplies layout params and rootView is
		// not added to it here.
		rootView = inflater.inflate(R.layout.fragment_otp_verify_code, parent,
				false);

		// Binding must come first, because the watcher, the paste setting and the contact text
		// below all use fields that ButterKnife sets from rootView.
		unbinder = ButterKnife.bind(this, rootView);

		this.fragment = fragment;

		editInputCode.addTextChangedListener(new CustomTextWatcher());
		// Paste and long press are both enabled, so a code copied from elsewhere can be pasted
		// into the field.
		editInputCode.setAllowPaste(true);
		editInputCode.setLongClickable(true);

		this.layoutChangeListener = new CustomLayoutChangeListener();
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutChangeListener);

		// The fragment must have an arguments bundle; the contact key inside it is optional.
		Bundle bundle = fragment.getArguments();
		if (bundle.containsKey("otp_checked_Contact")) {
			contactModel = (ContactModel) bundle
					.getSerializable("otp_checked_Contact");
			Resources resources = fragment.getActivity().getResources();

			// The masked form of the contact is formatted into otp_verify_contact_lbl and shown
			// under the verbiage.
			String dynamicContact = contactModel.getMaskedContact();
			String resultingString = resources.getString(R.string.otp_verify_contact_lbl, dynamicContact);
			tvdynamicContactInfo.setText(resultingString);
		}
	}

	/**
	 * The four LayoutParams objects are created once, changed on every layout pass and then
	 * reapplied, so any margins or gravity set in XML on these views are replaced by these values.
	 */
	public class CustomLayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

		public final android.widget.RelativeLayout.LayoutParams relativeLayoutParams = new android.widget.RelativeLayout.LayoutParams(
				android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,
				android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
		public final LinearLayout.LayoutParams contactInfoParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		public final LinearLayout.LayoutParams editCodeParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		public final LinearLayout.LayoutParams resendLinkParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		@Override
		public void onGlobalLayout() {

			Rect r = new Rect();
			// The visible frame shrinks when the keyboard is up, so comparing its bottom with the
			// full root height gives the space taken below it.
			rootView.getWindowVisibleDisplayFrame(r);
			int screenHeight = rootView.getRootView().getHeight();

			// r.bottom is the position above soft keypad or device button.
			// if keypad is shown, the r.bottom is smaller than that before.
			int keypadHeight = screenHeight - r.bottom;

			// Example: a 2000 px root with r.bottom at 1200 gives keypadHeight 800, above the 300
			// px threshold, so the compact margins apply. A 120 px navigation bar alone gives 120,
			// below the threshold, so the roomy margins apply.
			if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
				// keyboard is opened
				relativeLayoutParams.topMargin = dpToPx(OTPVerifyCodeFragmentView.this, 16);

				contactInfoParams.topMargin = dpToPx(OTPVerifyCodeFragmentView.this, 7);
				contactInfoParams.gravity = Gravity.CENTER;

				editCodeParams.topMargin = dpToPx(OTPVerifyCodeFragmentView.this, 16);
				editCodeParams.gravity = Gravity.CENTER;

				resendLinkParams.bottomMargin = dpToPx(OTPVerifyCodeFragmentView.this, 10);
			} else {
				// keyboard is closed
				relativeLayoutParams.topMargin = dpToPx(OTPVerifyCodeFragmentView.this, 40);

				contactInfoParams.topMargin = dpToPx(OTPVerifyCodeFragmentView.this, 15);
				contactInfoParams.gravity = Gravity.CENTER;

				editCodeParams.topMargin = dpToPx(OTPVerifyCodeFragmentView.this, 40);
				editCodeParams.gravity = Gravity.CENTER;

				resendLinkParams.bottomMargin = dpToPx(OTPVerifyCodeFragmentView.this, 15);

			}
			// setLayoutParams requests a new layout, so this listener runs again; while the
			// keyboard state is unchanged it computes the same values.
			innerLayout.setLayoutParams(relativeLayoutParams);
			tvdynamicContactInfo.setLayoutParams(contactInfoParams);
			editInputCode.setLayoutParams(editCodeParams);

			// Set outside the branch because both keyboard states center the resend link.
			resendLinkParams.gravity = Gravity.CENTER;
			resendLink.setLayoutParams(resendLinkParams);
		}
	}

	/**
	 * Converts using the display metrics of rootView's resources and truncates the result toward
	 * zero. For example, 7 dp at density 2.75 is 19.25, which becomes 19 px.
	 */
	public static int dpToPx(OTPVerifyCodeFragmentView view, int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				view.rootView.getResources().getDisplayMetrics());
	}

	/**
	 * Hands BaseActivity.callService a Callable that opens the agreement page in a titled web view
	 * and returns 1, then records the click for analytics. rootView's context must be a
	 * BaseActivity or the cast fails.
	 */
	@OnClick({ R.id.txt_dsa })
	public void dsaTV() {

		((BaseActivity) rootView.getContext()).callService(new Callable() {
			public Object call() {
				((BaseActivity) rootView.getContext())
						.openWebViewWithTitle(
								rootView.getContext().getResources()
										.getString(R.string.DSA_Title),
								"https://asset.bank.example/Documents/html/DSA.htm",
								false);
				return 1;
			}
		}, false);

		AnalyticsTracker.trackEvent("clickAction",
				AnalyticsTracker.singleEntryMap("customLinkName", "Digital Services Agreement"));
	}

	/**
	 * The isRegistered guard avoids the exception EventBus throws when the same subscriber
	 * registers twice. Because onEvent is a sticky subscriber, registering also delivers any
	 * pending sticky ContactPreferenceRequest at once.
	 */
	@Override
	public final void onShow() {
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	/**
	 * After this call no events reach onEvent; any reply posted sticky while the view is hidden is
	 * delivered at the next onShow.
	 */
	@Override
	public final void onHide() {
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	/**
	 * Used by ResendConfirmClickListener to clear the field before a resend.
	 */
	public final CustomEditText getEditInputCode() {
		return editInputCode;
	}

	@OnClick(R.id.btn_otp_verify_continue)
	public void onContinueClick() {
		editInputCode.requestFocus();
		UiUtils.hideSoftKeyboard(fragment.getActivity());
		// The code fails if it is blank after trimming or has fewer than 6 characters once spaces
		// are removed. For example, "12 34 5" strips to "12345", which is length 5, so the error
		// shows; "123 456" strips to 6 characters and passes.
		if (TextUtils.isEmpty(editInputCode.getText().toString().trim())
				|| editInputCode.getText().toString().replaceAll(" ", "")
						.length() < 6) {
			// The wording depends on AlertFlags.trustedDeviceStatus: the string "11" selects the
			// login variant and any other value the generic one. The same text is announced for
			// accessibility.
			if (!TextUtils.isEmpty(AlertFlags.trustedDeviceStatus.toString())
					&& AlertFlags.trustedDeviceStatus.toString().equals("11")) {
				tvError.setText(fragment.getActivity().getResources()
						.getString(R.string.invalid_otp_message_login));
				tvError.announceForAccessibility(fragment.getActivity().getResources()
						.getString(R.string.invalid_otp_message_login));
			} else {
				tvError.setText(fragment.getActivity().getResources()
						.getString(R.string.invalid_otp_message));
				tvError.announceForAccessibility(fragment.getActivity().getResources()
						.getString(R.string.invalid_otp_message));

			}

			tvError.setVisibility(View.VISIBLE);
		} else {
			tvError.setVisibility(View.GONE);
			// The raw text, spaces included, is what gets posted, even though the length check
			// above counted it without spaces.
			EventBus.getDefault().post(
					new ContactPreferenceRequest(
							7504,
							editInputCode.getText().toString()));
			AnalyticsTracker.trackEvent("clickAction",
					AnalyticsTracker.singleEntryMap("customLinkName", "Continue"));
		}
	}

	/**
	 * Dispatches on result.code. Each handled branch hides the progress indicator and removes the
	 * sticky event, so the event is not delivered again at the next register. Codes other than
	 * 7511, 7509, 7502, 7503 and 7506 are ignored and stay sticky.
	 */
	@Subscribe(sticky = true)
	public void onEvent(ContactPreferenceRequest result) {
		if (result.code == 7511) {
			UiUtils.showProgress(rootView.getContext(), false, false);
			// For this code the phone field carries the alert's message body.
			UiUtils.showLinkifiedAlert("", result.phone,
					fragment.getActivity());
			EventBus.getDefault().removeStickyEvent(result);
		} else if (result.code == 7509) {
			// For 7509 the channel field must hold a ServiceResult; any other type fails this
			// cast.
			ServiceResult verifyResult = (ServiceResult) result.channel;

			UiUtils.showProgress(rootView.getContext(), false, false);

			// If a notifier is pending, the result is rebuilt with the notifier's requestData and
			// given to its callback between prepare and release. The static instance is then
			// cleared so a later result cannot reach the same callback.
			RSACallBackNotifier notifier = RSACallBackNotifier.instance;
			if (notifier != null) {
				// Hand the result, tagged with the notifier's request data, to the waiting callback
				ServiceResult notifiedResult = new ServiceResult(verifyResult.data,
						verifyResult.status, notifier.requestData);
				notifier.prepare();
				notifier.callback.onResult(notifiedResult);
				notifier.release();
				RSACallBackNotifier.instance = null;
			} else {
				/*
				 * No RSACallBackNotifier is waiting, so the OTP was requested
				 * from the Bill Pay Review screen; post the result sticky.
				 */
				logger.logMessage("Process Result Failed Coming From PayBillReviewFragment");
				EventBus.getDefault().postSticky(
						new BillPayFormState(verifyResult));
			}

			// The event is removed before finishing, so a later subscriber does not receive this
			// result again. The activity finishes on both paths.
			EventBus.getDefault().removeStickyEvent(result);
			fragment.getActivity().finish();
		} else if (result.code == 7502) {
			FeatureFlags.record("rsaOTPResend");
			UiUtils.showProgress(rootView.getContext(), false, false);
			// Assumes the host is an OTPChallengeActivity, whose viewHolder root layout supplies
			// the parent used to inflate the toast layout.
			OTPChallengeActivity activity = (OTPChallengeActivity) fragment
					.getActivity();
			String message = fragment.getActivity().getResources()
					.getString(R.string.activation_resend_success_msg);
			LayoutInflater li = activity.getLayoutInflater();
			View layout = li.inflate(
					R.layout.activation_resend_success,
					(ViewGroup) activity.viewHolder.rootLayout
							.findViewById(R.id.toast_root_layout));
			// A custom toast view carries the success message and is shown for the long duration.
			Toast toast = new Toast(activity.getApplicationContext());

			AppCompatTextView successMessage = (AppCompatTextView) layout
					.findViewById(R.id.tv_success_msg);

			successMessage.setText(message);
			toast.setGravity(
					87, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			toast.show();

			EventBus.getDefault().removeStickyEvent(result);
		} else if (result.code == 7503) {
			FeatureFlags.record("rsaOTPResendFailed");
			UiUtils.showProgress(rootView.getContext(), false, false);
			UiUtils.showLinkifiedAlert("", result.phone,
					fragment.getActivity());
			EventBus.getDefault().removeStickyEvent(result);
		} else if (result.code == 7506) {
			UiUtils.showProgress(rootView.getContext(), false, false);

			// Follows the same trusted-device rule as onContinueClick, except that the non-login
			// error text comes from result.phone instead of a resource.
			if (!TextUtils.isEmpty(AlertFlags
					.trustedDeviceStatus.toString())
					&& AlertFlags.trustedDeviceStatus
							.toString().equals("11")) {
				tvError.setText(rootView.getResources()
						.getString(R.string.invalid_otp_message_login));
				tvError.announceForAccessibility(rootView.getResources()
						.getString(R.string.invalid_otp_message_login));
			} else {
				tvError.setText(result.phone);
				tvError.announceForAccessibility(result.phone);

			}

			tvError.setVisibility(View.VISIBLE);
			// Records the failed submission for analytics after the error is shown.
			AnalyticsTracker.trackEvent("otpSubmitFailure",
					AnalyticsTracker.singleEntryMap("errorCode", "code does not match records"));
			EventBus.getDefault().removeStickyEvent(result);
		}
	}

	/**
	 * Asks for confirmation in a non-cancelable dialog. Only the positive button, through
	 * ResendConfirmClickListener, clears the field and posts the resend request; the negative
	 * button uses SimpleDialogClickListener.
	 */
	@OnClick(R.id.tv_resend_activation)
	public void onResendCodeClick() {
		UiUtils.hideSoftKeyboard(fragment.getActivity());
		Resources resources = fragment.getActivity().getResources();
		String message = resources
				.getString(R.string.otp_message_alert_resend_code);
		AlertDialog dialog = new AlertDialog.Builder(fragment.getActivity())
				.setTitle(
						resources
								.getString(R.string.otp_header_alert_resend_activation_code))
				.setMessage(message)
				.setCancelable(false)
				.setPositiveButton(
						resources.getString(R.string.otp_positive_btn_resend_alert),
						new ResendConfirmClickListener(
								OTPVerifyCodeFragmentView.this))
				.setNegativeButton(
						resources
								.getString(R.string.neagative_btn_resend_alert),
						new SimpleDialogClickListener(8)).create();
		dialog.show();

		AnalyticsTracker.trackEvent("clickAction",
				AnalyticsTracker.singleEntryMap("customLinkName", "Resend"));
	}

	/**
	 * Follows the same pattern as dsaTV, but opens the privacy notice page and records a different
	 * analytics label.
	 */
	@OnClick({ R.id.txt_privacy })
	public void privacyTV() {

		((BaseActivity) rootView.getContext()).callService(new Callable() {
			public Object call() {
				((BaseActivity) rootView.getContext())
						.openWebViewWithTitle(rootView.getContext()
								.getResources()
								.getString(R.string.lbl_privacy_notice),
								"https://www.bank.example/privacy", false);
				return 1;
			}
		}, false);

		AnalyticsTracker.trackEvent("clickAction",
				AnalyticsTracker.singleEntryMap("customLinkName", "Privacy Notice"));
	}
}
