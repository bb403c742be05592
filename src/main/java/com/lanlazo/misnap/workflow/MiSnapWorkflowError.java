/*
 * Defines the abstract, serializable error type for the workflow. It exposes its serializer both
 * directly and through a publication-mode lazy value, and holds three shared error instances:
 * permission, setting state and camera.
 */
package com.lanlazo.misnap.workflow;


@kotlinx.serialization.Serializable(with = MiSnapWorkflowErrorSerializer.class)
public abstract class MiSnapWorkflowError {
    public static final MiSnapWorkflowErrorSerializer Companion = MiSnapWorkflowErrorSerializer.INSTANCE;
    public static final Object lazyValue = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, () -> MiSnapWorkflowErrorSerializer.INSTANCE);
    public static final MiSnapWorkflowError Permission = new PermissionError();
    public static final MiSnapWorkflowError SettingState = new SettingStateError();
    public static final MiSnapWorkflowError Camera = new CameraError();
}
