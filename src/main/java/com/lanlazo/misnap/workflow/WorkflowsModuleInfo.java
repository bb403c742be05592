/*
 * Reports this module's name and version through ModuleInfo, with each getter returning a fixed
 * string literal.
 */
package com.lanlazo.misnap.workflow;

import com.lanlazo.misnap.core.ModuleInfo;

public final class WorkflowsModuleInfo implements ModuleInfo {
    @Override
    public String getName() {
        return "workflow";
    }

    @Override
    public String getVersion() {
        return "5.8.2";
    }
}
