/*
 * Builds the logged-out screen: the constructor inflates the layout, binds its views and picks one
 * of three message variants from the launching activity's intent extras. Banner image loading goes
 * through AdSpaceLoader via loadAdSpace, which also records the link that a later banner tap posts
 * as an AdSpaceRequest on the default EventBus. Tapping the login text posts a NavigationEvent on
 * the same bus instead.
 */
package com.welriren.mobilebanking.views.login;

import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import app.events3.AdSpaceRequest;
import app.events3.NavigationEvent;
import app.events3.ScreenResult;
import app.imagecache.AdSpaceLoader;
import app.logging.Logger;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.login.LogOutActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import org.greenrobot.eventbus.EventBus;

public class LogOutView extends BaseView implements IView {
    public final  Logger            logger      = Logger.initLogger(getClass().getSimpleName());
    public final  View              rootView;
    @BindView(R.id.img_ad_space)
    AppCompatImageView imgAdSpace;
    @BindView(R.id.layout_ad_space)
    public    RelativeLayout       layoutAdSpace;
    @BindView(R.id.tv_logout_head)
    AppCompatTextView  logoutMessage;
    @BindView(R.id.img_warning)
    AppCompatImageView imgWarning;
    public final AdSpaceLoader     adLoader;
    @BindView(R.id.progress_confirmation_adspace)
    ContentLoadingProgressBar pDialog;
    /**
     * Set only by loadAdSpace; while it is null or empty, banner taps post nothing.
     */
    public       String            adLink;

    public LogOutView(LayoutInflater inflater) {
        super();
        rootView = inflater.inflate(R.layout.activity_log_out, null);
        // The cast requires the inflated root's context to be a LogOutActivity; that activity then
        // supplies the intent extras, the resources and the loader's context.
        LogOutActivity logOutActivity=(LogOutActivity)rootView.getContext();
        adLoader =new AdSpaceLoader(logOutActivity);
        // Binding must come before the branches below, since every annotated field stays null
        // until ButterKnife assigns it; the returned Unbinder is kept for releasing the views
        // later.
        this.unbinder = ButterKnife.bind(this, rootView);
        // TimeOut is tested first, so when both flags are true the timeout text is shown and
        // RSALogout is ignored.
        if(logOutActivity.getIntent().getBooleanExtra("TimeOut",false)) {
            imgWarning.setVisibility(View.VISIBLE);
            logoutMessage.setText(logOutActivity.getResources().getString(R.string.security_time_out_msg));
            logoutMessage.setContentDescription(logOutActivity.getResources().getString(R.string.security_time_out_msg));
            logoutMessage.setGravity(Gravity.NO_GRAVITY);
        }else if(logOutActivity.getIntent().getBooleanExtra("RSALogout",false)){
            imgWarning.setVisibility(View.VISIBLE);
            // The errorMessage extra is parsed as HTML and LinkMovementMethod makes its links
            // tappable, while the content description gets the raw string, markup included.
            logoutMessage.setText(Html.fromHtml(logOutActivity.getIntent().getStringExtra("errorMessage")));
            logoutMessage.setContentDescription(logOutActivity.getIntent().getStringExtra("errorMessage"));
            logoutMessage.setGravity(Gravity.NO_GRAVITY);
            logoutMessage.setLinksClickable(true);
            logoutMessage.setMovementMethod(LinkMovementMethod.getInstance());
        }else {
            // Default case when neither flag is set: centered standard logout text, with the
            // warning icon removed from the layout.
            logoutMessage.setGravity(Gravity.CENTER);
            imgWarning.setVisibility(View.GONE);
            logoutMessage.setText(logOutActivity.getResources().getString(R.string.logout_txt));
            logoutMessage.setContentDescription(logOutActivity.getResources().getString(R.string.logout_txt));

        }
    }

    @OnClick(R.id.img_ad_space)
    public void handleAdSpaceClick() {
        // A tap does nothing until the banner has a drawable and a non-empty link, e.g. before any
        // image is set or after loadAdSpace was given an empty link.
        if (imgAdSpace.getDrawable() != null && !TextUtils.isEmpty(adLink)) {
            EventBus.getDefault().post(new AdSpaceRequest(adLink));
        }
    }



    @Override
    public final ContentLoadingProgressBar getPDialog() {
        return pDialog;
    }


    public final void loadAdSpace(final String imgUrl, final String adLink) {
        // Hands the target image view and the progress bar to the loader; adLink is replaced on
        // every call, so the latest call decides what a tap posts.
        adLoader.load(imgUrl,imgAdSpace,pDialog);

        this.adLink = adLink;
    }

    @OnClick(R.id.tv_login)
    public void loginBack(){
        EventBus.getDefault().post( new NavigationEvent( ScreenResult.nextScreen ));
    }

}
