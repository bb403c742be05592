package app.location;

import com.google.android.gms.common.api.d_2;
import com.google.android.gms.internal.location.f_2;

import transition.LogTag;

public abstract class LocationConstants {
    /**
     * Shared static values that every class in this package reuses.
     */
    public static final d_2 apiKey = f_2.k;
    /**
     * Two separate LogTag objects, never the same instance.
     */
    public static final LogTag requestListener = new LogTag();
    public static final LogTag settingsListener = new LogTag();
}
