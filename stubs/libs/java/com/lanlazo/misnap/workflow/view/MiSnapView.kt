/*
 * Stand-in for part of the capture SDK (a vendor's, not served): its capture view, which shows the camera and hands
 * its frames to the session's analysers. A renderer: a plain frame layout here, as no session runs in this build. It
 * keeps what the tree's document-screen handlers read and reset: the session's event log (event codes), whether its
 * analysis is stopped, and the frame it holds.
 */
package com.lanlazo.misnap.workflow.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lanlazo.misnap.core.Frame

open class MiSnapView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val eventLog: MutableList<String> = ArrayList()
    var isStopped = false
    var currentFrame: Frame? = null
}
