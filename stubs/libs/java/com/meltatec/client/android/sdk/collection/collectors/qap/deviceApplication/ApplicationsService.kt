// Stand-in for the fraud-telemetry SDK's installed-applications service (missing from the tree, served by no registry): reads the installed packages into the repository.
package com.meltatec.client.android.sdk.collection.collectors.qap.deviceApplication

import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat
import com.meltatec.client.android.sdk.collection.collectors.application.ApplicationMetadata
import com.meltatec.client.android.sdk.collection.collectors.application.InstalledApplicationsRepository
import com.meltatec.client.android.sdk.events.EventsSubscriber

internal class ApplicationsService(
    private val installedApplicationsRepository: InstalledApplicationsRepository,
    private val eventsSubscriber: EventsSubscriber
) {
    /** The installed packages with their names, requested permissions, first install time and version. */
    fun loadApplications(packageManager: PackageManager): List<ApplicationMetadata> {
        val applications = packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS).map {
            ApplicationMetadata(
                it.applicationInfo?.loadLabel(packageManager)?.toString() ?: it.packageName,
                it.packageName,
                it.requestedPermissions?.toList() ?: emptyList(),
                it.firstInstallTime,
                it.versionName ?: "",
                PackageInfoCompat.getLongVersionCode(it)
            )
        }.toMutableList()
        installedApplicationsRepository.set(applications)
        return applications
    }
}
