/*
 * Abstract serializable base whose Companion and serializer fields both refer to
 * WorkflowBehaviorSerializer.INSTANCE, the serializer named in its annotation.
 */
package com.lanlazo.misnap.workflow;

@kotlinx.serialization.Serializable(with = WorkflowBehaviorSerializer.class)
public abstract class WorkflowBehavior {
    public static final WorkflowBehaviorSerializer Companion = WorkflowBehaviorSerializer.INSTANCE;
    public static final Object serializer = WorkflowBehaviorSerializer.INSTANCE;
}
