package com.welriren.mobilebanking.controllers;

import android.app.Application;
import android.content.Context;

import com.worklight.wlclient.api.WLClient;

import core.AppContext;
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
        ViewPump.init(ViewPump.builder().build());
        app.ui.SessionTimer.getInstance();
        app.session4.SessionTimer.getInstance();
    }
}
