/*
 * Runs the sign-out screen. On creation it resets config stores, records a logout or timeout page
 * view and stops the session timer. When a session id is stored, it shows a progress dialog and
 * requests the logout ad space. The sticky AdSpaceRequest reply decides whether the ad is shown
 * and then starts the server logout: through LogOutBusinessLogic after a timeout, or otherwise as
 * a Logout request to the auth endpoint. NavigationEvent results clear the local session; success
 * also drops cached tokens and logs out of the authorization manager, and nextScreen returns to
 * LoginActivity.
 */
package com.welriren.mobilebanking.controllers.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.meltatec.client.android.sdk.MeltaTecClient;
import com.meltatec.client.android.sdk.core.lifecycle.State;
import com.welriren.mobilebanking.businesslogic.CommonBusinessLogic;
import com.welriren.mobilebanking.businesslogic.LogOutBusinessLogic;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.model.AdSpaceModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.login.LogOutView;
import com.worklight.wlclient.api.WLAuthorizationManager;

import config.ConfigStore;


import java.util.UUID;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import adapters.CallbackAdapter;
import adapters.LogoutCallback;


import api.service.ServiceEndpoint;
import api.service.ServiceModule;

import app.ui.SessionTimer;
import app.ui.UiUtils;

import app.alerts.AnalyticsTracker;
import app.alerts.MeltaTecHelper;
import app.alerts.FeatureFlags;

import app.events3.AdSpaceRequest;
import app.events3.NavigationEvent;

import app.logging.Logger;

import app.network2.ServiceHelper;

import app.prefs.AppSession;

import app.holder.TaggedHolder;

import core.AppContext;

import session.SessionStore;

public class LogOutActivity extends BaseActivity {

    public static final Logger logger = Logger.initLogger("LogOutActivity");

    public LogOutView logOutView;

    /**
     * Filled from a successful ad-space reply and read by showAdSpace(true).
     */
    public String adSpaceImageUrl;
    public String adSpaceLink;
    public String adSpaceText;
    /**
     * Set from the TimeOut intent extra; it picks which logout call the ad-space handler makes.
     */
    public boolean timedOut = false;
    /**
     * Static, so analytics capture is switched on once per process rather than once per screen
     * instance.
     */
    public static boolean analyticsLogStarted;


