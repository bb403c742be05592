/*
 * Holds navigation resource ids for the barcode, document, face, nfc reader and voice flows as
 * static finals set in the static block and read at run time.
 */
package com.lanlazo.misnap.workflow;

public abstract class NavigationResources {
    public static final int barcode_session_flow;
    public static final int document_session_flow;
    public static final int face_session_flow;
    public static final int nfc_reader_flow;
    public static final int voice_session_flow;

    static {
        barcode_session_flow = 2131820544;
        document_session_flow = 2131820545;
        face_session_flow = 2131820546;
        nfc_reader_flow = 2131820548;
        voice_session_flow = 2131820549;
    }
}
