package com.lanlazo.misnap.core;

/** The analysis capabilities offered by the SDK. */
public enum FlowType {
    /**
     * The switch maps size their arrays by values().length and index them by ordinal().
     */
    PASSPORT,
    ID_FRONT,
    ID_BACK,
    CHECK_FRONT,
    CHECK_BACK,
    GENERIC_DOCUMENT,
    BARCODE,
    FACE,
    NFC,
    VOICE
}
