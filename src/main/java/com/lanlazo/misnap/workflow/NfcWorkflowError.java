/*
 * Abstract serializable MiSnapWorkflowError subtype whose static serializer object is computed
 * once at class load from ErrorInitializer.NFC_ERROR_SERIALIZER.
 */
package com.lanlazo.misnap.workflow;

@kotlinx.serialization.Serializable
public abstract class NfcWorkflowError extends MiSnapWorkflowError {
    public static final MiSnapWorkflowError$Nfc$Companion Companion = new MiSnapWorkflowError$Nfc$Companion();
    public static final Object serializer = ca.a_2.t(nf.g.PUBLICATION, ErrorInitializer.NFC_ERROR_SERIALIZER);
}
