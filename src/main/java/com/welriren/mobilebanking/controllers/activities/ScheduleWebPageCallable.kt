/*
 * Opens MNTMBWebViewActivity with the title, URL and zoom choice set beforehand, with the close
 * button, menu and exit turned off. callService invokes it only when online, and the returned 1
 * only satisfies Callable.
 */
package com.welriren.mobilebanking.controllers.activities

import android.content.Intent
import java.util.concurrent.Callable

internal class ScheduleWebPageCallable(val context: BaseActivity) : Callable<Any?> {

    var actionBarTitle: String? = null
    var url: String? = null
    var disableZoom: Boolean = false

    override fun call(): Any {
        val intent = Intent(context, MNTMBWebViewActivity::class.java)
        intent.putExtra("actionbartitle", actionBarTitle)
        intent.putExtra("url", url)
        intent.putExtra("showCloseButton", false)
        intent.putExtra("showMenuButton", false)
        intent.putExtra("disabledZoomOptions", disableZoom)
        intent.putExtra("isExitEnabled", false)
        context.startActivity(intent)
        return 1
    }
}
