/*
 * Shared defaults created once, when the class initializes: a CallbackExecutor and two
 * TaggedHolder instances. All three are static final, so every user reads the same objects.
 */
package config;

import app.holder.TaggedHolder;

import connectivity.FunctionDispatcher;

import executor.CallbackExecutor;

import jalnelix.NestedScrollListener;

public abstract class DefaultHolder {

    public static final CallbackExecutor defaultPool = new CallbackExecutor(8, (byte) 0);

    public static final TaggedHolder defaultAdapter = new TaggedHolder(new NestedScrollListener(1));

    public static final TaggedHolder defaultClient = new TaggedHolder(new FunctionDispatcher(20));
}
