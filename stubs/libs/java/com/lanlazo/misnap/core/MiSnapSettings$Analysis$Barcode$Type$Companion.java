// Stand-in for part of the capture SDK (a vendor's, not served): the companion of the barcode type settings (MiSnapSettings.Analysis.Barcode.Type), under the name the tree's Java files use.
package com.lanlazo.misnap.core;

public final class MiSnapSettings$Analysis$Barcode$Type$Companion {
}
