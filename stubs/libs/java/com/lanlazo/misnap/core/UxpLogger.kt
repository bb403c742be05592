// Stand-in for the capture SDK's UxpLogger (a session's user-experience event log): keeps each event code with its value.
package com.lanlazo.misnap.core

class UxpLogger {
    val events = mutableListOf<Pair<String, String?>>()

    @JvmOverloads
    fun log(code: String, value: String? = null) {
        events.add(code to value)
    }
}
