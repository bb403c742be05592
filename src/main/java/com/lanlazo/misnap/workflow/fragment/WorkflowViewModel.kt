/*
 * Holds the workflow's shared state and publishes settings, errors, navigation events and final
 * results through LiveData fields. start opens a MibiDataManager session keyed by this class's
 * name, and postResult closes it with the same key, so a session spans from start to the result.
 * Each publish checks the thread: on the main thread it sets the value at once, elsewhere it posts
 * it for later main-thread delivery. reset and resetLiveData clear state between runs, while
 * settingsLiveData keeps its last value.
 */
package com.lanlazo.misnap.workflow.fragment

import android.content.Context
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding.VoiceProgressResult
import com.lanlazo.misnap.core.MiSnapMibiData
import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.core.MibiDataManager
import com.lanlazo.misnap.workflow.MiSnapFinalResult
import com.lanlazo.misnap.workflow.MiSnapWorkflowError
import com.lanlazo.misnap.workflow.WorkflowErrorResult
import helper.WorkflowHelper

public class WorkflowViewModel : ViewModel() {
    var config: VoiceProgressResult? = null

    var result: MiSnapFinalResult? = null

    var lastResult: MiSnapFinalResult? = null

    public fun start(settings: MiSnapSettings) {
        MibiDataManager.startSession(settings, WorkflowViewModel::class.java.name)
        applySettings(settings)

        val liveData: MutableLiveData<WorkflowErrorResult?> = errorLiveData

        // Setting LiveData.value off the main thread throws, hence postValue there; posted values
        // arrive asynchronously, and several posts before dispatch collapse into the last one.
        if (Looper.getMainLooper().isCurrentThread) {
            liveData.value = null
        } else {
            liveData.postValue(null)
        }
    }

    public fun reset() {
        resetLiveData()
        result = null
        lastResult = null
        // A new list is assigned instead of clearing the old one, so anyone still holding the old
        // list keeps its contents.
        results = ArrayList()
        config = null
    }

    public fun resetLiveData() {
        val resultData: MutableLiveData<MiSnapFinalResult?> = resultLiveData

        if (Looper.getMainLooper().isCurrentThread) {
            resultData.value = null
        } else {
            resultData.postValue(null)
        }

        val errorData: MutableLiveData<WorkflowErrorResult?> = errorLiveData

        if (Looper.getMainLooper().isCurrentThread) {
            errorData.value = null
        } else {
            errorData.postValue(null)
        }

        val eventData: MutableLiveData<NavigationError?> = eventLiveData

        if (Looper.getMainLooper().isCurrentThread) {
            eventData.value = null
        } else {
            eventData.postValue(null)
        }
    }

    /**
     * Clears only result; lastResult and the published LiveData are left as they are.
     */
    public fun clearResult() {
        result = null
    }

    public fun applySettings(settings: MiSnapSettings) {
        val voice = settings.voice
        // Copies the voice settings into the camera config before publishing, so observers receive
        // settings already carrying them; the caller's object is changed in place.
        settings.camera.config.voice = voice

        val liveData: MutableLiveData<MiSnapSettings> = settingsLiveData

        if (Looper.getMainLooper().isCurrentThread) {
            liveData.value = settings
        } else {
            liveData.postValue(settings)
        }
    }

    val errorLiveData: MutableLiveData<WorkflowErrorResult?> = MutableLiveData()

    public var results: ArrayList<Any?> = ArrayList()

    val helper: WorkflowHelper

    val resultLiveData: MutableLiveData<MiSnapFinalResult?> = MutableLiveData()

    public val settingsLiveData: MutableLiveData<MiSnapSettings> = MutableLiveData()

    val eventLiveData: MutableLiveData<NavigationError?> = MutableLiveData()


    init {
        // helper is created once per view model with its initial state and is not touched by
        // reset.
        helper = WorkflowHelper().apply {
            state = WorkflowHelper.initialState()
        }
    }


    public fun postError(context: Context, error: MiSnapWorkflowError) {
        val liveData: MutableLiveData<WorkflowErrorResult?> = errorLiveData

        // Session data is captured from the context at the moment the error is posted.
        val data: MiSnapMibiData = MibiDataManager.createMibiData(context)
        val errorResult: WorkflowErrorResult = WorkflowErrorResult(error, data)

        if (Looper.getMainLooper().isCurrentThread) {
            liveData.value = errorResult
        } else {
            liveData.postValue(errorResult)
        }
    }

    public fun postEvent(event: NavigationError?) {
        val liveData: MutableLiveData<NavigationError?> = eventLiveData

        if (Looper.getMainLooper().isCurrentThread) {
            liveData.value = event
        } else {
            liveData.postValue(event)
        }
    }

    public fun postResult(result: MiSnapFinalResult) {
        // The session ends before the result is published, even when the post is delivered later.
        MibiDataManager.endSession(WorkflowViewModel::class.java.name)

        val liveData: MutableLiveData<MiSnapFinalResult?> = resultLiveData

        if (Looper.getMainLooper().isCurrentThread) {
            liveData.value = result
        } else {
            liveData.postValue(result)
        }
    }
}
