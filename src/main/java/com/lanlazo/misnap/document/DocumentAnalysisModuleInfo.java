/*
 * Reports this module's name and version through ModuleInfo; both strings are set once in the
 * constructor, and the getters return them unchanged.
 */
package com.lanlazo.misnap.document;

import com.lanlazo.misnap.core.ModuleInfo;

public final class DocumentAnalysisModuleInfo implements ModuleInfo {
    private final String name;
    private final String version;

    public DocumentAnalysisModuleInfo() {
        name = "document-analysis";
        version = "5.8.2";
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getVersion() {
        return version;
    }
}
