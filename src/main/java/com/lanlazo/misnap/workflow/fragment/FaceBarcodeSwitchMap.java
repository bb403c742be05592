package com.lanlazo.misnap.workflow.fragment;

import com.lanlazo.misnap.core.UseCase;

public abstract class FaceBarcodeSwitchMap {
    /**
     * FACE maps to 1 and BARCODE to 2. Every other use case stays 0.
     */
    public static final int[] $SwitchMap$com$lanlazo$misnap$core$UseCase;

    static {
        int[] mapping = new int[UseCase.values().length];
        try {
            mapping[UseCase.FACE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UseCase.BARCODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$lanlazo$misnap$core$UseCase = mapping;
    }
}
