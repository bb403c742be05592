package com.meltatec.client.android.sdk.contract

/** Whether the SDK runs as the primary agent or beside another one. */
enum class BCAgentType {
    PRIMARY, SECONDARY
}
