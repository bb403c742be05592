/*
 * Listens to an Animation and, when it ends, hands the fragment to endAction if the fragment has
 * not been garbage-collected.
 */
package app.animation2

import android.view.animation.Animation
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

class FragmentAnimationListener(
    fragment: Fragment,
    @JvmField val endAction: (Any) -> Unit
) :
    Animation.AnimationListener {
    @JvmField val fragmentRef = WeakReference(fragment)

    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        // Unhooks itself first, so this animation sends no further events to this listener.
        animation?.setAnimationListener(null)
        fragmentRef.get()?.let { endAction(it) }
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
