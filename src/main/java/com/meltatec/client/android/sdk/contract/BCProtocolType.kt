package com.meltatec.client.android.sdk.contract

/** The collector protocol version the SDK speaks. */
enum class BCProtocolType {
    V3, V4
}
