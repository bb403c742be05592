/*
 * Reports whether a runtime permission is granted to the app by comparing ContextCompat's check
 * result with PERMISSION_GRANTED.
 */
package com.meltatec.client.android.sdk.core.permissions

import android.app.Application
import android.content.pm.PackageManager
import com.meltatec.client.android.sdk.core.ApplicationCache
import androidx.core.content.ContextCompat

class PermissionService (
    private val applicationCache: ApplicationCache,
) {
    fun hasPermission(permission: String): Boolean {
        // Without a cached application there is no context to check against, so the permission
        // counts as not granted.
        val application = applicationCache.tryGet()
            ?: return false

        return hasPermission(permission, application)
    }

    fun hasPermission(permission: String, application: Application): Boolean {
        return ContextCompat.checkSelfPermission(application, permission) == PackageManager.PERMISSION_GRANTED
    }
}
