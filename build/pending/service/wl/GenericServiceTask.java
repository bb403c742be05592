package service.wl;

import app.logging.Logger;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public final class GenericServiceTask {
    public static final Logger LOG = Logger.initLogger(GenericServiceTask.class.getSimpleName());
    public int retryCount = 0;
    public int statusCode;

    public static String formatMessage(String message, String text) {
        return message + text;
    }
}
