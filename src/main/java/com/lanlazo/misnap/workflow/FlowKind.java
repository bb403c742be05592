package com.lanlazo.misnap.workflow;

/** Kind of sequence in a session. */
public enum FlowKind {
    /**
     * Declaration order sets ordinal(): Flow is 0 and Phrase is 1.
     */
    Flow,
    Phrase;

    public static final FlowKindCompanion Companion = new FlowKindCompanion();
}
