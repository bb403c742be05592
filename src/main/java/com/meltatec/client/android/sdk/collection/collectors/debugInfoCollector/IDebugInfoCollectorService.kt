package com.meltatec.client.android.sdk.collection.collectors.debugInfoCollector

/** A source of debug key/value pairs for the debug-info static field. */
internal interface IDebugInfoCollectorService {
    val data: Map<String, String>
}
