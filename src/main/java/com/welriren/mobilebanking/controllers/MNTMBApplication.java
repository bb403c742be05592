package com.welriren.mobilebanking.controllers;

import android.app.Application;
import android.content.Context;

import com.meltatec.client.android.sdk.MeltaTecClient;
import com.mtb.mbanking.sc.retail.prod.R;
import com.tealium.library.Tealium;
import com.worklight.wlclient.api.WLClient;

import app.alerts.MeltaTecHelper;
import core.AppContext;
import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

/**
 * The application: sets up what the screens expect before the first one starts. The MobileFirst client comes first,
 * since the loggers that many classes create while loading read its context.
 */
public class MNTMBApplication extends Application {
    public static MNTMBApplication instance;
    public static Context context;
    public static Context appContext;

    public static MNTMBApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
        appContext = getApplicationContext();
        AppContext.getInstance().client = WLClient.createInstance(this);
        registerActivityLifecycleCallbacks(new app.ui.SessionLifecycleCallbacks());
        registerComponentCallbacks(app.session4.MemoryTrimmer.getInstance());
        // Every screen's text in the app's font (the screens wrap their base context for ViewPump).
        ViewPump.init(ViewPump.builder().addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                .setDefaultFontPath(getString(R.string.fonth_path_balto_book)).build())).build());
        app.ui.SessionTimer.getInstance();
        app.session4.SessionTimer.getInstance();
        // The bundled telemetry SDKs deliver to the collectors their settings name.
        MeltaTecHelper.instance.customerSessionId = java.util.UUID.randomUUID().toString();
        MeltaTecClient.INSTANCE.start(getString(R.string.meltatec_collector_url), MeltaTecHelper.clientName, this,
                MeltaTecHelper.instance.customerSessionId, null);
        Tealium.createInstance("main", Tealium.Config.create(getString(R.string.tealium_collect_url)));
        com.dynatrace.agent.MonitoringAgent.start(this, getPackageName(), getString(R.string.monitoring_beacon_url));
        com.dynatrace.android.norlavo.SessionReplay.start(this, getPackageName(), getString(R.string.replay_beacon_url));
    }
}
