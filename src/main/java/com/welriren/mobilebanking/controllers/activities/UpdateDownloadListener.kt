/*
 * When the model carries a download link, this clears the WLAuthorizationManagerInternal
 * registration, opens the link in a viewer and ends the process. With a null or empty link the tap
 * does nothing further.
 */
package com.welriren.mobilebanking.controllers.activities

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.worklight.wlclient.auth.WLAuthorizationManagerInternal

class UpdateDownloadListener(private val parentRunnable: MFPDisableRunnable) : DialogInterface.OnClickListener {


    override fun onClick(dialog: DialogInterface, which: Int) {
        if (!TextUtils.isEmpty(parentRunnable.model.downloadLink)) {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(parentRunnable.model.downloadLink))
            WLAuthorizationManagerInternal.getInstance().clearRegistration()
            parentRunnable.activity.startActivity(browserIntent)
            // The viewer is started before the exit, so the link still opens while the app process
            // ends.
            System.exit(0)
        }
    }
}
