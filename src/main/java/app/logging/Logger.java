/*
 * Static facade over the MobileFirst client logger, with instance methods mapped to its levels.
 * initLogger must run before any logging call, because every logging method uses the shared static
 * logger. Each call to initLogger replaces that logger for all callers and resets its context,
 * capture and level. The instance methods v and d both go to debug, and onEntry, onExit and
 * logMethod do nothing.
 */
package app.logging;

import com.worklight.wlclient.api.WLClient;

import com.worklight.common.Logger.LEVEL;

public final class Logger {
    public static com.worklight.common.Logger logger;
    /** The same MobileFirst logger under the names other callers read. */
    public static com.worklight.common.Logger analytics;
    public static com.worklight.common.Logger tracker;

    public static void logMessage(String message) {
        logger.log(message, null);
    }

    public static void setTag(String tag) {
        initLogger(tag);
    }

    public static void log(String message) {
        logMessage(message);
    }

    public void debug(String message) {
        logger.debug(message);
    }

    /**
     * The number is logged as its decimal text at info level.
     */
    public void i(int message) {
        i(String.valueOf(message));
    }

    public void i(String message) {
        logger.info(message);
    }

    public void v(String message) {
        debug(message);
    }

    public void d(String message) {
        debug(message);
    }

    public void e(String message) {
        logger.error(message);
    }

    public static void logErrorMessage(String message) {
        logError(message);
    }

    public static void logError(String message) {
        logger.error(message);
    }

    /** Method trace markers; nothing is recorded. */
    public void onEntry() {
    }

    public void onExit() {
    }

    public static void error(String message) {
        logError(message);
    }

    /**
     * The value is appended by string concatenation, so a null value prints as "null".
     */
    public void error(String message, Object value) {
        logError(message + value);
    }

    public void logMethod() {
    }

    public static Logger initLogger(String name) {
        Logger instance;
        instance = new Logger();
        logger = com.worklight.common.Logger.getInstance(name);
        analytics = tracker = logger;
        // Needs an initialized WLClient, whose context supplies the application context for the
        // logger.
        com.worklight.common.Logger.setContext(WLClient.getInstance().getContext().getApplicationContext());
        com.worklight.common.Logger.setCapture(true);
        com.worklight.common.Logger.setLevel(LEVEL.ERROR);
        return instance;
    }

    public static Logger create(String name) {
        return initLogger(name);
    }

    public static Logger init(String name) {
        return initLogger(name);
    }

    public static Logger getLogger(String name) {
        return initLogger(name);
    }

    /** The first maxLength chars of value (the monitoring agent's self-monitoring payloads). */
    public static String truncate(int maxLength, String value) {
        // Delegates to StringUtil.truncate with the same argument order, maxLength first.
        return text.StringUtil.truncate(maxLength, value);
    }
}
