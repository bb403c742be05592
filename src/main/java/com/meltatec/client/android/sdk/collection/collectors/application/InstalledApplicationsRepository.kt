/*
 * Keeps installed-application metadata in memory. set adopts the caller's list without copying it,
 * and getAll returns that same live list. As a result, clear also empties the list the caller
 * holds.
 */
package com.meltatec.client.android.sdk.collection.collectors.application

internal class InstalledApplicationsRepository {

    private var applications: MutableList<ApplicationMetadata> = mutableListOf()

    fun clear() {
        applications.clear()
    }

    fun getAll(): MutableList<ApplicationMetadata> {
        return applications
    }

    fun set(applications: MutableList<ApplicationMetadata>) {
        this.applications = applications
    }
}
