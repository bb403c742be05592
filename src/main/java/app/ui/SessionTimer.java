/*
 * Singleton 150-second inactivity countdown that ends the session. recordActivity stores
 * CURRENT_TIME_STAMP in AppSession and starts the countdown unless it is already ticking; onTick
 * marks it as running and onFinish clears that mark. At finish, a pending keep-alive restarts the
 * timer instead of ending the session. Otherwise the user is sent to LogOutActivity at once, or,
 * after a memory trim, AlertFlags.sessionTimedOut is raised for SessionLifecycleCallbacks to act
 * on.
 */
package app.ui;

import android.content.Intent;
import android.os.CountDownTimer;

import flags.AlertFlags;

import com.worklight.common.WLAnalytics;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;

import app.prefs.AppSession;
import app.adapter.CallbackAdapter;
import app.logging.Logger;
import app.session4.MemoryTrimmer;

import com.welriren.mobilebanking.businesslogic.CommonBusinessLogic;
import com.welriren.mobilebanking.controllers.MNTMBApplication;
import com.welriren.mobilebanking.controllers.activities.login.LogOutActivity;

import unnamed.ErrorLogger;

import java.util.HashMap;

public final class SessionTimer extends CountDownTimer {
    public static SessionTimer instance;
    public final Logger logger = Logger.initLogger(SessionTimer.class.getSimpleName());
    /**
     * When this is set at finish, the timer sends a keep-alive and restarts instead of logging
     * out, then clears it.
     */
    public boolean logoutPending;
    public boolean tickSeen;
    /** Whether the client log (wl.log) and the analytics log have been sent in this process. */
    public static boolean wlLogSent, analyticsLogSent;

    public SessionTimer() {
        // 150,000 ms in total with a tick every 1,000 ms. SessionLifecycleCallbacks uses the same
        // 150,000 ms as its staleness limit.
        super(150000L, 1000L);
        this.logoutPending = false;
        this.tickSeen = false;
    }

    public static SessionTimer getInstance() {
        if (instance == null) {
            instance = new SessionTimer();
        }
        return instance;
    }

    public static void logout() {
        Intent intent = new Intent(MNTMBApplication.instance.getApplicationContext(), LogOutActivity.class);
        intent.putExtra("TimeOut", true);
        // 0x10008000 is FLAG_ACTIVITY_NEW_TASK (0x10000000) plus FLAG_ACTIVITY_CLEAR_TASK
        // (0x8000). A new task is required when starting from the application context, and
        // clearing removes the existing back stack.
        intent.setFlags(0x10008000);
        MNTMBApplication.instance.getApplicationContext().startActivity(intent);
    }

    public final void recordActivity() {
        if (!this.tickSeen) {
            this.logger.getClass();
            AppSession session = AppSession.getInstance();
            long value = System.currentTimeMillis();
            session.getClass();
            HashMap pendingValues = AppSession.pendingValues;
            pendingValues.put("CURRENT_TIME_STAMP", value);
            start();
        }
    }

    // Called when the countdown runs out
    @Override
    public final void onFinish() {
        this.logger.getClass();
        this.tickSeen = false;
        if (this.logoutPending) {
            CommonBusinessLogic repository = CommonBusinessLogic.getInstance();
            repository.registerForEvents(1000);

            CallbackAdapter adapter = new CallbackAdapter(ServiceModule.Common, ServiceEndpoint.keepAlive);
            adapter.createHolder().execute();

            try {
                Logger.initLogger(instance.getClass().getName());
                // Each flag is set before its send, so each log is sent at most once per process
                // even if a send throws.
                if (!wlLogSent) {
                    wlLogSent = true;
                    com.worklight.common.Logger.send();
                }
                if (!analyticsLogSent) {
                    analyticsLogSent = true;
                    WLAnalytics.send();
                }
            } catch (Exception e) {
                ErrorLogger.logError(e, new StringBuilder("Method:sendAppLogs(), Type:Analytics send error:  "));
            }
            // Cancelling and then starting restarts the full 150-second countdown.
            cancel();
            start();
            this.logoutPending = false;
        } else if (!MemoryTrimmer.getInstance().trimmed) {
            SessionTimer.logout();
        } else {
            AlertFlags.sessionTimedOut = true;
        }
    }

    // Called on every tick of the countdown
    @Override
    public final void onTick(long millisUntilFinished) {
        this.tickSeen = true;
    }
}
