package com.lanlazo.misnap.controller.analysis;

import app.coroutines.InterceptedContinuation;
import com.lanlazo.misnap.core.Frame;

/**
 * analyze may suspend, and continuation carries its progress between calls.
 */
public interface FrameProcessor {

    void reset();

    Object analyze(Frame frame, InterceptedContinuation continuation);
}
