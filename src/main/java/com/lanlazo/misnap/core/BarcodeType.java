package com.lanlazo.misnap.core;

/**
 * Enum describing the possible barcode types valid for use in MiSnap.
 */
public enum BarcodeType {
    /**
     * QR code
     */
    QR("QR"),
    /**
     * Data Matrix Two-dimensional barcode
     */
    DATA_MATRIX("DATA_MATRIX"),
    /**
     * Reduced Space Symbology (RSS)
     */
    RSS("RSS"),
    /**
     * One-dimensional Code 39
     */
    CODE_39("39"),
    /**
     * One-dimensional Code 128
     */
    CODE_128("128"),
    /**
     * Portable Data File 417 barcodes
     */
    PDF417("PDF417"),
    /**
     * Aztec code
     */
    AZTEC_CODE("AZTEC"),
    /**
     * One-dimensional Code 2 of 5
     */
    CODE_2_OF_5("2_OF_5"),
    /**
     * One-dimensional Code 93
     */
    CODE_93("93"),
    /**
     * One-dimensional Codabar
     */
    CODABAR("CODABAR");

    /**
     * This string is the barcode code, and it can differ from name(). For example, CODE_39 gives
     * "39" and AZTEC_CODE gives "AZTEC".
     */
    private final String value;

    BarcodeType(String value) {
        this.value = value;
    }

    /**
     * Use this when the barcode code is needed, because name() would give the constant name
     * instead.
     */
    public final String getValue() {
        return value;
    }
}
