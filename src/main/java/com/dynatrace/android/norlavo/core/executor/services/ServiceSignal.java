/*
 * Lists service signals, each tied to a fixed integer code from 1 to 3 that getCode returns.
 * getEntries returns an EnumEntries list of the constants, built once from values().
 */
package com.dynatrace.android.norlavo.core.executor.services;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum ServiceSignal {
    STOP_SESSION(1),
    TASK_PROCESSED(2),
    TRACK_TASK_PROCESSED(3);

    private final int code;
    ServiceSignal(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static EnumEntries getEntries() {
        return entries;
    }
}
