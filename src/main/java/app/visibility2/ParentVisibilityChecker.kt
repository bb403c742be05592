/*
 * Applies the single-view visibility test to the ancestor chain, passing a view only when every
 * View ancestor passes isFullyVisible.
 */
package app.visibility2

import android.view.View
import android.view.ViewParent
import androidx.camera.core.impl.k3_2
import app.state.StateProvider

class ParentVisibilityChecker(exemption: StateProvider, occlusionProvider: k3_2) :
  ViewVisibilityChecker(exemption, occlusionProvider) {

  override fun accepts(subject: Any): Boolean = checkView(subject as View)

  override fun checkView(subject: View): Boolean {
    var parentView: ViewParent? = subject.parent
    // The walk ends at the first parent that is not a View; the subject itself is never tested
    // here.
    while (parentView is View) {
      if (!isFullyVisible(parentView)) {
        return false
      }

      parentView = parentView.parent
    }
    return true
  }
}
