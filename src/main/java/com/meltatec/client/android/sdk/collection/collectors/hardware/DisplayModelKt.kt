/*
 * Single placeholder display model, created lazily on first access and then reused.
 */
@file:JvmName("DisplayModelKt")

package com.meltatec.client.android.sdk.collection.collectors.hardware

val noDisplayPlaceholderModel: DisplayModel by lazy { DisplayModel(-1, 0, 0, 0f, 0f) }
