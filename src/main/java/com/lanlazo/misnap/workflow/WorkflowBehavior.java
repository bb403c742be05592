package com.lanlazo.misnap.workflow;

@kotlinx.serialization.Serializable
public abstract class WorkflowBehavior {
    public static final MiSnapWorkflowStep$Behavior$Companion Companion = new MiSnapWorkflowStep$Behavior$Companion();
    /**
     * Created once when the class loads. All subclasses share this one value.
     */
    public static final Object serializer = ca.a_2.t(nf.g.PUBLICATION, ErrorInitializer.BEHAVIOR_SERIALIZER);
}
