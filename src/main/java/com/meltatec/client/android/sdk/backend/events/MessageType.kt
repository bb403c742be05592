package com.meltatec.client.android.sdk.backend.events

/** The two kinds of upload: collected data (WUP) and the SDK's own log. */
enum class MessageType {
    Wup, Log
}
