/*
 * Suspending frame analyzer: analyze takes a Frame and a Continuation and returns an untyped
 * Object; reset is a separate hook.
 */
package com.lanlazo.misnap.controller.analysis;

import kotlin.coroutines.Continuation;
import com.lanlazo.misnap.core.Frame;

public interface FrameProcessor {

    void reset();

    Object analyze(Frame frame, Continuation continuation);
}
