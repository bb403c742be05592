/*
 * Stand-in for part of the capture SDK (a vendor's, not served): the interface through which each of its modules
 * (core, camera, controllers, document analysis, workflows: the tree's *ModuleInfo classes) names itself and its version.
 */
package com.lanlazo.misnap.core

interface ModuleInfo {
    fun getName(): String
    fun getVersion(): String
}
