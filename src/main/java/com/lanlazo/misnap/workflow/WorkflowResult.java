package com.lanlazo.misnap.workflow;

@kotlinx.serialization.Serializable
public abstract class WorkflowResult {
    public static final MiSnapWorkflowStep$Result$Companion Companion = new MiSnapWorkflowStep$Result$Companion();
    /**
     * Created once when the class loads. All subclasses share this one value.
     */
    public static final Object serializer = ca.a_2.t(nf.g.PUBLICATION, ErrorInitializer.RESULT_SERIALIZER);
}
