/*
 * Builds the table for a switch over FlowType that handles only four flows: FACE 1, CHECK_FRONT 2,
 * CHECK_BACK 3 and BARCODE 4.
 */
package com.lanlazo.misnap.controller;

import com.lanlazo.misnap.core.FlowType;

// Maps FlowType ordinals to switch case indices.
public abstract class CaptureTypeSwitchMap {
    public static final int[] $SwitchMap$com$lanlazo$misnap$core$FlowType;

    static {
        // ID_FRONT, ID_BACK, PASSPORT and GENERIC_DOCUMENT are never assigned and read 0, which
        // matches none of the cases 1 to 4.
        int[] flowTypes = new int[FlowType.values().length];
        try {
            flowTypes[FlowType.FACE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            flowTypes[FlowType.CHECK_FRONT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            flowTypes[FlowType.CHECK_BACK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            flowTypes[FlowType.BARCODE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$lanlazo$misnap$core$FlowType = flowTypes;
    }
}
