/*
 * Five smile changes: two start and stop events, and three TO_ targets matching the SmileState
 * values.
 */
package com.lanlazo.misnap.controller.analysis;

public enum SmileTransition {
    STARTED_SMILING,
    STOPPED_SMILING,
    TO_SMILING,
    TO_NEUTRAL,
    TO_UNDEFINED
}
