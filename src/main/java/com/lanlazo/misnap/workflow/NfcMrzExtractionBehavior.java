/*
 * Abstract serializable WorkflowBehavior subtype with a companion instance and a static
 * serializer2 object, computed once at class load from
 * ErrorInitializer.NFC_MRZ_EXTRACTION_SERIALIZER.
 */
package com.lanlazo.misnap.workflow;

@kotlinx.serialization.Serializable
public abstract class NfcMrzExtractionBehavior extends WorkflowBehavior {
    public static final MiSnapWorkflowStep$Behavior$OnNfcMrzExtraction$Companion Companion = new MiSnapWorkflowStep$Behavior$OnNfcMrzExtraction$Companion();
    public static final Object serializer2 = ca.a_2.t(nf.g.PUBLICATION, ErrorInitializer.NFC_MRZ_EXTRACTION_SERIALIZER);
}
