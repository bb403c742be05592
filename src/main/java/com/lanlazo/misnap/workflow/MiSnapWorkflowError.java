package com.lanlazo.misnap.workflow;

import app.context.AbstractComponentBase;
import kotlin.support.LazyThreadSafetyMode;

/**
 * Both static fields are created once, when this class is first loaded, and every subclass shares
 * them.
 */
@kotlinx.serialization.Serializable
public abstract class MiSnapWorkflowError {
    public static final MiSnapWorkflowError$Companion Companion = new MiSnapWorkflowError$Companion();
    public static final Object lazyValue = AbstractComponentBase.lazy(LazyThreadSafetyMode.PUBLICATION, ErrorInitializer.INSTANCE);
}
