/*
 * Identifies the camera module to ModuleInfo callers with a fixed name and version string.
 */
package com.lanlazo.misnap.camera;

import com.lanlazo.misnap.core.ModuleInfo;

public final class CameraModuleInfo implements ModuleInfo {
    public final String getName() {
        return "camera";
    }

    public final String getVersion() {
        return "5.8.2";
    }
}