    @Subscribe
    public void onEvent(NavigationEvent event) {
        // Every listed result clears AppSession; error and failed do nothing more.
        switch (event.result) {
            case error:
            case failed:
                AppSession.getInstance().clearAll();
                break;
            case success: {
                AppSession.getInstance().clearAll();
                ServiceHelper.getInstance();
                LogoutCallback logoutCallback = new LogoutCallback() {
                    @Override
                    public void onFailure() {
                        Logger.initLogger("LogOutActivity");
                    }

                    @Override
                    public void onSuccess() {
                        Logger.initLogger("LogOutActivity");
                    }
                };
                // The cached access token is blanked and its timestamp zeroed before the
                // authorization manager logout is sent, so both are cleared whatever that logout's
                // outcome; both callback branches only create a logger.
                ServiceHelper.accessToken = "";
                ServiceHelper.tokenTimestamp = 0L;
                SessionStore.getInstance().clear();
                AppContext.getInstance().sessionData.clear();
                WLAuthorizationManager.getInstance().logout("AuthSecurityCheck", new CallbackAdapter(1, logoutCallback));
                break;
            }
            case nextScreen:
                AppSession.getInstance().clearAll();
                // The login flag is reset and feature flags cleared before this screen finishes
                // and the login activity takes over.
                Intent loginAppIntent = new Intent(this, LoginActivity.class);
                startActivity(loginAppIntent);
                LoginActivity.isLoggedIn = false;
                AppSession.getInstance().sessionActive = true;
                FeatureFlags.reset();
                finish();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Both TaggedHolder config stores are set to -1, and the remoteConfig entry is cleared
        // before anything else on this screen runs.
        TaggedHolder taggedHolder = TaggedHolder.getInstance();
        ((ConfigStore) taggedHolder.primaryStore).setValue(-1);
        ((ConfigStore) taggedHolder.secondaryStore).setValue(-1);
        ConfigStore.putValue("remoteConfig", null);
        // The checks short-circuit: only an intent with extras whose TimeOut flag is true counts
        // as a timeout, and a missing intent or missing extras fall to the plain logout branch.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getBooleanExtra("TimeOut", false)) {
            // pageName is set before super.onCreate in both branches, so it is in place for the
            // base class and the MeltaTec context.
            this.pageName = "logoutTimeout";
            timedOut = true;
            AnalyticsTracker.trackPageView(AnalyticsTracker.singleEntryMap("pageName", "MB:logoutTimeout"));
            MeltaTecHelper.instance.changeContext(this.pageName);
        } else {
            this.pageName = "logout";
            AnalyticsTracker.trackPageView(AnalyticsTracker.singleEntryMap("pageName", "MB:logout"));
            MeltaTecHelper.instance.changeContext(this.pageName);
        }
        super.onCreate(savedInstanceState);
        // Registered here as well as in onResume; onResume checks isRegistered first so this
        // earlier registration is not repeated.
        EventBus.getDefault().register(this);
        SessionTimer.getInstance().tickSeen = false;
        // The session timer is cancelled and its tickSeen flag cleared while this screen is shown.
        SessionTimer.getInstance().cancel();
        logOutView = new LogOutView(getLayoutInflater());
        setContentView(logOutView.rootView);
        // With no stored session id no ad space is requested, so the progress dialog is hidden at
        // once.
        if (!TextUtils.isEmpty(AppSession.getInstance().getString("SESSION_ID"))) {
            UiUtils.setProgressVisible(true, logOutView.getPDialog());
            CommonBusinessLogic commonBusinessLogic = CommonBusinessLogic.getInstance();
            commonBusinessLogic.registerForEvents(31);
            commonBusinessLogic.requestAdSpace(UiUtils.getDensityBucket(this), "Logout");
        } else {
            UiUtils.setProgressVisible(false, logOutView.getPDialog());
        }

        // Give MeltaTec a fresh customer session id for the next login
        MeltaTecHelper meltatecHelper = MeltaTecHelper.instance;
        try {
            MeltaTecClient client = MeltaTecClient.INSTANCE;
            // The new id is generated and sent only when the client reports STARTED; otherwise
            // only a message is logged, and any exception is logged and printed instead of ending
            // onCreate.
            if (client.getState() == State.STARTED) {
                meltatecHelper.customerSessionId = UUID.randomUUID().toString();
                Logger.initLogger("MeltaTec Helper");
                client.updateCustomerSessionID(meltatecHelper.customerSessionId);
            } else {
                Logger.initLogger("MeltaTec Helper");
                Logger.logMessage("Error update Session: the sdk is the STOPPED state.");
            }
        } catch (Exception e) {
            Logger.initLogger("MeltaTec Helper");
            Logger.logMessage(e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public final BaseView getBaseView() {
        return logOutView;
    }

    @Override
    public final void onBackPressed() {
        // Back always opens a new LoginActivity instead of returning to the previous screen, and
        // this one finishes.
        Intent loginAppIntent = new Intent(this, LoginActivity.class);
        startActivity(loginAppIntent);
        finish();
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Clears the cached analytics page, section, action, target and label so values from
        // before sign-out are not carried on.
        AppContext.cachedPageName = "";
        AppContext.cachedSection = "";
        AppContext.cachedAction = "";
        AppContext.cachedTarget = "";
        AppContext.cachedLabel = "";
        if (!analyticsLogStarted) {
            analyticsLogStarted = true;
            com.worklight.common.Logger.setAnalyticsCapture(true);
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(final AdSpaceRequest event) {
        // Types 33 and 35 hide the ad layout, and 31 shows the ad; all three then start the same
        // logout, chosen by timedOut. The sticky event is removed at the end so it is not replayed
        // on the next registration.
        switch (event.type) {
            case 33:
            case 35: {
                logger.logMessage("Logout adspace failed: " + event.adUrl);
                showAdSpace(false);
                LogOutBusinessLogic logOutBusinessLogic = new LogOutBusinessLogic();
                if (timedOut) {
                    logOutBusinessLogic.logout();
                } else {
                    // Without a timeout, the logout is a Logout request to the auth endpoint,
                    // built and sent through the CallbackAdapter.
                    new app.adapter.CallbackAdapter(ServiceModule.Logout, ServiceEndpoint.auth).build().send();
                }
                break;
            }
            case 31: {
                // The ad's image URL, link and text are stored before showAdSpace(true) reads
                // them.
                AdSpaceModel adSpaceModel = event.adSpace;
                adSpaceImageUrl = adSpaceModel.getImageURL();
                adSpaceLink = adSpaceModel.getLink();
                adSpaceText = adSpaceModel.getText();

                showAdSpace(true);
                LogOutBusinessLogic logOutBusinessLogic = new LogOutBusinessLogic();
                if (timedOut) {
                    logOutBusinessLogic.logout();
                } else {
                    new app.adapter.CallbackAdapter(ServiceModule.Logout, ServiceEndpoint.auth).build().send();
                }
                break;
            }
            case 36:
                // Opens the event's adId through callService and launchBrowser.
                callService(new Callable<Object>() {
                    @Override
                    public Object call() {
                        String adUrl = event.adId;
                        launchBrowser(adUrl);
                        return 1;
                    }
                }, false);
                break;
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Hides the progress dialog in both cases. With ads it loads the stored image and link and
     * uses the stored text as the layout's content description; without ads it sets the layout to
     * GONE.
     */
    public final void showAdSpace(boolean showAds) {
        UiUtils.setProgressVisible(false, logOutView.getPDialog());
        if (showAds) {
            logOutView.loadAdSpace(adSpaceImageUrl, adSpaceLink);
            logOutView.layoutAdSpace.setContentDescription(adSpaceText);
        } else {
            logOutView.layoutAdSpace.setVisibility(View.GONE);
        }
    }
}
