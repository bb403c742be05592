package app.safetynet;

import android.content.Context;

import app.emulator.EventDispatcher;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public final class SafetyNetChecker {
    public Object client;

    public SafetyNetChecker(Context context) {
    }

    public void checkVerifyApps(EventDispatcher callback) {
    }
}
