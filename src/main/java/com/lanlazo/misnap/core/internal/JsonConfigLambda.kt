package com.lanlazo.misnap.core.internal

import kotlinx.serialization.json.JsonBuilder

// Json builder settings used when rendering DeviceInfo as text
internal class JsonConfigLambda : Function1<JsonBuilder, Unit> {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
        builder.encodeDefaults = true
    }

    companion object {
        /**
         * Holds no state, so one shared instance serves every DeviceInfo.toString call.
         */
        val instance = JsonConfigLambda()
    }
}
