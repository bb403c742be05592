package com.lanlazo.misnap.core.internal

import kotlinx.serialization.json.JsonBuilder as f_2

// Json builder settings used when rendering DeviceInfo as text
internal class JsonConfigLambda : Function1<f_2, Unit> {
    override fun invoke(builder: f_2) {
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
