/*
 * Keeps the access token fresh with one shared countdown: each time it finishes, onFinish requests
 * a new access token and starts the countdown again, until cancelTimer stops it. The running flag
 * keeps startTimer from restarting a countdown already in progress.
 */
package app.session4;

import android.os.CountDownTimer;
import android.os.Handler;

import java.util.Map;

import app.emulator.TaskRunnable;
import app.logging.Logger;
import app.network2.ServiceHelper;
import app.ui.AppUtils;

public final class SessionTimer extends CountDownTimer {

    public boolean running = false;
    public static SessionTimer sessionTimer;
    public final Logger logger = Logger.initLogger(SessionTimer.class.getSimpleName());
    public TaskRunnable listener;
    public Handler handler;
    public SessionTimer() {
        // 480000 ms is 8 minutes per cycle, with a tick every 10000 ms, i.e. 10 s.
        super(480000, 10000);
    }

    public static SessionTimer getInstance() {
        if (sessionTimer == null)
            sessionTimer = new SessionTimer();
        return sessionTimer;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        running = true;
    }

    @Override
    public void onFinish() {
        running = false;
        // The token refresh comes before the restart; running was cleared just above, so
        // startTimer really restarts.
        ServiceHelper.getInstance().getAccessToken(new ServiceHelper());
        startTimer();
    }

    public void cancelTimer() {
        running = false;
        try {
            if (listener != null) {
                if (handler != null) {
                    handler.removeCallbacks(listener);
                    handler.removeCallbacksAndMessages(null);
                }
            }
            listener = null;
            handler = null;
            // Stops the shared instance's countdown; a NullPointerException here is caught and
            // only logged.
            sessionTimer.cancel();
        } catch (NullPointerException nE) {
            logger.logMessage("Method:cancelTimer(), Type:Null pointer " + nE.getMessage());
            Map errorMap = AppUtils.errorMap;
        }
    }

    public void startTimer() {
        // Without this guard, a second call would restart the 8-minute countdown from the
        // beginning.
        if (!running) {
            this.start();
            running = true;
        }
    }
}
