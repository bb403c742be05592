/*
 * Plain mutable holder for device and app attributes such as battery, screen size, rotation,
 * connectivity and emulator or root status, with no behavior of its own.
 */
package app.emulator;

public final class UserProfile {
    public String appVersion;
    public int batteryLevel;
    public String carrier;
    public String deviceBrand;
    public String deviceModel;
    public int dpi;
    public boolean isCharging;
    public boolean isEmulator;
    public boolean isOffline;
    public boolean isRooted;
    public boolean isTablet;
    public String osVersion;
    public int rotation;
    public int sequence;
    public int screenHeight;
    public int screenWidth;
    // The first two of the five location settings (Timeout-key, Silent-period-key).
    public int width;
    public int height;
}
