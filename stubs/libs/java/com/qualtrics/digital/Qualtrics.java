package com.qualtrics.digital;

import android.content.Context;

/**
 * Stand-in for the Qualtrics in-app survey SDK (not served): the members the account summary calls. No project is
 * reached; targeting never passes, so no survey is shown.
 */
public final class Qualtrics {
    private static final Qualtrics INSTANCE = new Qualtrics();
    public final Properties properties = new Properties();
    private boolean initialized;

    public static Qualtrics instance() {
        return INSTANCE;
    }

    public void initialize(String brandId, String projectId, String interceptId, Context context,
                           IQualtricsInitializationCallback callback) {
        initialized = true;
        if (callback != null) {
            callback.run(new InitializationResult(true, "initialized"));
        }
    }

    public void evaluateTargetingLogic(IQualtricsCallback callback) {
        callback.run(new TargetingResult(false, initialized ? "no survey" : "not initialized"));
    }

    public void display(Context context) {
    }
}
