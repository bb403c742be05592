/*
 * Identifies the controller module to ModuleInfo callers with a fixed name and version string.
 */
package com.lanlazo.misnap.controller;

import com.lanlazo.misnap.core.ModuleInfo;

public final class ControllersModuleInfo implements ModuleInfo {

    public final String getName() {
        return "controller";
    }

    public final String getVersion() {
        return "5.8.2";
    }
}
