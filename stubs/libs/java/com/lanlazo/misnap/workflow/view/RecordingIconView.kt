/*
 * Stand-in for part of the capture SDK (a vendor's, not served): its RecordingIconView, the icon shown while the session records video.
 * A renderer: a plain image view here, as the app never starts a face or barcode session.
 */
package com.lanlazo.misnap.workflow.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class RecordingIconView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)
