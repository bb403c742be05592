/*
 * Shared constants for VoIP call collection: minimum collecting interval and collector delay.
 */
package com.meltatec.client.android.sdk.collection.collectors.voip;

public final class VoipCallCollectorKt {
    public static final long MIN_VOIP_COLLECTING_INTERVAL = 2_000;
    public static final long VOIP_COLLECTOR_DELAY = 0;
}
