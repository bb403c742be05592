package com.welriren.mobilebanking.controllers.activities.deposit

import android.view.View
import android.widget.Toast
import app.camera4.CaptureModeBase
import app.camera4.CameraState
import app.camera4.CaptureMode
import com.mtb.mbanking.sc.retail.prod.R

/**
 * Selector-based function object, as in DepositCallbackDispatcher. target and arg must match the
 * selector's casts or a ClassCastException is thrown.
 */
class DepositFunctionDispatcher(val selector: Int, val target: Any?): (Any?) -> Any?{
    override fun invoke(arg: Any?): Any? {
        when (this.selector) {
            0 -> {
                val mode = arg as CaptureMode?
                val activity = target as MCDActivity
                // CameraState is stored and a failure shows a long toast (1 is
                // Toast.LENGTH_LONG). Other modes are ignored. This branch returns null.
                if (mode is CameraState) {
                    activity.faceCaptureCallback = mode
                } else if (mode is CaptureModeBase) {
                    Toast.makeText(activity, activity.getString(R.string.misnapAppUtilFrontCameraErrorMessage), 1)
                        .show()
                }
                return null
            }
            // The other selectors of the shrunk build's merged class were library lambdas
            // (Wire, kotlinx.serialization descriptors, Navigation, replay masking) that the
            // libraries themselves run.
            else -> return null
        }
    }
}
