package com.meltatec.client.android.sdk.core.permissions

import android.Manifest
import com.meltatec.client.android.sdk.common.technicalServices.events.EventBusService
import com.meltatec.client.android.sdk.events.PermissionsGrantedEvent

internal class RuntimePermissionService (
    private val permissionService: PermissionService,
    private val eventBusService: EventBusService){

    /**
     * Entries are never removed, so a permission revoked and granted again is not reported as new.
     */
    private val knownGrantedPermissions = mutableListOf<String>()

    init {
        // remember the permissions already granted at creation,
        // so only later grants are reported as new
        for (permission in monitoredRuntimePermissions){
            if (permissionService.hasPermission(permission)){
                knownGrantedPermissions.add(permission)
            }
        }
    }

    /**
     * Records the given permissions that weren't known yet and publishes them as granted
     */
    fun notifyNewGrantedPermissions(permissions: List<String>) {
        // The event is published even when nothing is new, carrying an empty list.
        val newGrantedPermissions = permissions
            .filter { !knownGrantedPermissions.contains(it) }

        knownGrantedPermissions.addAll(newGrantedPermissions)

        eventBusService.publish(PermissionsGrantedEvent(newGrantedPermissions.toMutableList()))
    }

    /**
     * Returns the monitored permissions that are granted now but aren't known yet
     */
    fun resolveUnknownGrantedPermissions(): List<String> {
        // This does not add to the known list; pass the result to notifyNewGrantedPermissions to
        // record it.
        return monitoredRuntimePermissions
            .filter { permissionService.hasPermission(it) }
            .filter { !knownGrantedPermissions.contains(it) }
    }

    companion object {

        /**
         * Only these permissions are checked at creation and by resolveUnknownGrantedPermissions.
         */
        private val monitoredRuntimePermissions = arrayOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }
}
