package com.lanlazo.misnap.controller.analysis;

import com.lanlazo.misnap.core.Frame;
import com.lanlazo.misnap.core.UserAction;
import com.lanlazo.misnap.face.MiSnapFaceAnalyzer;

/**
 * Callback that turns a camera frame and its processed face result into a UserAction, with a
 * separate reset hook.
 */
public interface FaceAnalysisListener {
    UserAction analyze(Frame frame, MiSnapFaceAnalyzer.Result.Processed processed);

    void reset();
}
