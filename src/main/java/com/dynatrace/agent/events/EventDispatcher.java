/*
 * Owns one shared event flow and launches coroutines on the given scope. The constructor starts a
 * single coroutine over the flow wrapped with an EventFilter, and each subscribe call launches a
 * SubscribeBlock that runs the given lambda.
 */
package com.dynatrace.agent.events;

import app.holder.TaggedHolder;

import coroutines.CoroutineLauncher;

import heap.ReplayScope;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.g0_2;
import kotlinx.coroutines.flow.o0_2;

public final class EventDispatcher {
    public final g0_2 events;
    public final ReplayScope scope;

    public EventDispatcher(ReplayScope scope) {
        o0_2 flow = kotlinx.coroutines.flow.j_2.a(0, Integer.MAX_VALUE, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.events = flow;
        this.scope = scope;
        EventFilter filter = new EventFilter(2, null);
        TaggedHolder holder = new TaggedHolder(flow, filter,4, false);
        CoroutineLauncher.launch(scope, null, null, new kotlinx.coroutines.flow.l_2(holder, null),3);
    }

    /**
     * Each call launches its own coroutine, so subscribing the same lambda twice runs it in two
     * separate blocks.
     */
    public final void subscribe(Function1 lambda) {
        SubscribeBlock block = new SubscribeBlock(this, lambda, null);
        CoroutineLauncher.launch(this.scope, null, null, block,3);
    }
}
