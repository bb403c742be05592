package com.lanlazo.misnap.workflow;

/** Companion of {@link FlowKind}. */
public final class FlowKindCompanion {
}
