package com.lanlazo.misnap.controller.analysis

import com.lanlazo.misnap.core.Frame
import com.lanlazo.misnap.core.UserAction
import com.lanlazo.misnap.face.MiSnapFaceAnalyzer

/**
 * See also [ResultHolder]
 */
internal class FaceAnalysisResult(
    val frame: Frame,
    val licenseExpired: Boolean,
    userAction: UserAction,
    val faceChecks: List<FrameSample>,
    val pendingFrames: List<UserAction.Face>,
    val faceBoundingBox: Array<IntArray>,
    val iqasResult: MiSnapFaceAnalyzer.Result.Processed.FaceIqasResult?
) : ResultHolder(userAction)
