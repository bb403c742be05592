package app.logging;

import com.worklight.wlclient.api.WLClient;

import logs.LogLevel2;
import logs.Analytics;

public final class Logger {
    public static Analytics logger;

    /**
     * Throws NullPointerException until initLogger has set the static logger.
     */
    public static void logMessage(String message) {
        logger.log(message, null);
    }

    /**
     * Each call returns a new Logger but replaces the shared static Analytics instance.
     */
    public static Logger initLogger(String name) {
        Logger instance;
        instance = new Logger();
        logger = Analytics.getInstance(name);
        Analytics.setContext(WLClient.getInstance().getContext().getApplicationContext());
        Analytics.setEnabled(true);
        Analytics.setLevel(LogLevel2.ERROR);
        return instance;
    }
}
