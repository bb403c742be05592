package com.welriren.mobilebanking.controllers.activities;

import android.content.Intent;
import android.os.Bundle;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.login.LoginActivity;
import com.welriren.mobilebanking.views.BaseView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import adapters.ResultState;
import core.AppContext;

/**
 * The launcher. It does the MobileFirst start-up (AppContext.connect: the reachability check, then ResponseHandler
 * registers the challenge handlers and logs in to the app's security check, then the access token is obtained) and
 * opens the login screen once the token is there or a step has failed; the login screen asks for a token again when
 * it has none. An "update required" notice that arrives meanwhile is kept for the login screen to show.
 */
public class SplashActivity extends BaseActivity {
    public static int requestCode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        DummyAlertActivity.launchedFromAlert = true;
        EventBus.getDefault().register(this);
        AppContext.getInstance().connect();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResultState state) {
        AppContext appContext = AppContext.getInstance();
        if (appContext.state != state) {
            // an outcome of another start-up than this app's own
            return;
        }
        if (state == ResultState.FAILURE || appContext.accessToken != null) {
            openLogin();
        }
    }

    public void openLogin() {
        if (isFinishing()) {
            return;
        }
        EventBus.getDefault().unregister(this);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public BaseView getBaseView() {
        return null;
    }
}
