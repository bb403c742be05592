/*
 * Holds suspension state for ApplicationExitInfoProcessor.sendExitEvents: the resumed result,
 * three saved values and a label. On resume, invokeSuspend stores the result, sets the label's
 * sign bit and calls sendExitEvents again, passing itself.
 */
package com.dynatrace.agent.exitreason;

import app.coroutines.InterceptedContinuation;

public final class ExitReasonContinuation extends InterceptedContinuation {
    Object result;
    final ApplicationExitInfoProcessor owner;
    Object value0;
    Object value1;
    Object value2;
    int label;
    public ExitReasonContinuation(ApplicationExitInfoProcessor owner, InterceptedContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.sendExitEvents(null, null, this);
    }
}
