// Stand-in for the fraud-telemetry SDK's application-version collector (missing from the tree, served by no registry): on demand, the host app's version name as the "app_version" static field.
package com.meltatec.client.android.sdk.collection.collectors.qap.applicationVersion

import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import com.meltatec.client.android.sdk.common.collection.CollectorID
import com.meltatec.client.android.sdk.common.collection.ConfigKeys
import com.meltatec.client.android.sdk.common.collection.collectors.OnDemandCollector
import com.meltatec.client.android.sdk.di.sdkInjector
import org.json.JSONArray

internal class ApplicationVersionCollector : OnDemandCollector<ApplicationVersionCollector.VersionModel>() {
    override fun getCollectorID() = CollectorID.ApplicationVersion
    override fun getConfigKey() = ConfigKeys.enableVersionFeature
    override fun getFriendlyName() = "applicationVersion"

    override fun runCollection(): VersionModel {
        val application = sdkInjector.provideApplicationCache().get()
        return VersionModel(application.packageManager.getPackageInfo(application.packageName, 0).versionName)
    }

    internal class VersionModel(private val version: String?) : StaticCollectionItem() {
        override fun toJSONArray(): JSONArray = buildStatic(CollectorID.ApplicationVersion.staticFieldName, clearNull(version))
    }
}
