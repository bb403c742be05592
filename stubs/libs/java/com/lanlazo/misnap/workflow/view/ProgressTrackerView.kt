/*
 * Stand-in for part of the capture SDK (a vendor's, not served): the voice screen's progress tracker (the steps of a
 * voice enrolment), a renderer: a plain linear layout here, as the app never starts a voice session.
 */
package com.lanlazo.misnap.workflow.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class ProgressTrackerView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
