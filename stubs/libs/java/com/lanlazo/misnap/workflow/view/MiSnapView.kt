/*
 * Stand-in for part of the capture SDK (a vendor's, not served): its capture view, which shows the camera and hands
 * its frames to the session's analysers. A renderer: a plain frame layout here, as no session runs in this build.
 */
package com.lanlazo.misnap.workflow.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class MiSnapView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
