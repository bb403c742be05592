/*
 * Maps FlowType ordinals to case numbers, FACE 1 and BARCODE 2. Every other flow type stays 0, so
 * a switch on this table falls to its default.
 */
package com.lanlazo.misnap.workflow.fragment;

import com.lanlazo.misnap.core.FlowType;

public abstract class FaceBarcodeSwitchMap {
    public static final int[] $SwitchMap$com$lanlazo$misnap$core$FlowType;

    static {
        int[] mapping = new int[FlowType.values().length];
        try {
            mapping[FlowType.FACE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FlowType.BARCODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$lanlazo$misnap$core$FlowType = mapping;
    }
}
