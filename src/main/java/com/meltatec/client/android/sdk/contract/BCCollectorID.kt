package com.meltatec.client.android.sdk.contract

/** The collectors a host app may switch off, named as the SDK's own collectors. */
enum class BCCollectorID {
    AccelerometerEvents, AccessibilityEvents, AndroidID, ApplicationEvents, ApplicationName, AudioInfo, Bluetooth,
    CallInfo, CameraEvents, CameraSpecs, ClientPlatform, Clipboard, ContextChange, DebugInfo, DeviceApplications,
    DeviceCores, DeviceMemory, DeviceProduct, DeviceSource, Display, Displays, ElementEvents, FlingEvents, Imei, Imsi,
    Jailbreak, Keyboards, Language, LatestAccessPoints, LibraryVersion, LongPressEvents, MainLanguage, MouseEvents,
    NetworkInterfaces, OS, PinchEvents, SensorList, SimData, SimExtData, TapEvents, Timezone, TouchEvents, Voip,
    WifiInfo
}
