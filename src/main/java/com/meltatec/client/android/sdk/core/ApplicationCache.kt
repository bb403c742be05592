/*
 * Holds the Application through a weak reference and offers three reads of it: a throwing getter,
 * a nullable getter, and a target SDK lookup.
 */
package com.meltatec.client.android.sdk.core

import android.app.Application
import com.meltatec.client.android.sdk.common.contract.exceptions.InvalidOperationException
import java.lang.ref.WeakReference

class ApplicationCache {
    private var application: WeakReference<Application>? = null

    /**
     * Throws InvalidOperationException if set was never called or the Application has since been
     * collected.
     */
    fun get(): Application {
        val app = application?.get()
        return app ?: throw InvalidOperationException("Application is unavailable")
    }

    /**
     * Returns 0 when no Application is available.
     */
    fun getTargetSdk(): Int {
        val app = application?.get()
        return app?.let{
            it.packageManager.getApplicationInfo(it.packageName, 0).targetSdkVersion
        } ?: 0
    }

    fun set(application: Application) {
        this.application = WeakReference(application)
    }

    fun tryGet(): Application? {
        return application?.get()
    }
}
