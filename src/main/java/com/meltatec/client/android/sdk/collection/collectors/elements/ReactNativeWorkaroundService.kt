/*
 * Recognizes React Native camera and text-input views by comparing runtime class names as strings,
 * so no React Native or camera library types are needed at compile time.
 */
package com.meltatec.client.android.sdk.collection.collectors.elements

import android.view.View
import android.view.ViewGroup

internal class ReactNativeWorkaroundService {

    fun isReactNativeCamera(viewGroup: ViewGroup?): Boolean {
        return when {
            viewGroup?.javaClass?.name == "com.mrousavy.camera.react.CameraView" -> true
            // A CameraX preview hosted directly inside a React Native camera component
            viewGroup?.run {
                parent?.run {
                    javaClass.name == "com.rncamerakit.CKCamera" ||
                            javaClass.name == "com.mrousavy.camera.react.CameraView"
                } ?: false && this.javaClass.name == "androidx.camera.view.PreviewView"
            } ?: false -> true
            else -> false
        }
    }

    fun isReactNativeEditText(view: View): Boolean {
        return view.javaClass.name == "com.facebook.react.views.textinput.ReactEditText"
    }
}
