// Stand-in for the capture SDK's LoggerFactory: hands out the UXP event loggers of its sessions.
package com.lanlazo.misnap.core

object LoggerFactory {
    @JvmStatic
    fun create(): UxpLogger = UxpLogger()

    @JvmStatic
    fun getLogger(): UxpLogger = create()
}
