/*
 * Stand-in for part of the capture SDK (a vendor's, not served): its GuideView, the guide drawn over the camera that shows where the face, document or barcode goes.
 * A renderer: a plain image view here, as the app never starts a face or barcode session.
 */
package com.lanlazo.misnap.workflow.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class GuideView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)
