/*
 * Uses a content provider's onCreate as a startup hook that activates the SDK's session scheduler
 * with the Application, without the host app calling anything. None of the provider's data methods
 * store or return anything.
 */
package com.meltatec.client.android.sdk.startupinitializer

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

import com.meltatec.client.android.sdk.di.sdkInjector

internal class MeltaTecSdkInitializer : ContentProvider() {

    /**
     * The data methods are stubs: writes report zero affected rows and lookups return null.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    /**
     * Uses applicationContext rather than the provider's context so the cast to Application holds.
     * If no context is set yet, activation is skipped but onCreate still reports success.
     */
    override fun onCreate(): Boolean {
        val context = context
        if (context != null) {
            sdkInjector.provideSessionScheduler().activate(context.applicationContext as Application)
        }

        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }
}
