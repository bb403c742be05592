package app.emulator;

/**
 * The location part of the device print: the best recent fix as LocationTracker copies it and
 * DeviceInfoCollector sends it (GeoLocationInfo); each value counts only with its flag set.
 */
public final class SuccessListener {
    public int status;
    public long timestamp;
    public double longitude;
    public boolean hasLongitude;
    public double latitude;
    public boolean hasLatitude;
    public float horizontalAccuracy;
    public boolean hasHorizontalAccuracy;
    public double altitude;
    public boolean hasAltitude;
    public float altitudeAccuracy;
    public boolean hasAltitudeAccuracy;
    public float heading;
    public boolean hasHeading;
    public float speed;
    public boolean hasSpeed;
}
