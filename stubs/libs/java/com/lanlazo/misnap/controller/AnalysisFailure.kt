// Stand-in for the capture SDK's AnalysisFailure (a vendor's, not served): the controller state of a frame its face analyser failed on, which the tree's face controller throws.
package com.lanlazo.misnap.controller

import com.lanlazo.misnap.face.MiSnapFaceAnalyzer

class AnalysisFailure(val failure: MiSnapFaceAnalyzer.Result.Failure) : CaptureController()
