// Stand-in for the fraud-telemetry SDK's root check (missing from the tree, served by no registry): the path of an su binary on the PATH, found through JailbreakWrapper.
package com.meltatec.client.android.sdk.collection.collectors.qap.jailbreak

import android.content.pm.PackageManager
import java.io.IOException

class JailbreakService(private val jailbreakWrapper: JailbreakWrapper, private val packageManager: PackageManager) {
    /** The su binary's path, null when none is on the PATH or the lookup fails. */
    fun findSuPath(): String? = try {
        jailbreakWrapper.bufferLines
    } catch (e: IOException) {
        null
    } finally {
        jailbreakWrapper.destroyProcess()
    }
}
