/*
 * Holds one analyzed frame with its user action, an optional faceIqasResult, the face actions
 * gathered for it, its bounding boxes and a license-expired flag.
 */
package com.lanlazo.misnap.controller.analysis

import com.lanlazo.misnap.core.Frame
import com.lanlazo.misnap.core.UserAction
import com.lanlazo.misnap.face.MiSnapFaceAnalyzer

internal class FaceResult(
    val frame: Frame,
    userAction: UserAction,
    val faceIqasResult: MiSnapFaceAnalyzer.Result.Processed.FaceIqasResult?,
    val faceChecks: ArrayList<UserAction.Face>,
    val faceBoundingBox: Array<IntArray>,
    val licenseExpired: Boolean,
) : ResultHolder(userAction)
