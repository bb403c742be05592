/*
 * Three exclusive smile classifications; UNDEFINED is declared first, so its ordinal is zero.
 */
package com.lanlazo.misnap.controller.analysis;

public enum SmileState {
    UNDEFINED,
    SMILING,
    NEUTRAL
}
