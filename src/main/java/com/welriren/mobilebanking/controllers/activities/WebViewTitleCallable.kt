/*
 * Opens MNTMBWebViewActivity with the title, URL and close-button choice that openWebViewWithTitle
 * sets before handing it to callService, which runs call only when online.
 */
package com.welriren.mobilebanking.controllers.activities

import android.content.Intent
import java.util.concurrent.Callable

internal class WebViewTitleCallable(val context: BaseActivity) : Callable<Any?> {

    var actionBarTitle: String? = null
    var url: String? = null
    var showCloseButton: Boolean = false

    override fun call(): Any {
        val intent = Intent(context, MNTMBWebViewActivity::class.java)
        intent.putExtra("actionbartitle", actionBarTitle)
        intent.putExtra("url", url)
        intent.putExtra("showCloseButton", showCloseButton)
        context.startActivity(intent)
        return 1
    }
}
