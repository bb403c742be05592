/*
 * Maps FlowType ordinals to case numbers FACE 1, BARCODE 2 and VOICE 3. All remaining flow types
 * map to 0 and reach a switch's default branch.
 */
package com.lanlazo.misnap.workflow.fragment;

import com.lanlazo.misnap.core.FlowType;

public abstract class FaceBarcodeVoiceSwitchMap {
    public static final int[] $SwitchMap$com$lanlazo$misnap$core$FlowType;

    static {
        int[] mapping = new int[FlowType.values().length];
        try {
            mapping[FlowType.FACE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FlowType.BARCODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FlowType.VOICE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$lanlazo$misnap$core$FlowType = mapping;
    }
}
