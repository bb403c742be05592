/*
 * Stand-in for the capture SDK's voice processor (a vendor's, not served; a voice recogniser, which is not rebuilt):
 * the events and results its screen's handlers receive, as plain data, and its cancel. Nothing here records or
 * recognises speech.
 */
package com.lanlazo.misnap.voice

class MiSnapVoiceProcessor {
    /** Whether the session was cancelled. */
    var cancelled: Boolean = false
        private set

    fun cancel() {
        cancelled = true
    }

    /** A step of a session in progress. */
    class Event

    /** A finished session. */
    class Result
}
