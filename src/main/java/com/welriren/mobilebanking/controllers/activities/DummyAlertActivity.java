/*
 * Clears all of this app's notifications on creation, then decides the next screen on resume. If
 * launchedFromAlert is false it starts SplashActivity. Otherwise, with no session id and a parent
 * that is neither LoginActivity nor SplashActivity, it opens LoginActivity. It finishes itself in
 * every case.
 */
package com.welriren.mobilebanking.controllers.activities;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.welriren.mobilebanking.controllers.activities.login.LogOutActivity;
import com.welriren.mobilebanking.controllers.activities.login.LoginActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.mtb.mbanking.sc.retail.prod.R;

import app.prefs.AppSession;

public class DummyAlertActivity extends BaseActivity {

    /**
     * Being static, this flag is shared across the process and read on each onResume.
     */
    public static boolean launchedFromAlert;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dummy_alert);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted, not just one.
        notificationManager.cancelAll();
    }

    @Override
    public final BaseView getBaseView() {
        return null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!launchedFromAlert)
            startActivity(new Intent(this, SplashActivity.class));
        else {
            AppSession appSession = AppSession.getInstance();
            String session = appSession.getString("SESSION_ID");
            // For example, an empty session under LogOutActivity starts login and finishes that
            // parent. Any other qualifying parent gets login with NEW_TASK and CLEAR_TOP.
            if (TextUtils.isEmpty(session) && !(parentActivity instanceof LoginActivity || parentActivity instanceof SplashActivity)) {
                if (parentActivity instanceof LogOutActivity) {
                    startActivity(new Intent(this, LoginActivity.class));
                    parentActivity.finish();
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        }
        // finish runs on every path, so this screen never stays on the back stack.
        finish();
    }
}
