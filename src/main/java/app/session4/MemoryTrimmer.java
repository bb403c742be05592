/*
 * Reacts to system memory-trim callbacks: once the app's UI is hidden or trimming is more severe,
 * it stops the session timer and records whether a session was active, so later code can ask
 * isTrimmed. A single shared instance comes from getInstance.
 */
package app.session4;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import app.prefs.AppSession;
import core.AppContext;
import app.logging.Logger;
import app.network2.ServiceHelper;

public final class MemoryTrimmer implements ComponentCallbacks2 {

    /**
     * Boxed, so it starts null; isTrimmed treats null as false, and only setTrimmed can clear it
     * once set.
     */
    public Boolean trimmed;
    public static MemoryTrimmer memoryTrimmer;
    public final Logger logger = Logger.initLogger(MemoryTrimmer.class.getSimpleName());

    public MemoryTrimmer() {
    }

    public boolean isTrimmed() {
        return Boolean.TRUE.equals(trimmed);
    }

    public void setTrimmed(boolean value) {
        trimmed = value;
    }

    public static MemoryTrimmer getInstance() {
        if (memoryTrimmer == null)
            memoryTrimmer = new MemoryTrimmer();
        return memoryTrimmer;
    }

    @Override
    public void onTrimMemory(int level) {
        // Levels from TRIM_MEMORY_UI_HIDDEN upward cover the hidden UI and the background trim
        // levels; the lower running-app levels are ignored.
        if (level >= TRIM_MEMORY_UI_HIDDEN) {
            ServiceHelper.getInstance();
            SessionTimer.getInstance().cancelTimer();

            AppContext.getInstance();
            AppSession sessionId = AppSession.getInstance();
            // Remember that an active session existed when the app was trimmed
            if (!sessionId.getString("SESSION_ID").isEmpty()) {
                trimmed = true;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }

}
