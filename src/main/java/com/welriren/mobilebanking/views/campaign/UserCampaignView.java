package com.welriren.mobilebanking.views.campaign;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.analytics.AnalyticsCategory;
import com.welriren.mobilebanking.model.campaign.UserCampaignModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.alerts.CampaignResponse;
import app.alerts.CampaignUtils;
import app.events3.CampaignRequest;
import app.prefs.AppSession;
import app.ui.UiUtils;

import unnamed.ErrorLogger;

public class UserCampaignView extends BaseView implements IView {
	public final View rootView;

	/**
	 * Null until onEvent stores it from the campaign; sent as the label of the INTERESTED request.
	 */
	public String deepLinkCode;

	/**
	 * Null until onEvent runs; passed to every analytics event the click handlers record.
	 */
	public String adName;

	@BindView(R.id.layout_links)
	LinearLayout layoutLinks;

	@BindView(R.id.footer_text1)
	AppCompatTextView copyrightText;
	@BindView(R.id.footer_text2)
	AppCompatTextView campaignDisclosureText;
	@BindView(R.id.progressbar)
	ContentLoadingProgressBar pDialog;
	@BindView(R.id.interstitial_bg)
	AppCompatImageView campaignImage;
	@BindView(R.id.btn_get_started_zelle)
	AppCompatButton btnGetStarted;
	@BindView(R.id.divider)
	View divider;
	@BindView(R.id.txt_remind_later)
	AppCompatTextView txtRemindLater;
	@BindView(R.id.txt_dont_show_again)
	AppCompatTextView txtDontShow;

	public UserCampaignView(LayoutInflater inflater) {

		rootView = inflater.inflate(R.layout.user_campaign_activity_view, null);
		unbinder = ButterKnife.bind(this, rootView);

		String copyrightFormat = ErrorLogger.getString(rootView, R.string.interstitial_copyright_text);
		// The pattern must match the session's SERVER_DATE text; a value in the form MM/dd/yyyy
		// HH:mm:ss yields its yyyy part as the year.
		DateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
		int year;
		try {
			AppSession.getInstance();
			Date serverDate = format.parse(AppSession.getString("SERVER_DATE"));
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(serverDate);
			year = calendar.get(Calendar.YEAR);
		} catch (ParseException e) {
			// fall back to a fixed year when the server date cannot be parsed
			year = 2018;
		}
		// The string resource is used as a format pattern with the year as its single argument.
		copyrightText.setText(String.format(copyrightFormat, year));
	}

	@OnClick(R.id.img_close)
	public void btnActionClose() {
		CampaignUtils.trackEvent(AnalyticsCategory.ACTIONS, "interstitial",
				"interstitialClose", adName);
		// Closing posts the same REMIND_LATER choice as the remind-later link; only the analytics
		// action name differs.
		EventBus.getDefault().post(new CampaignRequest(CampaignResponse.REMIND_LATER.getValue()));
	}

	@OnClick(R.id.txt_dont_show_again)
	public void btnActionDontShow() {
		CampaignUtils.trackEvent(AnalyticsCategory.ACTIONS, "interstitial",
				"interstitialDontShow", adName);
		EventBus.getDefault().post(new CampaignRequest(CampaignResponse.DO_NOT_SHOW.getValue()));
	}

	@OnClick(R.id.btn_get_started_zelle)
	public void btnActionGetStarted() {
		CampaignUtils.trackEvent(AnalyticsCategory.ACTIONS, "interstitial",
				"interstitialAction", adName);
		CampaignRequest request = new CampaignRequest(CampaignResponse.INTERESTED.getValue());
		// Only this choice carries the campaign's deep-link code, as the request's label.
		request.label = deepLinkCode;
		EventBus.getDefault().post(request);
	}

	@OnClick(R.id.txt_remind_later)
	public void btnActionRemindLater() {
		CampaignUtils.trackEvent(AnalyticsCategory.ACTIONS, "interstitial",
				"interstitialRemindMe", adName);
		EventBus.getDefault().post(new CampaignRequest(CampaignResponse.REMIND_LATER.getValue()));
	}

	@Override
	public final void onShow() {
		// EventBus throws if an object registers twice, so both lifecycle hooks check registration
		// first; registering also delivers any sticky CampaignRequest already posted.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public final void onHide() {
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	/**
	 * Because the subscription is sticky, a campaign posted before the view was shown still
	 * reaches it on register. Only requests with code 101 are handled; all others, including the
	 * 104 posted below, are ignored.
	 */
	@Subscribe(sticky = true)
	public void onEvent(final CampaignRequest request) {
		if (request.code == 101) {
			final UserCampaignModel campaign = request.campaign;
			// A 101 request without a campaign skips every UI update but is still removed below.
			if (campaign != null) {
				UiUtils.setProgressVisible(false, pDialog);
				Bitmap bmp = BitmapFactory.decodeByteArray(campaign.getImageByte(), 0, campaign
						.getImageByte().length);
				// decodeByteArray returns null for bytes it cannot decode; the image then keeps
				// its layout visibility and a 104 request is posted instead.
				if (bmp == null) {
					EventBus.getDefault().post(
							new CampaignRequest(104));
				} else {
					campaignImage.setVisibility(View.VISIBLE);
					campaignImage.setImageBitmap(bmp);
				}

				// Each action view is only ever made visible here, never hidden, so an empty text
				// leaves that view in its layout state.
				if (!TextUtils.isEmpty(campaign.getTxtGetStarted())) {
					btnGetStarted.setVisibility(View.VISIBLE);
					btnGetStarted.setText(campaign.getTxtGetStarted());
				}
				if (!TextUtils.isEmpty(campaign.getTxtRemindLater())) {
					txtRemindLater.setVisibility(View.VISIBLE);
					txtRemindLater.setText(campaign.getTxtRemindLater());
				}
				if (!TextUtils.isEmpty(campaign.getTxtDonotShow())) {
					txtDontShow.setVisibility(View.VISIBLE);
					txtDontShow.setText(campaign.getTxtDonotShow());
				}
				// With both links showing, the divider separates them; with only remind-later
				// showing, clearing weightSum and centring its text lets it stand alone. If
				// remind-later is not visible, neither branch runs.
				if (txtRemindLater.getVisibility() == View.VISIBLE) {
					if (txtDontShow.getVisibility() == View.VISIBLE) {
						divider.setVisibility(View.VISIBLE);
					} else {
						layoutLinks.setWeightSum(0.0f);
						txtRemindLater.setGravity(Gravity.CENTER);
					}
				}

				campaignDisclosureText.setText(campaign.getTxtDisclosure());
				deepLinkCode = campaign.getDeepLinkCode();
				adName = campaign.getAdName();
			}
			// Removing the sticky event keeps the same campaign from being delivered again on the
			// next onShow.
			EventBus.getDefault().removeStickyEvent(request);
		}
	}
}
