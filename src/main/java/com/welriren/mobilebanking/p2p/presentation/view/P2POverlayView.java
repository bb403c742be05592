/*
 * Builds the P2P overlay screen. It inflates the layout and lets ButterKnife fill the annotated
 * widget fields. It then reads the hosting activity's launch intent and the shared
 * FeatureFlags.settings to choose which image, buttons and messages appear. All of this setup runs
 * once, in the constructor. Each button click sets the activity's result code and finishes it, so
 * the caller tells outcomes apart by code 11 or 12 and by whether the intent comes back as data.
 */
package com.welriren.mobilebanking.p2p.presentation.view;

import android.content.Intent;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.p2p.presentation.activity.P2POverlayActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import app.alerts.FeatureFlags;

public class P2POverlayView extends BaseView implements IView {

    public final View view;
    public final P2POverlayActivity activity;
    public final Intent intent;

    @BindView(R.id.layout_confirmation_review)
    RelativeLayout layoutConfirmReview;
    @BindView(R.id.img_p2p_overlay)
    AppCompatImageView imageView;
    @BindView(R.id.tv_p2p_overlay_verbiage1)
    AppCompatTextView tvVerbiage1;
    @BindView(R.id.tv_p2p_overlay_verbiage2)
    AppCompatTextView tvVerbiage2;
    @BindView(R.id.btn_p2p_overlay_ok)
    AppCompatButton okButton;
    @BindView(R.id.btn_p2p_overlay_ok2)
    AppCompatButton okButton2;
    @BindView(R.id.btn_p2p_overlay_cancel)
    AppCompatButton cancelButton;

    public P2POverlayView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.activity_p2p_overlay, null);
        unbinder = ButterKnife.bind(this, view);

        // The view's context must be a P2POverlayActivity or this cast throws ClassCastException;
        // activity and intent are kept in fields for the click handlers.
        activity = (P2POverlayActivity) view.getContext();
        intent = activity.getIntent();

        // Image
        if (intent.hasExtra("overlayHead")
                && intent.getIntExtra("overlayHead", 0) == 1) {
            // Only overlayHead 1 hides the image; a missing extra reads as 0, so a value of 8 or
            // no extra at all leaves it visible.
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }

        // Buttons
        if(("".equals(FeatureFlags.settings.getOkButton()) || FeatureFlags.settings.getOkButton() == null) && FeatureFlags.settings.getActionButton() != null) {
            okButton2.setVisibility(View.VISIBLE);
            okButton2.setText(FeatureFlags.settings.getActionButton());

            cancelButton.setVisibility(View.VISIBLE);
            // An empty skip label keeps the cancel button's text from the layout.
            if(!FeatureFlags.settings.getSkipButton().equals("")) {
                cancelButton.setText(FeatureFlags.settings.getSkipButton());
            }
            okButton.setVisibility(View.GONE);
        } else if (FeatureFlags.settings.getOkButton() != null && !FeatureFlags.settings.getOkButton().equals("")) {
            okButton.setVisibility(View.VISIBLE);
            okButton.setText(FeatureFlags.settings.getOkButton());
            okButton2.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
        }

        // Pending Token
        if (intent.hasExtra("tokenPendingPayments")
                && intent.getIntExtra("tokenPendingPayments", 0) == 3) {
            // Only the icon changes here, because visibility was settled above; with overlayHead 1
            // the swapped icon stays hidden.
            imageView.setImageResource(R.drawable.dollar_overlay_icon);
        }

        // Error title
        if (FeatureFlags.settings.getErrorTitle() == null || FeatureFlags.settings.getErrorTitle().equals("")) {
            // A null and an empty title are treated alike: both remove the first text line from
            // the layout rather than showing it blank.
            tvVerbiage1.setVisibility(View.GONE);
        } else {
            tvVerbiage1.setVisibility(View.VISIBLE);
            tvVerbiage1.setText(FeatureFlags.settings.getErrorTitle());
        }

        // Error Desc
        if (FeatureFlags.settings.getErrorDesc() == null || FeatureFlags.settings.getErrorDesc().equals("")) {
            tvVerbiage2.setVisibility(View.GONE);
        } else {
            tvVerbiage2.setVisibility(View.VISIBLE);
            tvVerbiage2.setText(FeatureFlags.settings.getErrorDesc());
            // The hasExtra check matters for restrictedSendRequestPayment. Its match value is 0,
            // the same as the default, so without the check every intent lacking the extra would
            // match. When either flag matches, the description is parsed as HTML and
            // LinkMovementMethod makes its links tappable; otherwise it stays plain text.
            if ((intent.hasExtra("restrictedSendRequestPayment")
                    && intent.getIntExtra("restrictedSendRequestPayment", 0) == 0)
                    || (intent.hasExtra("activeTokenrestricted")
                    && intent.getIntExtra("activeTokenrestricted", 0) == 5)) {
                tvVerbiage2.setText(Html.fromHtml(FeatureFlags.settings.getErrorDesc()));
                tvVerbiage2.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                tvVerbiage2.setText(FeatureFlags.settings.getErrorDesc());
            }
        }
    }

    @OnClick(R.id.btn_p2p_overlay_ok)
    public void onOverlayOkClick(View view) {
        // Result is 11 when the activity's shouldFinish flag is set, otherwise 12; the launch
        // intent is returned as result data either way.
        if (activity.shouldFinish) {
            activity.setResult(11, activity.getIntent());
        } else {
            activity.setResult(12, activity.getIntent());
        }
        activity.finish();
    }

    @OnClick(R.id.btn_p2p_overlay_ok2)
    public void onOverlayOkClick2(View view) {
        // overlayHead 8 is the only case that logs an accept analytics action; the result logic
        // after it matches onOverlayOkClick.
        if (intent.getIntExtra("overlayHead", 0) == 8) {
            activity.logAnalyticsAction("p2pTokenTransferAcceptAction");
        }
        if (activity.shouldFinish) {
            activity.setResult(11, activity.getIntent());
        } else {
            activity.setResult(12, activity.getIntent());
        }
        activity.finish();
    }

    @OnClick(R.id.btn_p2p_overlay_cancel)
    public void onOverlayCancelClick(View view) {
        int overlayHead = intent.getIntExtra("overlayHead", 0);
        if (overlayHead == 8) {
            activity.logAnalyticsAction("p2pTokenTransferDeclineAction");
        }
        // Cancel always yields 12 with no data intent, whatever shouldFinish holds, and logs a
        // decline action only for overlayHead 8.
        activity.setResult(12);
        activity.finish();
    }
}
