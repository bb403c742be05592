package com.dynatrace.agent.view;

import app.coroutines.InterceptedContinuation;

/**
 * Holds the resume state for reportViewSummary on one ViewTracker.
 */
public final class ViewContinuation extends InterceptedContinuation {
    Object result;
    final ViewTracker owner;
    Object value;
    int label;

    public ViewContinuation(ViewTracker owner, InterceptedContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit and keeps the lower bits of label.
        this.label |= Integer.MIN_VALUE;
        // Stores the result first, then calls the member method on owner with this continuation.
        return owner.reportViewSummary(this);
    }
}
