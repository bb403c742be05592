package com.welriren.mobilebanking.controllers.activities.deposit

import app.camera4.CameraBinder
import app.camera4.CameraState
import app.camera4.CaptureMode
import com.lanlazo.misnap.core.MiSnapSettings

/**
 * One function object whose behaviour is picked by selector. Each branch casts target, arg and p1
 * to the types that selector expects, so a mismatched pairing throws ClassCastException.
 */
class DepositCallbackDispatcher(val target: Any?, val selector: Int, val arg: Any?): (Any?) -> Any?{
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        when (this.selector) {
            // Only a CameraState replaces the stored primary state; any other mode still binds.
            // This branch returns null rather than unit.
            0 -> {
                val mode = p1 as CaptureMode?
                val activity = target as MCDActivity
                if (mode is CameraState) {
                    activity.backCaptureCallback = mode
                }
                // The front-camera result comes back through DepositFunctionDispatcher selector 0.
                val frontCameraCallback = DepositFunctionDispatcher(0, activity)
                CameraBinder.bindCamera(activity, activity, arg as MiSnapSettings.Camera?, frontCameraCallback)
                return null
            }
            // The other selectors of the shrunk build's merged class were library lambdas
            // (Navigation, CameraX preview, replay, RecyclerView scrolling) that the libraries
            // themselves run; nothing in the app creates them.
            else -> return unit
        }
    }
}
