package app.visibility2

import android.view.View
import androidx.camera.core.impl.k3_2
import app.logging2.Logger
import app.state.StateProvider
import app.visibility.ObjectFilter
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils

@Suppress("UnstableApiUsage")
open class ViewVisibilityChecker(val exemption: StateProvider, val occlusionProvider: k3_2) :
  ObjectFilter {

  /**
   * Non-View subjects throw ClassCastException because there is no type check.
   */
  override fun accepts(subject: Any): Boolean = checkView(subject as View)

  open fun checkView(subject: View): Boolean = isFullyVisible(subject)

  /**
   * Every check is evaluated and logged before combining, so one call may log several failures.
   */
  fun isFullyVisible(view: View): Boolean {
    // Check if the view is visible
    val visibilityCheck = (view.visibility == View.VISIBLE).alsoIfFalse { "Record validation: invisible for $view".beaconPrint() }

    // Check transparency
    val transparencyCheck = (view.alpha <= 0f).alsoIfTrue { "Record validation: transparent for $view".beaconPrint() }

    // Get the root view
    val rootView = view.rootView

    // Get the screen coordinates of the view
    val location = IntArray(2)
    // Passes when any part overlaps the root bounds: x=-50 with width 50 gives x+width=0 and
    // fails.
    view.getLocationOnScreen(location)
    val x = location[0]
    val y = location[1]

    // Check whether the view overlaps the root view's bounds
    val outOfScreenCheck = (x < rootView.width && y < rootView.height && x + view.width > 0 && y + view.height > 0).alsoIfFalse { "Record validation: out of screen for $view".beaconPrint() }

    // Get the rectangles computed for the view
    val occlusions = occlusionProvider.i(view).rects

    // At least one of the rectangles must be non-empty
    val occlusionCheck = occlusions.any { it.left < it.right && it.top < it.bottom }.alsoIfFalse { "Record validation: occlusion for $view".beaconPrint() }

    // Only alpha 0 or below counts as transparent. An empty occlusion list fails.
    val isOnScreen = visibilityCheck && !transparencyCheck && outOfScreenCheck && occlusionCheck

    // An exempt view is rejected even when fully on screen.
    val isExempt = exemption.isExempt(view)

    // Return the result
    return isOnScreen && !isExempt
  }
}

/** Runs [block] when the receiver is false and returns the receiver unchanged. */
private inline fun Boolean.alsoIfFalse(block: () -> Unit): Boolean {
  if (!this) block()
  return this
}

/** Runs [block] when the receiver is true and returns the receiver unchanged. */
private inline fun Boolean.alsoIfTrue(block: () -> Unit): Boolean {
  if (this) block()
  return this
}

/** Logs the message after stripping characters outside the allowed set. */
private fun String.beaconPrint() {
  if (Logger.delegate != null) {
    // Stripped characters produce an extra notice line before the message.
    val sanitized = PaymentTextUtils.replaceAll("[^a-zA-Z0-9 .,;:_@#%&()\\[\\]{}<>='/\$-]", this, "")
    if (this != sanitized && Logger.delegate != null) {
      Logger.log("Log msg was sanitized as it contains invalid characters")
    }
    Logger.log("\ud83d\ude9c Track -> $sanitized")
  }
}
