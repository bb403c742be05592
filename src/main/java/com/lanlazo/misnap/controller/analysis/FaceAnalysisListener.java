package com.lanlazo.misnap.controller.analysis;

import com.lanlazo.misnap.core.Frame;
import com.lanlazo.misnap.core.UserActionSerializers;
import com.lanlazo.misnap.face.MiSnapFaceAnalyzer;

/**
 * Receives each frame together with its processed face result.
 */
public interface FaceAnalysisListener {
    UserActionSerializers analyze(Frame frame, MiSnapFaceAnalyzer.Result.Processed processed);

    void reset();
}
