/*
 * Holds suspension state for ApiHandler.process: the resumed result, two saved values and a label.
 * On resume, invokeSuspend records the result, sets the label's sign bit and calls process again,
 * passing itself.
 */
package com.dynatrace.agent.api;

import app.coroutines.InterceptedContinuation;

public final class ApiSuspendContinuation extends InterceptedContinuation {
    Object result;
    final ApiHandler owner;
    Object value0;
    Object value1;
    int label;
    public ApiSuspendContinuation(ApiHandler owner, InterceptedContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.process(null, null, this);
    }
}
