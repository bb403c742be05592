/*
 * Drives the mobile-deposit screen for MCDActivity, switching between an eligibility/terms panel
 * and a three-step deposit flow. Construction binds views, sets up the action bar and posts the
 * initial status request through StatusEventCallable. A status string later decides which panel
 * appears in showUserPermission. An eligible user moves on to setupProgressFragment, which hosts
 * the step indicator. showStep then swaps the details, review and confirmation fragments into one
 * container and keeps the indicator in step.
 */
package com.welriren.mobilebanking.views.deposit;

import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.deposit.MCDActivity;
import com.welriren.mobilebanking.controllers.fragments.NewBaseFragment;
import com.welriren.mobilebanking.controllers.fragments.NewProgressFragment;
import com.welriren.mobilebanking.controllers.fragments.deposit.MCDConfirmationFragment;
import com.welriren.mobilebanking.controllers.fragments.deposit.MCDDetailsFragment;
import com.welriren.mobilebanking.controllers.fragments.deposit.MCDReviewFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import viewutil.ViewUtils;
import app.ui.AppUtils;
import colors.ColorUtils;
import app.logging.Logger;
import unnamed.ErrorLogger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class MCDView extends BaseView implements IView
{
	//region Views
	@BindView(R.id.toolbar) public Toolbar toolbar;
	/**
	 * The constructor sets this text twice; mcd_suspended_title is the one left showing.
	 */
	@BindView(R.id.mcd_toolbar_title) public AppCompatTextView title;
	@BindView(R.id.layout_user_permission) LinearLayout layoutUserPermission;
	@BindView(R.id.layout_mcd_activity) LinearLayout layoutMCDActivity;
	@BindView(R.id.tv_user_permission_msg) AppCompatTextView tvUserPermission;
	@BindView(R.id.btn_dsa_back) AppCompatButton btnBack;
	@BindView(R.id.btn_dsa_confirm) AppCompatButton btnConfirm;
	@BindView(R.id.img_warning) AppCompatImageView imgWarning;
	@BindView(R.id.mcd_scroll) ScrollView scrollMcd;
	//endregion Views

	public static final String[] STEP_TITLES = {
			"Details",
			"Review",
			"Confirmed"
	};

	/**
	 * Used by isAfterCutoffTime to report date parsing errors.
	 */
	public final Logger logger;
	public final View rootView;
	/**
	 * Holds the last index passed to showStep (0 details, 1 review, 2 confirmation), even when
	 * that index matched no case.
	 */
	public int currentStep;

	public NewBaseFragment currentFragment;
	/**
	 * showStep dereferences this in every case, so setupProgressFragment must run before any
	 * showStep call.
	 */
	public NewProgressFragment progressFragment;

	/**
	 * The inflated root's context must be an MCDActivity, since every action-bar and fragment call
	 * casts it. The constructor ends by queueing StatusEventCallable in mode 0 through
	 * callService.
	 */
	public MCDView(LayoutInflater inflater) {
        logger = Logger.initLogger(getClass().getSimpleName());

		rootView = inflater.inflate(R.layout.activity_mcd, null);
		unbinder = ButterKnife.bind(this, rootView);
		((MCDActivity) rootView.getContext()).setSupportActionBar(toolbar);

		((MCDActivity) rootView.getContext()).getSupportActionBar().setTitle(null);
		title.setText(R.string.mcd_title);
		ViewUtils.setAccessibilityHeading(title, true);

		((MCDActivity) rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		((MCDActivity) rootView.getContext()).getSupportActionBar().setHomeButtonEnabled(true);
		((MCDActivity) rootView.getContext()).getSupportActionBar().setTitle(null);
		title.setText(R.string.mcd_suspended_title);
		ViewUtils.setAccessibilityHeading(title, true);

		((BaseActivity) rootView.getContext()).callService(new StatusEventCallable(this, 0), true);
	}

	@OnClick(R.id.btn_dsa_back)
	public void handleDSABackPress() {
		((MCDActivity) rootView.getContext()).finish();
	}

	/**
	 * Confirming the terms queues StatusEventCallable in mode 1, which posts a different deposit
	 * request from the one sent at construction.
	 */
	@OnClick(R.id.btn_dsa_confirm)
	public void handleDSAConfirmPress() {
		((BaseActivity) rootView.getContext()).callService(new StatusEventCallable(this, 1), true);
	}

	public final ScrollView getScrollView() {
		return scrollMcd;
	}

	/**
	 * Returns true when the server time in AppUtils.region falls at or after hour 21. A value with
	 * time 21:05:00 gives hour "21", so the result is true. A value with time 20:59:59 gives 20,
	 * so the result is false. A null, unparseable or non-numeric value is logged and yields false.
	 */
	public final boolean isAfterCutoffTime() {
		boolean result = false;
		Logger logger = this.logger;

		try {
			// Локаль (для формата времени)
			Locale locale = Locale.US;
			// Locale.US is fixed so parsing and the hour format do not change with the device
			// locale.
			DateFormat localeDF = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", locale);
			DateFormat hourDF = new SimpleDateFormat("HH", locale);

			// Парсинг серверного времени
			Date date = localeDF.parse(AppUtils.region);
			// The "HH" pattern yields the 24-hour hour as two digits, which parseInt reads
			// directly.
			String serverHour = hourDF.format(Objects.requireNonNull(date));
			Object time = hourDF.getCalendar().getTime();
			time.toString();

			// Проверка: серверное время — 21 час или позже
			if (Integer.parseInt(serverHour) >= 21) {
				Objects.toString(hourDF.getCalendar().getTime());
				result = true;
			}
		}
		catch (Exception e) {
			ErrorLogger.logError(e, new StringBuilder("error in parsing server date/time ==> "), logger);
		}
		return result;
	}

	/**
	 * Swaps the permission panel for the deposit layout and installs a three-label step indicator
	 * before showing the details step.
	 */
	public final void setupProgressFragment() {
		layoutUserPermission.setVisibility(View.GONE);
		layoutMCDActivity.setVisibility(View.VISIBLE);
		NewProgressFragment fragment = new NewProgressFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("numSteps", 3);
		bundle.putStringArray("stepLabels", STEP_TITLES);
		fragment.setArguments(bundle);
		progressFragment = fragment;
		FragmentManager supportFragmentManager = ((MCDActivity) rootView.getContext()).getSupportFragmentManager();
		FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
		backStackRecord.replace(R.id.progress_fragment_container, progressFragment);
		backStackRecord.commitAllowingStateLoss();
		// commitAllowingStateLoss only schedules the transaction, so the progress fragment may not
		// be added yet here; that is why step 0 checks isAdded and the view below may still be
		// null.
		showStep(0, null);
		View progressView = progressFragment.getView();
		if (progressView != null) {
			progressView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Each case replaces whatever is in mcd_container and moves the indicator to the matching
	 * step. Steps 0 and 2 show a close icon with up navigation off, while step 1 enables up
	 * navigation. A step outside 0–2 changes nothing on screen and leaves currentFragment null.
	 */
	public final void showStep(int step, Bundle bundle) {
		NewBaseFragment fragment = null;
		this.currentStep = step;
		FragmentManager supportFragmentManager;
		FragmentTransaction backStackRecord;
		switch (step) {
			case 0:
				((MCDActivity) rootView.getContext()).getSupportActionBar().setHomeButtonEnabled(false);
				fragment = new MCDDetailsFragment();
				fragment.setArguments(bundle);
				((MCDActivity) rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
				toolbar.setNavigationIcon(R.drawable.icon_close_button);
				// Guards the first call from setupProgressFragment, where the indicator's
				// transaction may still be pending; steps 1 and 2 assume it is already attached.
				if (progressFragment.isAdded()) {
					progressFragment.updateSteps(0);
				}
				supportFragmentManager = ((MCDActivity) rootView.getContext()).getSupportFragmentManager();
				backStackRecord = supportFragmentManager.beginTransaction();
				backStackRecord.replace(R.id.mcd_container, fragment, null);
				backStackRecord.commitAllowingStateLoss();
				break;
			case 1:
				fragment = new MCDReviewFragment();
				fragment.setArguments(bundle);
				((MCDActivity) rootView.getContext()).getSupportActionBar().setHomeButtonEnabled(true);
				((MCDActivity) rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
				progressFragment.updateSteps(1);
				supportFragmentManager = ((MCDActivity) rootView.getContext()).getSupportFragmentManager();
				backStackRecord = supportFragmentManager.beginTransaction();
				// Only the review fragment gets a tag, "review", so it can be found later through
				// the fragment manager.
				backStackRecord.replace(R.id.mcd_container, fragment, "review");
				backStackRecord.commitAllowingStateLoss();
				break;
			case 2:
				fragment = new MCDConfirmationFragment();
				fragment.setArguments(bundle);
				((MCDActivity) rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
				toolbar.setNavigationIcon(R.drawable.icon_close_button);
				progressFragment.updateSteps(2);
				supportFragmentManager = ((MCDActivity) rootView.getContext()).getSupportFragmentManager();
				backStackRecord = supportFragmentManager.beginTransaction();
				backStackRecord.replace(R.id.mcd_container, fragment, null);
				backStackRecord.commitAllowingStateLoss();
				break;
		}
		// currentFragment is assigned after the transaction is committed; the fragment may not be
		// attached yet when this is read.
		currentFragment = fragment;
	}

	/**
	 * errorMsg is parsed as HTML, and the LinkMovementMethod set at the end makes any anchors in
	 * it tappable. The confirm button is hidden and Back is restyled as the green primary action.
	 */
	public final void showIneligibleError(String errorMsg) {
		((MCDActivity) rootView.getContext()).setPageName("depositIneligibleError");
		((MCDActivity) rootView.getContext()).logPageActivityAnalytics("pageLoad", "depositIneligibleError");
		imgWarning.setVisibility(View.VISIBLE);
		tvUserPermission.setText(Html.fromHtml(errorMsg));
		btnConfirm.setVisibility(View.GONE);
		btnBack.setTextColor(ColorUtils.getColor(this.rootView.getContext(), android.R.color.white));
		btnBack.setBackgroundResource(R.drawable.btn_green);
		tvUserPermission.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * "NotEnrolled" shows the terms text with two tappable links and both buttons. Any other
	 * status is treated as an HTML error message.
	 */
	public final void showUserPermission(String status) {
		((MCDActivity) rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		layoutMCDActivity.setVisibility(View.GONE);
		layoutUserPermission.setVisibility(View.VISIBLE);

		if (status.equals("NotEnrolled")) {
			((MCDActivity) rootView.getContext()).setPageName("depositTerms");
			((MCDActivity) rootView.getContext()).logPageActivityAnalytics("pageLoad", "depositTerms");

			// The offset 36 is the length of the fixed text `"XYZ Mobile Deposit" section of the
			// `, so the first link starts where DSA_Title begins. Changing that literal or the
			// message resource means recomputing it.
			int startIndex1 = (rootView.getContext().getResources().getString(R.string.mcd_dsa_confirmation_msg).length() + 36);
			int endIndex1 = startIndex1 + (rootView.getContext().getResources().getString(R.string.DSA_Title).length());

			SpannableStringBuilder ss1 =  new SpannableStringBuilder(rootView.getContext().getResources().getString(R.string.mcd_dsa_confirmation_msg) + "\"XYZ Mobile Deposit\" section of the " + rootView.getContext().getResources().getString(R.string.DSA_Title) + " and your use of the Mobile App is subject to our " + rootView.getContext().getResources().getString(R.string.lbl_privacy_notice) + ".");
			ClickableSpan clickableSpan1 = new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					((BaseActivity) rootView.getContext()).openWebViewWithTitle(rootView.getContext().getResources().getString(R.string.DSA_Title), "https://www.bank.example/dsa", false);
				}
			};

			ss1.setSpan(clickableSpan1, startIndex1, endIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			// The 50 is the length of the fixed text " and your use of the Mobile App is subject
			// to our ", placing the second link over the privacy-notice label. It shifts with the
			// same pieces as the first offset.
			int startIndex2 = (rootView.getContext().getResources().getString(R.string.mcd_dsa_confirmation_msg).length() + 36) + (rootView.getContext().getResources().getString(R.string.DSA_Title).length()) + 50;
			int endIndex2 = startIndex2 + (rootView.getContext().getResources().getString(R.string.lbl_privacy_notice).length());

			ClickableSpan clickableSpan2 = new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					((BaseActivity) rootView.getContext()).openWebViewWithTitle(rootView.getContext().getResources().getString(R.string.lbl_privacy_notice), "https://www.bank.example/privacy", false);
				}
			};

			ss1.setSpan(clickableSpan2, startIndex2, endIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			tvUserPermission.setText(ss1);
			tvUserPermission.setMovementMethod(LinkMovementMethod.getInstance());
			imgWarning.setVisibility(View.GONE);
			btnConfirm.setVisibility(View.VISIBLE);
			btnBack.setTextColor(ColorUtils.getColor(this.rootView.getContext(), R.color.copyright_txt_bg));
			btnBack.setBackgroundResource(R.drawable.btn_white);
			btnConfirm.setTextColor(ColorUtils.getColor(this.rootView.getContext(), android.R.color.white));
			btnConfirm.setBackgroundResource(R.drawable.btn_green);
		} else {
			// Auto-linking is switched off before HTML containing an anchor is set, so the text
			// view does not scan for links of its own. Either way the status goes to
			// showIneligibleError.
			if (status.endsWith("</a>.")) {
				tvUserPermission.setAutoLinkMask(0);

				showIneligibleError(status);
			} else {
				showIneligibleError(status);
			}
		}
	}
}
