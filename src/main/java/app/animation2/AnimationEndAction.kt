/*
 * Forwards a fragment to target.onFragmentAnimationEnd with true; kind 0 and every other kind make
 * that same call.
 */
package app.animation2

import screenshot.usecase.CheckedChangeHandlers

class AnimationEndAction(
    @JvmField val target: CheckedChangeHandlers,
    @JvmField val kind: Int
) : (Any) -> Unit {

    override fun invoke(fragment: Any) {
        when (kind) {
            0 -> target.onFragmentAnimationEnd(fragment, true)
            else -> target.onFragmentAnimationEnd(fragment, true)
        }
    }
}
