package com.welriren.mobilebanking.analytics;

/** The device and session a login opened, sent once to the analytics log. */
public class AnalyticsSessionInfo {
    public final String mobileSdk;
    public final String userId;
    public final String sessionId;
    public final String appVersion;

    public AnalyticsSessionInfo(String mobileSdk, String userId, String sessionId, String appVersion) {
        this.mobileSdk = mobileSdk;
        this.userId = userId;
        this.sessionId = sessionId;
        this.appVersion = appVersion;
    }
}
