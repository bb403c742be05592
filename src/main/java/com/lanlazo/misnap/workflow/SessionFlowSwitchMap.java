package com.lanlazo.misnap.workflow;

import com.lanlazo.misnap.core.FlowType;

/** Maps {@link FlowType} ordinals to switch case indices. */
public abstract class SessionFlowSwitchMap {
    public static final int[] $SwitchMap$com$lanlazo$misnap$core$FlowType;

    static {
        // Ordinals not listed stay 0, which matches no case.
        int[] is = new int[FlowType.values().length];
        // If a constant no longer exists in FlowType at runtime, the NoSuchFieldError is caught,
        // so the other entries still load.
        try {
            is[FlowType.BARCODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[FlowType.FACE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[FlowType.NFC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[FlowType.VOICE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$lanlazo$misnap$core$FlowType = is;
    }
}
