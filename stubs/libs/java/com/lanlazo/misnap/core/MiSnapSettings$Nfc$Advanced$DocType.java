/*
 * Stand-in for part of the capture SDK (a vendor's, not served): the kind of document whose NFC
 * chip is read (MiSnapSettings.Nfc.Advanced.DocType), under the name the tree's Java files use.
 */
package com.lanlazo.misnap.core;

public enum MiSnapSettings$Nfc$Advanced$DocType {
    PASSPORT,
    ID,
    EU_DL
}
