/*
 * Context provider that keeps the given m2_2 value, a LogTag buffer and a text that starts empty.
 * Its context() method builds a coroutine context by passing the main dispatcher from
 * ReplayDispatchers and a new ComposeBlock to DeviceOrientation.resolveContext.
 */
package com.dynatrace.android.internal.api.compose.handler;

import android.util.Size;

import androidx.camera.core.impl.m2_2;

import app.remote.DeviceOrientation;

import transition.LogTag;

import coroutines.AppDispatchers;
import coroutines.ComposeBlock;
import coroutines.ContextProvider;

import mainthread.MainDispatcher;

import heap.ReplayDispatchers;

import scheduling.IoDispatcher;

import kotlin.coroutines.k_2;

public final class ComposeHandler implements ContextProvider {
    public final LogTag buffer;
    public final m2_2 useCase;
    public String text;

    public ComposeHandler(m2_2 useCase) {
        this.useCase = useCase;
        new Size(0, 0);
        this.buffer = new LogTag();
        // Starting with "" rather than null lets readers of text skip a null check.
        this.text = "";
    }

    @Override
    public final k_2 context() {
        IoDispatcher io = AppDispatchers.io;
        MainDispatcher dispatcher = ReplayDispatchers.main;
        ComposeBlock block = new ComposeBlock(null);
        // getClass() throws NullPointerException if ReplayDispatchers.main is null, before any
        // context is built.
        dispatcher.getClass();
        return DeviceOrientation.resolveContext(dispatcher, block);
    }
}
