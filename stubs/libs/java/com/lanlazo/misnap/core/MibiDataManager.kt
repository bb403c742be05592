/*
 * Stand-in for part of the capture SDK (a vendor's, not served): the session metadata ("MiBi")
 * that a capture result carries. It keeps the session infos recorded between the start and the
 * end of a session; the app reads the first one's document type.
 */
package com.lanlazo.misnap.core

import android.content.Context
import kotlinx.serialization.Serializable

@Serializable
class MiSnapMibiData(val sessionInfo: List<SessionInfo>)

object MibiDataManager {
    private val sessionInfo = ArrayList<SessionInfo>()
    private var tag: String? = null

    @JvmStatic
    fun startSession(settings: MiSnapSettings, tag: String) {
        sessionInfo.clear()
        this.tag = tag
    }

    @JvmStatic
    fun addSessionInfo(info: SessionInfo) {
        sessionInfo.add(info)
    }

    @JvmStatic
    fun createMibiData(context: Context): MiSnapMibiData = MiSnapMibiData(sessionInfo.toList())

    @JvmStatic
    fun endSession(tag: String) {
        if (this.tag == tag) this.tag = null
    }
}
