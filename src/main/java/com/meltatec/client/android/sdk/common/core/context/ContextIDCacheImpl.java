/*
 * Process-wide singleton that keeps the current context ID in one atomic integer shared by all
 * callers: get reads it, increment raises it by one, and reset replaces it with a new random
 * non-negative value.
 */
package com.meltatec.client.android.sdk.common.core.context;

import kotlin.random.Random;

import java.util.concurrent.atomic.AtomicInteger;

public final class ContextIDCacheImpl implements IContextIDCache {
    public static final ContextIDCacheImpl INSTANCE = new ContextIDCacheImpl();
    private static final AtomicInteger contextID;

    @Override
    public int get() {
        return contextID.get();
    }

    @Override
    public void increment() {
        // Repeated increments past Integer.MAX_VALUE wrap to negative values.
        contextID.incrementAndGet();
    }

    @Override
    public void reset() {
        contextID.set(Random.Default.nextInt(0, Integer.MAX_VALUE));
    }

    private ContextIDCacheImpl() {
    }

    // The context ID starts from a random non-negative value
    static {
        contextID = new AtomicInteger(Random.Default.nextInt(0, Integer.MAX_VALUE));
    }
}
