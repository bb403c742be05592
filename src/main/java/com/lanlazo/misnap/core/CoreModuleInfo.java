/*
 * Reports this module's fixed name and version for ModuleInfo.
 */
package com.lanlazo.misnap.core;

public final class CoreModuleInfo implements ModuleInfo {
    @Override
    public String getVersion() {
        return "5.8.2";
    }

    @Override
    public String getName() {
        return "core";
    }
}
