/*
 * Builds a help screen for a forgotten user ID or passcode. Its main layout stays hidden until a
 * ServiceResult arrives on the default EventBus. It then shows the layout and, depending on the
 * "RetrieveUserId" feature flag, offers either an in-app retrieve button or HTML help text with
 * clickable links. Each click posts a PasscodeAction carrying an EnrollmentAction and, for links,
 * a target address, and subscribers do the navigation. The view receives events only between
 * onShow and onHide, which register and unregister it.
 */
package com.welriren.mobilebanking.views.login;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.login.ForgotCredentialActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.UiUtils;

import app.alerts.FeatureFlags;

import app.events3.EnrollmentAction;
import app.events3.PasscodeAction;
import app.events3.ServiceResult;

public class ForgotCredentialView extends BaseView implements IView {

    public final View rootView;

    @BindView(R.id.center_loader)
    ContentLoadingProgressBar contentLoadingProgressBar;

    @BindView(R.id.main_layout)
    View mainLayout;

    @BindView(R.id.btn_retrieve_user_id)
    Button btnRetrieveUserId;

    @BindView(R.id.tv_forgot_userid_help)
    AppCompatTextView tvForgotUserIdHelp;

    public ForgotCredentialView(LayoutInflater inflater) {
        this.rootView = inflater.inflate(R.layout.activity_forgot_credential,null,false);
        ForgotCredentialActivity activity = (ForgotCredentialActivity) rootView.getContext();
                unbinder = ButterKnife.bind(this, rootView);
                activity.setSupportActionBar(rootView.findViewById(R.id.toolbar));
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                activity.getSupportActionBar().setTitle("Help with User ID or Passcode");
                // The layout is hidden when the view is built, so nothing shows until
                // refreshContent runs.
                mainLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_enroll_today)
    public void enrollToday() {
        // Posts the action without an address; the subscriber decides where enrollment goes.
        EventBus.getDefault().post(new PasscodeAction(EnrollmentAction.enrollToday));
    }

    @Override
    public final void onShow() {
                // greenrobot EventBus throws if a subscriber is registered twice, so the guard
                // makes repeated onShow calls harmless.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
    }

    @Override
    public final void onHide() {
                // The guard keeps onHide harmless when the view was never shown or is already
                // hidden.
                if (EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().unregister(this);
                }
    }

    /**
     * Makes the main layout visible on every call, then switches between the two help variants.
     */
    public final void refreshContent() {
                    mainLayout.setVisibility(View.VISIBLE);
                    if (FeatureFlags.isEnabled("RetrieveUserId")) {
                        btnRetrieveUserId.setVisibility(View.VISIBLE);
                        tvForgotUserIdHelp.setText(R.string.msg_retrieve_user_id);
                    } else {
                        btnRetrieveUserId.setVisibility(View.GONE);
                        // The HTML-mode overload of Html.fromHtml needs API level 24.
                        tvForgotUserIdHelp.setText(Html.fromHtml(rootView.getContext().getResources()
                                .getString(R.string.forgot_user_id_web), Html.FROM_HTML_MODE_COMPACT));
                        // Without LinkMovementMethod, links in the spanned text would show but not
                        // respond to taps.
                        tvForgotUserIdHelp.setMovementMethod(LinkMovementMethod.getInstance());
                    }
    }

    @Subscribe
    public void onEvent(ServiceResult event) {
                    UiUtils.setProgressVisible(false, contentLoadingProgressBar);
                    refreshContent();
                    // This clears every sticky event on the default bus, not only ServiceResult,
                    // which affects all other subscribers.
                    EventBus.getDefault().removeAllStickyEvents();
    }

    @OnClick(R.id.forgot_passcode)
    public void resetPassword() {
        // The passcode-reset address is a fixed literal, unlike the retrieve-user-ID address built
        // from a resource.
        EventBus.getDefault().post(new PasscodeAction(EnrollmentAction.link, "https://onlinebanking.bank.example/Login/PasscodeReset"));
    }

    @OnClick(R.id.btn_retrieve_user_id)
    public void resetUserID() {
        // Appends the path to the baseCSSURL resource with no separator, so that resource must end
        // with a slash to form a valid address.
        EventBus.getDefault().post(new PasscodeAction(EnrollmentAction.link_retrieve_userid,
                rootView.getContext().getResources().getString(R.string.baseCSSURL) + "retrieveuserid"));
    }
}
