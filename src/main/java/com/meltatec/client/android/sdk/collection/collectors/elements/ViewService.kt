/*
 * Derives a name string for a view: its resource entry name, else its content description when
 * isMauiApp is true, else an empty string.
 */
package com.meltatec.client.android.sdk.collection.collectors.elements

import android.content.res.Resources
import android.view.View
import com.meltatec.client.android.sdk.common.logging.Log
import com.meltatec.client.android.sdk.di.getSdkInjector

internal class ViewService {

    fun getResourceName(
        view: View,
        resources: Resources = view.resources
    ) = try {
        if (view.id != View.NO_ID) {
            resources.getResourceEntryName(view.id)
        } else {
            // Only views without an id reach here, and a null or empty content description falls
            // through to "".
            if (getSdkInjector().provideMauiService().isMauiApp()
                && view.contentDescription.isNullOrEmpty().not()
            ) {
                view.contentDescription.toString()
            } else ""
        }
    } catch (e: Resources.NotFoundException) {
        // An id with no matching resource is logged and yields "", so callers never see the
        // exception.
        Log.logger.debug("${view.javaClass.simpleName}$e")
        ""
    }
}
