/*
 * Holds the NFC document type option. clone uses Object.clone, a shallow field copy, so the copy
 * shares the same docType reference and can throw CloneNotSupportedException.
 */
package com.lanlazo.misnap.core;

import kotlinx.serialization.Serializable;

/**
 * Advanced NFC settings.
 */
@Serializable(with = NfcAdvancedSettingsSerializer.class)
public final class NfcAdvancedSettings implements Cloneable {
    /**
     * The document type being scanned
     */
    public MiSnapSettings$Nfc$Advanced$DocType docType;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Companion for NfcAdvancedSettings
     */
    public static final FieldSerializer<NfcAdvancedSettings> Companion = NfcAdvancedSettingsSerializer.INSTANCE;
}
