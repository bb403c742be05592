// Stand-in for the monitoring agent's API call handler (not in the tree): the suspending call ApiSuspendContinuation resumes.
package com.dynatrace.agent.api;

import app.coroutines.InterceptedContinuation;

public abstract class ApiHandler {
    public abstract Object process(Object first, Object second, InterceptedContinuation continuation);
}
