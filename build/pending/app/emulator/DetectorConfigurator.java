package app.emulator;

import android.content.Context;

import java.util.Properties;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public final class DetectorConfigurator {
    public static DetectorConfigurator getInstance(Context context) {
        return new DetectorConfigurator();
    }

    public String getDetectorData(Properties properties) {
        return "";
    }

    public void destroy() {
    }
}
