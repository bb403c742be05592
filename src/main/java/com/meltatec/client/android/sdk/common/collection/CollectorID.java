package com.meltatec.client.android.sdk.common.collection;

import com.meltatec.client.android.sdk.common.collection.exceptions.MissingStaticFieldNameException;

/**
 * The collectors of the SDK. On-demand collectors report one static field under its static field
 * name; continuous collectors have none.
 */
public enum CollectorID {
    AccelerometerEvents(null),
    AccessibilityEvents(null),
    AndroidID("device_id"),
    ApplicationEvents(null),
    ApplicationName("app_name"),
    ApplicationVersion("app_version"),
    AudioInfo(null),
    Bluetooth("bluetooth"),
    CallInfo(null),
    CameraEvents(null),
    CameraSpecs("camera_specs"),
    ClientPlatform("client_platform"),
    Clipboard(null),
    ContextChange(null),
    DebugInfo("client_debug_info"),
    DeviceApplications(null),
    DeviceCores("cores"),
    DeviceMemory("device_memory"),
    DeviceProduct("device_product"),
    DeviceSource("device_source"),
    Display("display"),
    Displays("displays"),
    ElementEvents(null),
    FlingEvents(null),
    Imei("imei"),
    Imsi("imsi"),
    Jailbreak("is_rooted"),
    Keyboards("keyboards"),
    Language("languages"),
    LatestAccessPoints("latest_access_points"),
    LibraryVersion("version_client"),
    LongPressEvents(null),
    MainLanguage("main_lang"),
    MouseEvents(null),
    NetworkInterfaces("network_interfaces"),
    OS("os"),
    PinchEvents(null),
    SensorList("sensor_list"),
    SimData("sim_data"),
    SimExtData("sim_ext_data"),
    TapEvents(null),
    Timezone("time_zone"),
    TouchEvents(null),
    Voip(null),
    WifiInfo(null);

    private final String staticFieldName;

    CollectorID(String staticFieldName) {
        this.staticFieldName = staticFieldName;
    }

    public String getStaticFieldName() {
        if (staticFieldName == null) {
            throw new IllegalStateException(new MissingStaticFieldNameException(name() + " has no static field name"));
        }
        return staticFieldName;
    }
}
