/*
 * Builds three lookup tables, one per enum, that turn a constant's ordinal into a small fixed case
 * number starting at 1, so switch code can branch on these ints instead of on the enum's own
 * ordinals. Each table is sized to its enum's current constant count and is filled once, in the
 * static initializer, when the class first loads.
 */
package app.binding;

import com.lanlazo.misnap.core.MiSnapSettings$Nfc$Advanced$DocType;
import com.lanlazo.misnap.nfc.util.NfcDeviceAntennaUtil;
import com.lanlazo.misnap.workflow.fragment.NfcReadState;

public abstract class NfcEnumSwitchMaps {

    /**
     * Indexed by DocType ordinal: PASSPORT gives 1, ID gives 2 and EU_DL gives 3; any other
     * constant reads 0, the array default, which no case number uses.
     */
    public static final int[] $SwitchMap$com$lanlazo$misnap$core$MiSnapSettings$Nfc$Advanced$DocType;
    /**
     * Indexed by NfcReadState ordinal: SEARCHING gives 1, READING gives 2 and SUCCESS gives 3,
     * with 0 for every other state.
     */
    public static final int[] $SwitchMap$com$lanlazo$misnap$workflow$fragment$NfcReadingState;
    public static final int[] $SwitchMap$com$lanlazo$misnap$nfc$util$NfcDeviceAntennaUtil$Location;

    static {
        int[] docTypeMap = new int[MiSnapSettings$Nfc$Advanced$DocType.values().length];
        // Each assignment sits in its own try, so a constant missing from the enum at run time
        // raises NoSuchFieldError for that entry only; its slot stays 0 and the rest of the table
        // and the class still load.
        try {
            docTypeMap[MiSnapSettings$Nfc$Advanced$DocType.PASSPORT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            docTypeMap[MiSnapSettings$Nfc$Advanced$DocType.ID.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            docTypeMap[MiSnapSettings$Nfc$Advanced$DocType.EU_DL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$lanlazo$misnap$core$MiSnapSettings$Nfc$Advanced$DocType = docTypeMap;
        int[] readingStateMap = new int[NfcReadState.values().length];
        try {
            readingStateMap[NfcReadState.SEARCHING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            readingStateMap[NfcReadState.READING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            readingStateMap[NfcReadState.SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$lanlazo$misnap$workflow$fragment$NfcReadingState = readingStateMap;
        // The five locations get 1 to 5 in the order of these statements, not by ordinal; for
        // example, UNKNOWN always maps to 4, wherever it sits in the enum.
        int[] locationMap = new int[NfcDeviceAntennaUtil.Location.values().length];
        try {
            locationMap[NfcDeviceAntennaUtil.Location.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            locationMap[NfcDeviceAntennaUtil.Location.MIDDLE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            locationMap[NfcDeviceAntennaUtil.Location.BOTTOM.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            locationMap[NfcDeviceAntennaUtil.Location.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            locationMap[NfcDeviceAntennaUtil.Location.UNAVAILABLE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$lanlazo$misnap$nfc$util$NfcDeviceAntennaUtil$Location = locationMap;
    }
}
