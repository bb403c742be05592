/*
 * Reads the default locale from the injected Locale wrapper each time runCollection is called and
 * returns its string form inside a MainLanguageModel tagged with the MainLanguage collector ID.
 */
package com.meltatec.client.android.sdk.collection.collectors.os.mainLanguage

import com.meltatec.client.android.sdk.common.collection.CollectorID
import com.meltatec.client.android.sdk.common.collection.ConfigKeys
import com.meltatec.client.android.sdk.common.collection.collectors.OnDemandCollector
import com.meltatec.client.android.sdk.wrappers.Locale

class MainLanguageCollector(
        private val locale: Locale
) : OnDemandCollector<MainLanguageModel>() {

    public override fun runCollection(): MainLanguageModel {
        val language = locale.dafault.toString()
        return MainLanguageModel(language)
    }

    override fun getCollectorID(): CollectorID = CollectorID.MainLanguage

    public override fun getConfigKey(): ConfigKeys = ConfigKeys.enableMainLanguageFeature

    /**
     * A fixed short name, kept separate from the static field name that the model uses when it
     * serializes.
     */
    override fun getFriendlyName(): String = "main_lang"

}
